/*
 * Draws a composable text clock. TextClock works out which of its arguments changed and fills in
 * defaults for those the caller left out. It then hands the text (by default the pattern HH:mm:ss)
 * and the selectable flag to ViewUtils.baseClock, with all styling wrapped in a TextClockContent
 * lambda. Change state sits in three-bit slots of two int masks: dirty for the first ten
 * parameters and dirty1 for the next eight. The defaults int holds one bit per parameter. Closing
 * the restart group registers TextClockRecompose, so the call can be replayed with the resolved
 * values.
 */
package app.clock;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.TextUnit;

import app.layout.ConstrainBlock;

import app.util.ViewUtils;

public abstract class TextClockKt {

    /**
     * Must be called during composition. Bit n of defaults asks for parameter n's default,
     * counting text as 0 up to style as 17; for example, 131072 is bit 17, style. Slot i of a mask
     * covers bits 3i+1 to 3i+3, and bit 0 is kept apart.
     */
    public static final void TextClock(String text, Modifier modifier, boolean selectable, long textColor, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, ConstrainBlock onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        Composer composer1 = composer.startRestartGroup(885601887);

        // Each parameter takes three bits in the dirty masks, recording whether it changed.
        int textDefault = defaults & 1;
        int dirty;
        // A defaulted parameter gets 6 in its slot. If the caller's slot is 0, the composer is
        // asked and writes 4 for changed or 2 for unchanged. Otherwise the caller's bits are kept
        // as they are.
        if (textDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer1.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer1.changed(modifier) ? 32 : 16;
        }

        int selectableDefault = defaults & 4;
        if (selectableDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer1.changed(selectable) ? 256 : 128;
        }

        int textColorDefault = defaults & 8;
        if (textColorDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer1.changed(textColor) ? 2048 : 1024;
        }

        int fontSizeDefault = defaults & 16;
        if (fontSizeDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= composer1.changed(fontSize) ? 16384 : 8192;
        }

        int fontStyleDefault = defaults & 32;
        if (fontStyleDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= composer1.changed(fontStyle) ? 131072 : 65536;
        }

        int fontWeightDefault = defaults & 64;
        if (fontWeightDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= composer1.changed(fontWeight) ? 1048576 : 524288;
        }

        int fontFamilyDefault = defaults & 128;
        if (fontFamilyDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 29360128) == 0) {
            dirty |= composer1.changed(fontFamily) ? 8388608 : 4194304;
        }

        int letterSpacingDefault = defaults & 256;
        if (letterSpacingDefault != 0) {
            dirty |= 100663296;
        } else if ((changed & 234881024) == 0) {
            dirty |= composer1.changed(letterSpacing) ? 67108864 : 33554432;
        }

        int textDecorationDefault = defaults & 512;
        if (textDecorationDefault != 0) {
            dirty |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            dirty |= composer1.changed(textDecoration) ? 536870912 : 268435456;
        }

        int textAlignDefault = defaults & 1024;
        // textAlign is the first parameter held in the second mask, so its slot starts again at
        // values 2, 4 and 8, this time in dirty1.
        int dirty1;
        if (textAlignDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 14) == 0) {
            dirty1 = changed1 | (composer1.changed(textAlign) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }

        int lineHeightDefault = defaults & 2048;
        if (lineHeightDefault != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 112) == 0) {
            dirty1 |= composer1.changed(lineHeight) ? 32 : 16;
        }

        int overflowDefault = defaults & 4096;
        if (overflowDefault != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 896) == 0) {
            dirty1 |= composer1.changed(overflow) ? 256 : 128;
        }

        int softWrapDefault = defaults & 8192;
        if (softWrapDefault != 0) {
            dirty1 |= 3072;
        } else if ((changed1 & 7168) == 0) {
            dirty1 |= composer1.changed(softWrap) ? 2048 : 1024;
        }

        int maxLinesDefault = defaults & 16384;
        if (maxLinesDefault != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 57344) == 0) {
            dirty1 |= composer1.changed(maxLines) ? 16384 : 8192;
        }

        int minLinesDefault = defaults & 32768;
        if (minLinesDefault != 0) {
            dirty1 |= 196608;
        } else if ((changed1 & 458752) == 0) {
            dirty1 |= composer1.changed(minLines) ? 131072 : 65536;
        }

        int onTextLayoutDefault = defaults & 65536;
        if (onTextLayoutDefault != 0) {
            dirty1 |= 1572864;
        } else if ((changed1 & 3670016) == 0) {
            // The callback is compared by instance with changedInstance, not by equality.
            dirty1 |= composer1.changedInstance(onTextLayout) ? 1048576 : 524288;
        }

        // style has no default branch before this point. When defaults bit 17 is set, the slot is
        // marked 4194304 (value 2 in its slot) without asking the composer, because its value is
        // only read further down.
        if ((changed1 & 29360128) == 0) {
            dirty1 |= (defaults & 131072) == 0 && composer1.changed(style) ? 8388608 : 4194304;
        }

        String resolvedText;
        Modifier resolvedModifier;
        FontStyle resolvedFontStyle;
        FontWeight resolvedFontWeight;
        FontFamily resolvedFontFamily;
        TextDecoration resolvedTextDecoration;
        TextAlign resolvedTextAlign;
        ConstrainBlock resolvedOnTextLayout;
        TextStyle resolvedStyle;

        // The masks keep bit 0 and the 2 and 8 values of each slot. The targets, 306783378 = 2 +
        // 16 + ... + 268435456 and 4793490 = 2 + 16 + ... + 4194304, need every slot to read 2. A
        // defaulted 6 gives 6 & 10 = 2 and still allows the skip. A changed 4 gives 0, which
        // forces the body to run.
        if ((dirty & 1533916891) == 306783378 && (23967451 & dirty1) == 4793490 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
            resolvedText = text;
            resolvedModifier = modifier;
            resolvedFontStyle = fontStyle;
            resolvedFontWeight = fontWeight;
            resolvedFontFamily = fontFamily;
            resolvedTextDecoration = textDecoration;
            resolvedTextAlign = textAlign;
            resolvedOnTextLayout = onTextLayout;
            resolvedStyle = style;
        } else {
            composer1.startDefaults();
            // When bit 0 of changed is set and the defaults are still valid, defaults were
            // resolved on an earlier pass. The default expressions are skipped and the passed
            // values are kept.
            if ((changed & 1) != 0 && !composer1.getDefaultsInvalid()) {
                composer1.skipToGroupEnd();
                if ((defaults & 131072) != 0) {
                    // ANDing with the complement of 29360128 clears all three bits of style's
                    // slot.
                    dirty1 &= -29360129;
                }
                resolvedText = text;
                resolvedModifier = modifier;
                resolvedFontStyle = fontStyle;
                resolvedFontWeight = fontWeight;
                resolvedFontFamily = fontFamily;
                resolvedTextDecoration = textDecoration;
                resolvedTextAlign = textAlign;
                resolvedOnTextLayout = onTextLayout;
                resolvedStyle = style;
            } else {
                // A default applies only when its defaults bit is set. Primitive parameters are
                // overwritten in place, so the values passed on below already carry their
                // defaults.
                resolvedText = textDefault != 0 ? "HH:mm:ss" : text;
                resolvedModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
                if (selectableDefault != 0) {
                    selectable = false;
                }
                if (textColorDefault != 0) {
                    textColor = Color.Companion.getUnspecified_0d7_KjU();
                }
                if (fontSizeDefault != 0) {
                    fontSize = TextUnit.Companion.getUnspecified_XSAIIZE();
                }
                resolvedFontStyle = fontStyleDefault != 0 ? null : fontStyle;
                resolvedFontWeight = fontWeightDefault != 0 ? null : fontWeight;
                resolvedFontFamily = fontFamilyDefault != 0 ? null : fontFamily;
                if (letterSpacingDefault != 0) {
                    letterSpacing = TextUnit.Companion.getUnspecified_XSAIIZE();
                }
                resolvedTextDecoration = textDecorationDefault != 0 ? null : textDecoration;
                resolvedTextAlign = textAlignDefault != 0 ? null : textAlign;
                if (lineHeightDefault != 0) {
                    lineHeight = TextUnit.Companion.getUnspecified_XSAIIZE();
                }
                if (overflowDefault != 0) {
                    overflow = TextOverflow.Companion.getClip_gIe3tQ8();
                }
                if (softWrapDefault != 0) {
                    softWrap = true;
                }
                if (maxLinesDefault != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                if (minLinesDefault != 0) {
                    minLines = 1;
                }
                // A missing layout callback becomes the shared TextResultCallback.DEFAULT, not
                // null.
                resolvedOnTextLayout = onTextLayoutDefault != 0 ? TextResultCallback.DEFAULT : onTextLayout;
                if ((defaults & 131072) != 0) {
                    // The default style comes from the LocalTextStyle composition local. Its
                    // dirty1 slot is then cleared, so it claims no change state for a value the
                    // caller never passed.
                    resolvedStyle = composer1.consume(TextKt.getLocalTextStyle());
                    dirty1 &= -29360129;
                } else {
                    resolvedStyle = style;
                }
            }

            composer1.endDefaults();
            // Trace events are emitted only while a composition trace is recording. They carry
            // both final dirty masks.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(885601887, dirty, dirty1, "com.callato.widget.ui.view.TextClock (TextClock.kt:49)");
            }

            // Only text and selectable are passed to baseClock directly. Everything that styles
            // the text travels inside the TextClockContent lambda, along with both dirty masks.
            // composableLambda keeps that lambda under its own key.
            ViewUtils.baseClock(resolvedText, selectable, null,
                    ComposableLambdaKt.composableLambda(composer1, -883010497, true, new TextClockContent(resolvedModifier, textColor, fontSize, resolvedFontStyle, resolvedFontWeight, resolvedFontFamily, letterSpacing, resolvedTextDecoration, resolvedTextAlign, lineHeight, overflow, softWrap, maxLines, minLines, resolvedOnTextLayout, resolvedStyle, dirty, dirty1)),
                    composer1,
                    dirty >> 3 & 112 | (dirty & 14 | 3072),
                    4);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // A null scope leaves nothing to register. Otherwise TextClockRecompose stores the
        // resolved values together with the original changed, changed1 and defaults.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextClockRecompose(resolvedText, resolvedModifier, selectable, textColor, fontSize, resolvedFontStyle, resolvedFontWeight, resolvedFontFamily, letterSpacing, resolvedTextDecoration, resolvedTextAlign, lineHeight, overflow, softWrap, maxLines, minLines, resolvedOnTextLayout, resolvedStyle, changed, changed1, defaults));
        }
    }
}

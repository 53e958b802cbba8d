/*
 * Lays out skin 4's clock in a caller's ConstraintLayout scope using six references. Each digit
 * pair is drawn twice: a faint fixed "88", then a live TextClock in the same constraint position,
 * so the lit digits sit over a full outline. The minutes hang off the hours, the caption column
 * off the minutes, and the seconds off the captions, so moving the hours moves everything after
 * them. Variant 0 picks the side-by-side chain and any other value the stacked one.
 * ClockPreviewLayout hands the scope and skin to the scope's own preview extension with an empty
 * first argument.
 */
package clock.skin

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.clock.TextClock
import app.location.Location
import app.widget.action.onClick

/**
 * Skin 4's live layout inside its ConstraintLayout: thin hours and minutes with faint "88" ghost
 * digits behind them, a caption column (weekday, date, city, weather; a tap opens the city screen)
 * and green seconds. Variant 0 (landscape) puts the minutes beside the hours, variant 1 (portrait)
 * under them.
 */
@Composable
fun ConstraintLayoutContent(
    constraintLayoutScope: ConstraintLayoutScope,
    c: Context,
    location: State<Location?>,
    tempStr: MutableState<String?>,
    clockSkin: ClockSkin4,
    variant: Int
) = with(constraintLayoutScope) {
    // This function can recompose on its own (the weather label), so the references are handed
    // out afresh each time, as ClockPreviewLayout does.
    reset()
    // Destructuring hands out the six references in order, so swapping two names here swaps which
    // element each constraint block positions.
    val (hours, minutes, ghostHours, ghostMinutes, captions, seconds) = createRefs()
    // In ARGB, alpha 0x1A is 26 of 255, about 10% opaque white, so the ghost digits show only as a
    // faint outline behind the live ones.
    val ghost = Color(0x1AFFFFFF)
    // Each reference gets its own block instance (hence the *Copy twins for the ghost digits).
    Text(
        "88",
        Modifier.constrainAs(ghostHours, if (variant == 0) ConstrainToParentEdgesCopy else ParentTopStartEndConstraintCopy.instance),
        color = ghost, style = clockSkin.timeStyle
    )
    // Declared after its ghost, so it draws on top. Both use the same parent constraint and
    // timeStyle, so the live hours cover the 88 in the same spot.
    TextClock(
        format = "HH",
        Modifier.constrainAs(hours, if (variant == 0) ConstrainToParentEdges else ParentTopStartEndConstraint.instance),
        style = clockSkin.timeStyle
    )
    // The block is remembered with hours and variant as keys. A flipped variant or a new hours
    // reference builds a new block; otherwise the same instance is kept across recompositions.
    Text(
        "88",
        Modifier.constrainAs(ghostMinutes, remember(hours, variant) { if (variant == 0) ConstrainStartToReferenceEndCopy(hours) else BelowReferenceConstraintCopy(hours) }),
        color = ghost, style = clockSkin.timeStyle
    )
    // Uses the same anchor as the ghost minutes: right of the hours in variant 0, below them
    // otherwise.
    TextClock(
        format = "mm",
        Modifier.constrainAs(minutes, remember(hours, variant) { if (variant == 0) ConstrainStartToReferenceEnd(hours) else BelowReferenceConstraint(hours) }),
        style = clockSkin.timeStyle
    )
    // The whole column is the tap target, not a single label. ContextAction gets the variant, skin
    // and context it needs.
    Column(
        modifier = Modifier
            .onClick(ContextAction(variant, clockSkin, c))
            .constrainAs(
                captions,
                remember(minutes, variant) { if (variant == 0) ConstrainStartToReferenceEndWithMargin(minutes) else ConstrainBelowReference(minutes) }
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        TextClock(format = "EE", style = clockSkin.captionStyle)
        TextClock(format = "M月d日", style = clockSkin.captionStyle)
        // Reading location.value here makes a new location recompose this label. A null location
        // shows the fixed placeholder text instead.
        Text(location.value?.city ?: "位置", style = clockSkin.captionStyle)
        // A null tempStr shows the placeholder. Writing the state later recomposes this text with
        // the label.
        Text(tempStr.value ?: "位置天气", style = clockSkin.captionStyle)
    }
    // Keyed on captions alone, since its block doesn't depend on the variant. It sits under the
    // column's end in both layouts.
    TextClock(
        format = "ss",
        Modifier.constrainAs(seconds, remember(captions) { BelowReferenceEndConstraint(captions) }),
        style = clockSkin.secondsStyle
    )
}

/** Skin 4's preview in the call form of its previewVariantOne. */
@Composable
fun ClockPreviewLayout(constraintLayoutScope: ConstraintLayoutScope, clockSkin: ClockSkin4) =
    constraintLayoutScope.ClockPreviewLayout({}, clockSkin)

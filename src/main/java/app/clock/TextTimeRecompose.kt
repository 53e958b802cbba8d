/*
 * Captures a time format, a millisecond value and the full set of text styling arguments so that
 * one TextTime call can be handed around and run later as a no-argument composable.
 */
package app.clock

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Values are fixed at construction, so a new millis value needs a new instance for TextTime to
 * render it.
 */
internal class TextTimeRecompose(
    private val format: String,
    private val millis: Long,
    private val modifier: Modifier,
    private val color: Color,
    private val fontSize: TextUnit,
    private val fontStyle: FontStyle?,
    private val fontWeight: FontWeight?,
    private val fontFamily: FontFamily?,
    private val letterSpacing: TextUnit,
    private val textDecoration: TextDecoration?,
    private val textAlign: TextAlign?,
    private val lineHeight: TextUnit,
    private val overflow: TextOverflow,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val style: TextStyle
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arguments are positional and must follow TextTime's parameter order; format and millis
        // come first, and same-typed neighbours such as the TextUnit values would still compile if
        // swapped.
        TextTime(
            format,
            millis,
            modifier,
            color,
            fontSize,
            fontStyle,
            fontWeight,
            fontFamily,
            letterSpacing,
            textDecoration,
            textAlign,
            lineHeight,
            overflow,
            softWrap,
            maxLines,
            minLines,
            onTextLayout,
            style
        )
    }
}

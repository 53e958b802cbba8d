/*
 * Provides a live time Text and two overloads that only rename parameters. Every overload funnels
 * into the first, which passes the pattern and the numeral flag to BaseClock. Whatever BaseClock
 * hands its lambda is then rendered by a TextClockContent that carries all the styling arguments.
 */
package app.clock

import androidx.compose.material3.LocalTextStyle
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
import app.util.BaseClock

/**
 * A live clock text: the current time written with the SimpleDateFormat pattern [format], in
 * material3 Text's styling. [useBoldFont] writes the digits as Chinese numerals (15:07 with "h时"
 * reads 三时). This is the source form of TextClockKt.TextClock, with its parameters in the same
 * order.
 */
@Composable
fun TextClock(
    format: String = "HH:mm:ss",
    modifier: Modifier = Modifier,
    useBoldFont: Boolean = false,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = TextResultCallback.DEFAULT.callback(),
    style: TextStyle = LocalTextStyle.current
) {
    // The lambda's argument is passed straight to TextClockContent's invoke. The sixteen styling
    // values are positional, so their order here must match TextClockContent's constructor.
    BaseClock(format, useBoldFont) {
        TextClockContent(
            modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
            textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
            onTextLayout, style
        ).invoke(it)
    }
}

/** [TextClock] with the Chinese-numerals flag under the name is24H (skin 6's landscape layout). */
@Composable
fun TextClock(
    format: String,
    modifier: Modifier = Modifier,
    is24H: Boolean,
    style: TextStyle = LocalTextStyle.current
) {
    // is24H becomes useBoldFont, so true selects the numeral form rather than a 24-hour clock; the
    // hour format comes only from format.
    TextClock(format, modifier, useBoldFont = is24H, style = style)
}

/**
 * [TextClock] under the other names the skins give its parameters: the pattern as dateFormat
 * (skin 1), format24Hour (skin 3) or pattern (skin 7), the colour as textColor (skin 7).
 */
@Composable
fun TextClock(
    modifier: Modifier = Modifier,
    dateFormat: String? = null,
    format24Hour: String? = null,
    pattern: String? = null,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily? = null,
    style: TextStyle = LocalTextStyle.current
) {
    // The first non-null of dateFormat, format24Hour and pattern wins. For example, passing both
    // "HH:mm" as format24Hour and "h:mm" as pattern uses "HH:mm", and passing none falls back to
    // "HH:mm:ss". Only colour, size, font family and style are forwarded; everything else takes
    // TextClock's defaults.
    TextClock(
        dateFormat ?: format24Hour ?: pattern ?: "HH:mm:ss", modifier,
        color = textColor, fontSize = fontSize, fontFamily = fontFamily, style = style
    )
}

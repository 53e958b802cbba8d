/*
 * Turns a millisecond count into text by splitting it into hours, minutes, seconds and
 * milliseconds, folding any unit whose placeholder is missing into the next smaller one, then
 * replacing each placeholder and showing the result with Material3 Text.
 */
package app.clock

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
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

@Composable
fun TextTime(
    // 时间格式
    format: String = "mm:ss",
    // 时间有效数据，单位毫秒
    millis: Long = 0L,
    modifier: Modifier = Modifier,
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
    onTextLayout: (TextLayoutResult) -> Unit = TextResultCallback.ALTERNATE.callback(),
    style: TextStyle = LocalTextStyle.current
) {
    // Integer division truncates: 3,723,456 ms gives hours 1, minutes 2, seconds 3 and milliPart
    // 456.
    val totalSeconds = millis / 1000
    var hours = totalSeconds / 3600
    var minutes = (totalSeconds % 3600) / 60
    var seconds = totalSeconds % 60
    var milliPart = millis % 1000
    // The checks are case-sensitive substring matches; with the default "mm:ss", that value folds
    // to 62 minutes and shows "62:03".
    if (!format.contains("HH")) {
        // 计算分钟数
        minutes += hours * 60
        hours = 0L
    }
    // Minutes, including any hours folded in above, move into seconds, so "ss" alone on that value
    // shows "3723".
    if (!format.contains("mm")) {
        // 计算秒数
        seconds += minutes * 60
        minutes = 0L
    }
    // Without "ss", milliPart becomes the whole millis rather than the remainder, so "SSS" alone
    // shows "3723456".
    if (!format.contains("ss")) {
        // 计算毫秒数
        milliPart = millis
        seconds = 0L
    }
    // "SSS" comes before "SS" and "S" so the longer placeholder is replaced first
    val placeholders2 = mapOf(
        "HH" to String.format("%02d", hours),
        "mm" to String.format("%02d", minutes),
        "ss" to String.format("%02d", seconds),
        "SSS" to String.format("%03d", milliPart),
        "SS" to String.format("%02d", milliPart / 10),
        "S" to String.format("%01d", milliPart / 100)
    )
    // 用占位符值替换文本中的占位符
    var formattedText = format
    // The map keeps insertion order, and replaced text is digits, so later keys never match inside
    // it; with 456 ms, "SS" gives "45" and "S" gives "4".
    for ((placeholder, value) in placeholders2) {
        formattedText = formattedText.replace(placeholder, value)
    }
    Text(
        formattedText,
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

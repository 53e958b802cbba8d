/*
 * Turns one time string into a single Text made of two spans that share a colour and a bundled
 * monospace font. TimeTextLambda lets Java callers run it: it captures the string in a no-argument
 * composable and invokes that with the Composer.
 */
package floatclock

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.callato.widget.R

// The text before '*' is drawn large and bold, the text after it small
internal val `TimeTextLambda-0`: @Composable (String) -> Unit = { time: String ->
    Text(
        AnnotatedString.Builder().apply {

            withStyle(
                style = SpanStyle(
                    color = Color(0xFFFFEF00),
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.font_monospace)),
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(time.split("*").get(0))
            }
            withStyle(style = SpanStyle(color = Color(0xFFFFEF00), fontSize = 8.sp, fontFamily = FontFamily(Font(R.font.font_monospace)))) {
                // The input must contain a '*', because without one split returns a single element
                // and get(1) throws. For "12:30*:45" the spans are "12:30" and ":45". Any text
                // after a second '*' is dropped.
                append(time.split("*").get(1))
            }
        }.toAnnotatedString()
    )
}

/** The same content in its lowered form, for the Java holder ClockContentComposables. */
object TimeTextLambda : (String, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(time: String, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { `TimeTextLambda-0`(time) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

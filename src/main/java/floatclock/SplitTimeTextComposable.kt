/*
 * Draws a time string of the form "main*fraction" as mint-green text: the main part is bold 16sp
 * in the twentieth font, then a 10sp dot and the fraction at 10sp. SplitTimeTextLambda is the
 * (String, Composer, Int) form that the holder calls with the time and composer.
 */
package floatclock

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.callato.widget.R
import app.theme.AppColors

public object SplitTimeTextComposable {
    @Composable
    public operator fun invoke(
        time : String,
    ) {
        // The part after '*' is drawn smaller, after a dot.
        val timeList = time.split("*")
        // The text is one annotated string, so the three styled runs stay on one baseline as a
        // single Text.
        Text(buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = AppColors.mintGreen,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.twentieth))
                )
            ){
                // The input must contain a '*'. "12:34:56*78" splits into ["12:34:56", "78"],
                // while a string without one has no index 1, so the later read throws. Parts after
                // a second '*' are dropped.
                append(timeList[0])
            }
            withStyle(
                SpanStyle(
                    color = AppColors.mintGreen,
                    fontSize = 10.sp
                )) {
                // This dot is added here because it is not part of the split input.
                append(".")
            }
            withStyle(
                SpanStyle(
                    color = AppColors.mintGreen,
                    fontSize = 10.sp
                )) {
                // This run has no font family or weight, so the fraction falls back to the Text
                // defaults apart from colour and size.
                append(timeList[1])
            }
        })
    }

}

/** The same text in its lowered form, for the Java holder ClockContentComposables. */
object SplitTimeTextLambda : (String, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(time: String, composer: Composer, changed: Int) {
        // The closure captures time, so the lambda needs no parameters and can be run in its
        // (Composer, Int) form.
        val content: @Composable () -> Unit = { SplitTimeTextComposable(time) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

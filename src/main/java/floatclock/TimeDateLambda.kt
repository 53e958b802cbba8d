/*
 * Draws the digital clock face as a centered column: a running clock with seconds above a smaller
 * gray date line, both given as TextClock patterns. TimeDateLambda wraps the same composable as a
 * (Composer, Int) function for callers that invoke it directly.
 */
package floatclock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.clock.TextClock
import app.theme.AppColors
import com.callato.widget.R

/** Face 2 (电子时钟, 90 x 45 dp): the time in the digital font over the date and weekday. */
internal val `TimeDateLambda-0`: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 24-hour pattern with seconds, e.g. 09:05:07, drawn in bold 18 sp white with the
        // bundled clock font.
        TextClock("HH:mm:ss", style = TextStyle(
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.clock_font))
        ))
        // Month-day then the abbreviated weekday, drawn at 10 sp in AppColors.gray99 under the
        // time.
        TextClock("MM-dd EEE", style = TextStyle(color = AppColors.gray99, fontSize = 10.sp))
    }
}

/** The same content in its lowered form, for the Java holder ClockContentComposables. */
object TimeDateLambda : (Composer, Int) -> Unit {
    /**
     * The same pass-through cast as the window content: composer and changed go straight to the
     * composable lambda.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (`TimeDateLambda-0` as (Composer, Int) -> Unit)(composer, changed)
}

/*
 * Fills the available space with a dark panel that starts 5 dp below the top edge and has rounded
 * bottom corners, and centres a white, bold, monospace clock with hours, minutes and seconds in
 * it. ClockBackgroundLambda runs the same composable for Java callers by casting it to a function
 * of Composer and change flags.
 */
package floatclock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clock.TextClock

internal val `ClockBackgroundLambda-0`: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 5.dp)
            .background(Color(0xFF0E0E0E), shape = RoundedCornerShape(
                bottomStart = 5.dp,
                bottomEnd = 5.dp
            )),
        contentAlignment = Alignment.Center
    ) {
        TextClock("HH:mm:ss", style = TextStyle(
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace
        ))
    }
}

/** The same content in its lowered form, for the Java holder ClockContentComposables. */
object ClockBackgroundLambda : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (`ClockBackgroundLambda-0` as (Composer, Int) -> Unit)(composer, changed)
}

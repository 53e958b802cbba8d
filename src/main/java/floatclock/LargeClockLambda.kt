/*
 * Centres a white, bold, 22 sp monospace clock showing hours and minutes in a box that fills the
 * available space. LargeClockLambda hands the same composable to Java callers by casting it to a
 * function that takes a Composer and change flags, and it forwards both unchanged.
 */
package floatclock

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.clock.TextClock

internal val `LargeClockLambda-0`: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
        // The pattern has no seconds field, and the size is larger than the 16 sp clock in
        // ClockBackgroundLambda-0.
        TextClock("HH:mm", style = TextStyle(
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace
        ))
    }
}

/** The same content in its lowered form, for the Java holder ClockContentComposables. */
object LargeClockLambda : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (`LargeClockLambda-0` as (Composer, Int) -> Unit)(composer, changed)
}

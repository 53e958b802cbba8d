/*
 * Fills all available space and centres a base clock in it, using FloatClockContents.timeText as
 * its content. CenteredClockLambda gives Java callers the same composable.
 */
package floatclock

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.util.BaseClock as baseClock

internal val `CenteredClockLambda-0`: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize(),contentAlignment = Alignment.Center){
        // The pattern puts a '*' between minutes and seconds, the same marker TimeTextLambda-0
        // splits its text on.
        baseClock("HH:mm*:ss", content = FloatClockContents.timeText)
    }
}

/** The same content in its lowered form, for the Java holder ClockContentComposables. */
object CenteredClockLambda : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (`CenteredClockLambda-0` as (Composer, Int) -> Unit)(composer, changed)
}

/*
 * Centres a clock whose time pattern puts a '*' between the seconds and a two-letter SS field. It
 * hands the drawing of each formatted time to FloatClockContents.splitTimeText, and
 * ClockWithMillisLambda wraps it for callers that hold a composer.
 */
package floatclock

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.util.BaseClock as baseClock

public object ClockWithMillisComposable {
    @Composable
    public operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The '*' here is the separator SplitTimeTextComposable splits on, so changing it in
            // one place needs the same change in the other.
            baseClock("HH:mm:ss*SS", content = FloatClockContents.splitTimeText)
        }
    }
}

/** The same content in its lowered form, for the Java holder ClockContentComposables. */
object ClockWithMillisLambda : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { ClockWithMillisComposable() }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

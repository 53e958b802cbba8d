package quaderio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import clockbase.baseClock

public object ClockWithMillisComposable {
    @Composable
    public operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The literal '*' in the pattern is the same marker SplitTimeTextComposable splits on.
            baseClock("HH:mm:ss*SS", style = MillisClockLambda)
        }
    }
}

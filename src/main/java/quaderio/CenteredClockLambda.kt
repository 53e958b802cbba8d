package quaderio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import clockbase.baseClock

internal val `CenteredClockLambda-0`: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize(),contentAlignment = Alignment.Center){
        // '*' is not a date pattern letter, so it stays in the formatted text as the split mark.
        baseClock("HH:mm*:ss", content = MillisClockLambda)
    }
}

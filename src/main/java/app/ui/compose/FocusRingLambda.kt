/*
 * Wraps a fixed progress value as a composable that renders TimeUI with it.
 */
package app.ui.compose

import androidx.compose.runtime.Composable

class FocusRingLambda(
    val progress: Float
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TimeUI(
            progress
        )
    }
}

package clock.skin

import androidx.compose.runtime.Composable

/** Shared body of several composable lambdas of [ClockSkin2]; [index] selects which one runs. */
internal class ClockSkinComposable(
    private val index: Int,
    private val owner: ClockSkin2
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Indices 0 and 2..7 draw the full clock. Index 1 and every other value draw the preview.
        when (index) {
            0 -> owner.ClockUI()
            1 -> owner.ClockUIPreview()
            2, 3, 4, 5, 6, 7 -> owner.ClockUI()
            else -> owner.ClockUIPreview()
        }
    }
}

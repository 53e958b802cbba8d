package clock.skin

import androidx.compose.runtime.Composable
import com.callato.widget.model.clock.ClockModel

/** Shared body of several composable lambdas of [ClockSkin2]; [index] selects which one runs. */
internal class ClockModelSkinComposable(
    private val index: Int,
    private val owner: ClockSkin2,
    private val model: ClockModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any index above 2, and any negative index, falls through to the portrait preview. No
        // index is rejected.
        when (index) {
            0 -> owner.UILandscape(model)
            1 -> owner.UILandscapePreview(model)
            2 -> owner.UIPortrait(model)
            else -> owner.UIPortraitPreview(model)
        }
    }
}

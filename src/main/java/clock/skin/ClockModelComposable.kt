package clock.skin

import androidx.compose.runtime.Composable
import app.widget.dialog.Permission
import app.widget.dialog.permissionDialog
import com.callato.widget.model.clock.ClockModel

/**
 * Shared body of several composable lambdas; [index] selects which one runs.
 * For indices 0..3 [subject] is a [ClockSkin1] and [argument] a [ClockModel],
 * otherwise [subject] is the list and [argument] the callback of the dialog.
 */
internal class ClockModelComposable(
    private val index: Int,
    private val subject: Any,
    private val argument: Any
) : @Composable () -> Unit {
    /**
     * Casts to List<String> and () -> Unit are unchecked because generic types are erased at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // An index that does not match the subject and argument types throws ClassCastException
        // here, not at construction.
        when (index) {
            0 -> (subject as ClockSkin1).UILandscape(argument as ClockModel)
            1 -> (subject as ClockSkin1).UILandscapePreview(argument as ClockModel)
            2 -> (subject as ClockSkin1).UIPortrait(argument as ClockModel)
            3 -> (subject as ClockSkin1).UIPortraitPreview(argument as ClockModel)
            else -> permissionDialog(subject as List<Permission>, argument as () -> Unit)
        }
    }
}

/*
 * Chooses the focus screen from a case number fixed at construction: 0 shows SetFocus, and any
 * other value shows SuccessUI, both with the same model and callbacks.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import com.callato.widget.ui.activity.viewmodel.FocusViewModel

internal class FocusSectionLambda(
    private val switchCase: Int,
    private val model: FocusViewModel,
    private val onPause: () -> Unit,
    private val onFinish: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        when (switchCase) {
            0 -> SetFocus(model, onPause, onFinish)
            else -> SuccessUI(model, onPause, onFinish)
        }
    }
}

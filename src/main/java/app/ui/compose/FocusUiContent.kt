/*
 * Fills the screen with a Box whose content follows the observed FocusState. WAIT shows SetFocus.
 * RUN and NONE show StartFocus, and while showConfirm is true they also post PAUSE and show
 * focusFailDialog, whose dismiss actions are FocusCommandAction commands 1 and 0. END shows
 * SuccessUI. PAUSE, null and any other state leave the Box empty.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.location.FocusState
import app.widget.dialog.focusFailDialog
import com.callato.widget.ui.activity.viewmodel.FocusViewModel

internal class FocusUiContent(
    private val onPause: () -> Unit,
    private val onStop: () -> Unit,
    private val minuteSelectedFlags: Int,
    private val model: FocusViewModel,
    private val onFinish: () -> Unit,
    private val state: State<FocusState?>,
    private val showConfirm: State<Boolean>,
) {
    @Composable
    operator fun invoke(padding: Dp) {
        Box(Modifier.fillMaxSize()) {
            when (state.value) {
                FocusState.WAIT -> SetFocus(model,
                    onPause,
                    onStop,
                )

                FocusState.RUN, FocusState.NONE -> {
                    StartFocus()
                    if (showConfirm.value) {
                        // This post happens during composition, so it repeats on every
                        // recomposition of this branch while showConfirm stays true.
                        model.focusState.postValue(FocusState.PAUSE)
                        focusFailDialog(
                            onDismissRequest = FocusCommandAction(model, 1),
                            dismissButton = FocusCommandAction(model, 0),
                        )
                    }
                }

                FocusState.PAUSE -> Unit

                FocusState.END -> {
                    SuccessUI(model, onPause, onFinish)
                }

                else -> Unit
            }
        }
    }
}

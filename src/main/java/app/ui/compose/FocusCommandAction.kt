package app.ui.compose

import app.location.FocusState
import com.callato.widget.ui.activity.viewmodel.FocusViewModel

/**
 * Starting also clears running. MarkRunningAction sets it back to true.
 */
fun StartFocusAction(focusVm: FocusViewModel) = { focusVm.focusState.postValue(FocusState.RUN); focusVm.running.postValue(false); Unit }

fun StopFocusAction(focusVm: FocusViewModel) = { focusVm.focusState.postValue(FocusState.STOP) }

/**
 * -1 marks the round as reset. LiveData applies the posted value later on the main thread.
 */
fun ResetRoundAction(focusVm: FocusViewModel) = { focusVm.round.postValue(-1); Unit }

fun PauseFocusAction(focusVm: FocusViewModel) = { focusVm.focusState.postValue(FocusState.PAUSE) }

fun ResumeFocusAction(focusVm: FocusViewModel) = { focusVm.focusState.postValue(FocusState.RUN); Unit }

fun MarkRunningAction(focusVm: FocusViewModel) = { focusVm.running.postValue(true) }

/**
 * The focus commands above by index, in their order: 0 start (continue from the fail dialog), 1 stop
 * (give up), 2 不限时, 3 pause, 4 continue, 5 end (asks through the fail dialog).
 */
class FocusCommandAction(private val model: FocusViewModel, private val commandIndex: Int) : () -> Unit {
    override fun invoke() {
        when (commandIndex) {
            0 -> StartFocusAction(model)()
            1 -> StopFocusAction(model)()
            2 -> ResetRoundAction(model)()
            3 -> PauseFocusAction(model)()
            4 -> ResumeFocusAction(model)()
            else -> MarkRunningAction(model)()
        }
    }
}

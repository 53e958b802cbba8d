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

/*
 * Hosts the running focus session. Its state is split between FocusViewModel's LiveData and three
 * remembered values, which are handed to the timer coroutines and the screen lambda.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.location.FocusState
import app.widget.dialog.focusFailDialog
import com.callato.widget.ui.activity.viewmodel.FocusViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 专注过程, as the timer loop drives it: PauseTimestampUpdater notes when a pause begins,
 * FocusTimerCoroutine turns the time since the start, less the paused time, into the elapsed time
 * and the ring's sweep and posts END once the sweep is full, and FocusScreenLambda draws the ring,
 * the elapsed time and the pause / continue / end buttons. "结束专注" sets running, which asks
 * through the fail dialog: give up (STOP) or continue.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FocusTimerUI(viewModel: FocusViewModel = viewModel()) {
    val focusState = viewModel.focus.observeAsState(FocusState.INIT)
    // Defaults until LiveData posts: INIT, 5 minutes, zero times and no stop dialog.
    val minutes = viewModel.focusTime.observeAsState(5)
    val startTime = viewModel.startTime.observeAsState(0L)
    val elapsedTime = viewModel.elapsedTime.observeAsState(0L)
    val askStop = viewModel.running.observeAsState(false)
    // Remembered values live only as long as this composition, so leaving the screen drops the
    // pause bookkeeping and the sweep.
    val pauseStart = remember { mutableLongStateOf(0L) }
    val pausedMillis = remember { mutableLongStateOf(0L) }
    val sweepAngle = remember { mutableFloatStateOf(0F) }

    // Keyed on the state value, so the effect is cancelled and restarted each time focus changes,
    // for example from RUN to PAUSE.
    LaunchedEffect(focusState.value, block = PauseTimestampUpdater(focusState, pauseStart, null) as suspend CoroutineScope.() -> Unit)
    // Keyed on Unit, so the loop starts once when this enters composition and is cancelled when it
    // leaves.
    LaunchedEffect(Unit) {
        FocusTimerCoroutine(viewModel, focusState, pauseStart, pausedMillis, minutes, elapsedTime, sweepAngle, startTime)
    }
    BaseCompose { FocusScreenLambda(sweepAngle, elapsedTime, focusState, viewModel)(it) }
    if (askStop.value) {
        // Dismissing the dialog sends FocusCommandAction with 1, and its dismiss button sends it
        // with 0.
        focusFailDialog(onDismissRequest = FocusCommandAction(viewModel, 1), dismissButton = FocusCommandAction(viewModel, 0))
    }
}

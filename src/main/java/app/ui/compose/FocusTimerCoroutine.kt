/*
 * Runs a 30 ms polling loop that, while runState is RUN, works out elapsed focus time, drives the
 * progress ring's sweepAngle and posts the elapsed milliseconds to model.totalSeconds. A positive
 * minutes value gives a timed session that is capped at its duration and posts END once the ring
 * is full. Zero or negative minutes gives an untimed session with a full ring. The loop never
 * returns on its own, so it ends only when its coroutine is cancelled.
 */
package app.ui.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import app.location.FocusState
import com.callato.widget.ui.activity.viewmodel.FocusViewModel
import kotlinx.coroutines.delay

internal suspend fun FocusTimerCoroutine(
    model: FocusViewModel,
    runState: State<FocusState?>,
    lastStartMillis: MutableLongState,
    accumulatedMillis: MutableLongState,
    minutesState: State<Int>,
    elapsedState: State<Long>,
    sweepAngle: MutableFloatState,
    pauseStartMillis: State<Long?>,
) {
    delay(30L)
    while (true) {
        if (runState.value == FocusState.RUN) {
            val totalElapsedMillis: Long
            val lastStart = lastStartMillis.longValue
            // A nonzero lastStartMillis has the time from it up to now added into
            // accumulatedMillis and is then cleared, so that interval is counted only once.
            if (lastStart > 0L) {
                accumulatedMillis.longValue = accumulatedMillis.longValue + (System.currentTimeMillis() - lastStartMillis.longValue)
                lastStartMillis.longValue = 0L
            }
            val currentMinutes = minutesState.value
            if (currentMinutes > 0) {
                // This is degrees per millisecond of the chosen duration: 25 minutes gives 360 /
                // 1,500,000 = 0.00024, so 750,000 ms of elapsedState sweeps 180 degrees.
                val perMillisecond = 360.0f / (minutesState.value * 60000)
                sweepAngle.floatValue = (elapsedState.value.toFloat() * perMillisecond).coerceAtMost(360.0f)
                val durationMillis = minutesState.value * 60 * 1000L
                // Elapsed time is now minus pauseStartMillis (0 when null) minus
                // accumulatedMillis, capped at the duration on the next lines.
                var elapsedWallClock = System.currentTimeMillis() - (pauseStartMillis.value ?: 0L) - accumulatedMillis.longValue
                if (durationMillis <= elapsedWallClock) {
                    elapsedWallClock = durationMillis
                }
                // Completion is judged from elapsedState through sweepAngle, not from the capped
                // wall-clock value, and END is posted again on each tick while runState still
                // reads RUN.
                if (sweepAngle.floatValue >= 360.0f) {
                    model.focusState.postValue(FocusState.END)
                }
                totalElapsedMillis = elapsedWallClock
            } else {
                // In the untimed case the ring stays full and the elapsed time has no cap.
                val base = System.currentTimeMillis() - (pauseStartMillis.value ?: 0L) - accumulatedMillis.longValue
                sweepAngle.floatValue = 360.0f
                totalElapsedMillis = base
            }
            // The posted value is in milliseconds.
            model.totalSeconds.postValue(totalElapsedMillis)
        }
        delay(30L)
    }
}

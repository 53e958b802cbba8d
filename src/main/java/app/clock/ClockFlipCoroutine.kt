/*
 * Polls the time every 20 ms, publishes the formatted text and plays a flip whenever it changes;
 * the loop never returns and ends only when its coroutine is cancelled.
 */
package app.clock

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import java.util.Date
import kotlinx.coroutines.delay

suspend fun runClockFlip(
    formatter: DateFormatter,
    pattern: ClockStyle,
    timeProvider: () -> Long,
    rotation: Animatable<Float, AnimationVector1D>,
    displayText: MutableState<String>,
    previousText: MutableState<String>
) {
    delay(20)
    while (true) {
        val currentTime = Date(timeProvider())
        val newText = formatter.format(pattern, currentTime)
        displayText.value = newText
        if (previousText.value != displayText.value) {
            // animateTo suspends for about 400 ms, so polling pauses and previousText stays stale
            // until the flip ends.
            rotation.animateTo(-180f, animationSpec = tween(400))
            rotation.snapTo(0f)
            previousText.value = displayText.value
        }
        delay(20)
    }
}

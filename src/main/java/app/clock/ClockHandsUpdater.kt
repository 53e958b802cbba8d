/*
 * Polls timeSource about every 100 ms, loads each reading into the shared calendar, and publishes
 * its 24-hour hour, minute and second into the three int states until cancelled.
 */
package app.clock

import androidx.compose.runtime.MutableIntState
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay

suspend fun ClockHandsUpdater(
    calendar: Calendar,
    timeSource: () -> Long,
    hour: MutableIntState,
    minute: MutableIntState,
    second: MutableIntState
) {
    delay(100)

    while (true) {
        val currentTime = Date(timeSource())
        calendar.time = currentTime

        hour.intValue = calendar.get(Calendar.HOUR_OF_DAY)
        minute.intValue = calendar.get(Calendar.MINUTE)
        second.intValue = calendar.get(Calendar.SECOND)

        delay(100)
    }
}

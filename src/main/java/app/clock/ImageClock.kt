/*
 * Draws an analog clock by stacking optional dial, hour, minute and second images in a Box, each
 * filling the box and rotated about its center. ClockHandsUpdater runs as an effect and writes
 * time fields into three remembered int states. The rotate modifiers read those states, so the
 * hands redraw as the values change. Any content is drawn last, on top of the hands.
 */
package app.clock

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import java.util.Calendar

@Composable
fun ImageClock(
    modifier: Modifier = Modifier,
    dialPainter: Painter? = null,
    hourPainter: Painter? = null,
    minutePainter: Painter? = null,
    secondPainter: Painter? = null,
    timeSource: () -> Long = TimeSourceLambda.secondaryTimeSource,
    content: (@Composable () -> Unit)? = null
) {
    val calendar = Calendar.getInstance()
    val currentHour = remember { mutableIntStateOf(0) }
    val currentMinute = remember { mutableIntStateOf(0) }
    val currentSecond = remember { mutableIntStateOf(0) }

    LaunchedEffect(calendar) {
        // The updater loops until this effect is cancelled, refreshing the three states about
        // every 100 ms.
        ClockHandsUpdater(calendar, timeSource, currentHour, currentMinute, currentSecond)
    }
    Box(contentAlignment = Alignment.Center, modifier = modifier) {
        dialPainter?.let { painter ->
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                alpha = 1f
            )
        }

        // The hour hand turns 30° per hour plus half a degree per minute; 15:30 gives 450 + 15 =
        // 465°, which draws like 105° because HOUR_OF_DAY runs past 12.
        hourPainter?.let { painter ->
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .rotate(currentHour.intValue * 30f + currentMinute.intValue / 2f),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                alpha = 1f
            )
        }

        // The minute hand turns 6° per minute plus a tenth of a degree per second; 20 min 30 s
        // gives 120 + 3 = 123°.
        minutePainter?.let { painter ->
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .rotate(currentMinute.intValue * 6f + currentSecond.intValue / 10f),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                alpha = 1f
            )
        }

        // The second hand steps 6° per second, so it jumps each time the second value changes.
        secondPainter?.let { painter ->
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .rotate(currentSecond.intValue * 6f),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                alpha = 1f
            )
        }

        content?.invoke()
    }
}

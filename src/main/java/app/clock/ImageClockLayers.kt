/*
 * Thin adapter that takes skin 8's parameter names for an image clock's four painters and forwards
 * them, with modifier and content, to the ImageClock overload that uses the dial, hour, minute and
 * second names.
 */
package app.clock

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * [ImageClock] with its layers under the names skin 8 gives its art (travel_red_4..7): the dial,
 * the hour hand, the minute hand and the second hand.
 */
@Composable
fun ImageClock(
    modifier: Modifier = Modifier,
    travelRed4: Painter?,
    travelRed5: Painter?,
    travelRed6: Painter?,
    travelRed7: Painter?,
    content: (@Composable () -> Unit)? = null
) {
    ImageClock(
        modifier, dialPainter = travelRed4, hourPainter = travelRed5, minutePainter = travelRed6,
        secondPainter = travelRed7, content = content
    )
}

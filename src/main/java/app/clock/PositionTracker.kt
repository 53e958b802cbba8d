/*
 * Runs with a text box's layout coordinates, measures text.value on one line with the style in
 * styleHolder, and publishes the measured height and width to the two states. With shrinkToFit
 * set, it lowers the font size until the text fits. Each smaller style is written back into
 * styleHolder, so later calls and other readers of that Ref start from it.
 */
package app.clock

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class PositionTracker(
    val styleHolder: Ref.ObjectRef<TextStyle>,
    val measurer: androidx.compose.ui.text.TextMeasurer,
    val shrinkToFit: Boolean,
    val text: MutableState<String>,
    val heightState: MutableState<Float>,
    val widthState: MutableState<Float>
) : (androidx.compose.ui.layout.LayoutCoordinates) -> Unit {
    override fun invoke(p1: androidx.compose.ui.layout.LayoutCoordinates) {
        val coords = p1 as androidx.compose.ui.layout.LayoutCoordinates
        // A layout with zero or negative size has nothing to fit against, so nothing is measured.
        if (coords.size.height <= 0 || coords.size.width <= 0) {
            return Unit
        }
        var measured = measurer.measure(
            text = text.value,
            style = styleHolder.element,
            maxLines = 1
        )
        heightState.value = measured.size.height.toFloat()
        widthState.value = measured.size.width.toFloat()

        if (shrinkToFit) {
            // Shrink the font one step at a time until the text fits the height and 90% of the width.
            while (
                measured.size.height > coords.size.height ||
                measured.size.width.toFloat() > coords.size.width * 0.9f
            ) {
                val currentStyle = styleHolder.element
                // The font drops in steps of 1sp down to a floor of 5sp, so 6sp becomes 5sp. At
                // 5sp the size cannot drop further, so the check below ends the loop even if the
                // text still overflows.
                val newFontSize = (currentStyle.fontSize.value - 1f).coerceAtLeast(5f)
                // Stop once the font can no longer get smaller.
                if (!(newFontSize < currentStyle.fontSize.value)) {
                    break
                }
                styleHolder.element = currentStyle.copy(fontSize = newFontSize.sp)
                measured = measurer.measure(
                    text = text.value,
                    style = styleHolder.element,
                    maxLines = 1
                )
                // The states are refreshed after each measurement so they match the style last
                // stored.
                heightState.value = measured.size.height.toFloat()
                widthState.value = measured.size.width.toFloat()
            }
        }

        return Unit
    }
}

/*
 * Draws the current string of text into a DrawScope, centred horizontally and straddling one edge.
 * It takes the text's width and height from textWidth and textHeight rather than measuring the
 * text here.
 */
package app.clock

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CanvasTextDrawer(
    val style: Ref.ObjectRef<TextStyle>,
    val measurer: TextMeasurer,
    val text: MutableState<String>,
    val textWidth: MutableState<Float>,
    val textHeight: MutableState<Float>,
    val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DrawScope
        val value = text.value
        // The style is read from the shared Ref on each draw, so any font size stored into that
        // Ref after construction takes effect.
        val textStyle = style.element
        // Modes 0 and 1 centre the text vertically on the bottom edge, the others on the top edge.
        val topLeft = when (mode) {
            // Example: a 200×100 scope with 80×40 text gives (60, 80), so the text spans 80 to 120
            // across the bottom edge. Other modes give (60, -20).
            0, 1 -> Offset(
                (scope.size.width - textWidth.value) / 2f,
                scope.size.height - textHeight.value / 2f
            )

            else -> Offset(
                (scope.size.width - textWidth.value) / 2f,
                -textHeight.value / 2f
            )
        }
        scope.drawText(
            textMeasurer = measurer,
            text = value,
            topLeft = topLeft,
            style = textStyle
        )
        return Unit
    }
}

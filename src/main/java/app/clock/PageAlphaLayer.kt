/*
 * Turns the progress animation value into an X-axis rotation of a graphics layer. In mode 0 the
 * layer is hinged at its bottom edge, and otherwise at its top edge.
 */
package app.clock

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

class PageAlphaLayer(
    val progress: Animatable<Float, AnimationVector1D>,
    val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                (obj as GraphicsLayerScope).apply {
                    // Follows progress but stops at -90: progress -30 gives -30, and progress -120
                    // gives -90.
                    rotationX = (-90f).coerceAtLeast(progress.value)
                    transformOrigin = TransformOrigin(0.5f, 1.0f)
                }
                return Unit
            }

            else -> {
                (obj as GraphicsLayerScope).apply {
                    // Holds at 90 until the absolute progress passes 90, then decreases. Progress
                    // -45 gives 90, progress -120 gives 90 - 30 = 60, and progress 180 gives 0.
                    rotationX = 90.0f - 0.0f.coerceAtLeast(abs(progress.value) - 90.0f)
                    transformOrigin = TransformOrigin(0.5f, 0.0f)
                }
                return Unit
            }
        }
    }
}

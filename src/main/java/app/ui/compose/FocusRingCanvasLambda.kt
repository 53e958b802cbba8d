/*
 * Draws a circular progress ring into a DrawScope, but only when tickCount and dotOffset are both
 * positive: a dark disc, a mint arc that starts at the top and sweeps sweepAngle degrees, and dots
 * at the arc's start and end. progress serves as the disc and end-dot circle radius, and progress
 * / 200 scales the stroke and the dot sizes. The state holders are read again on every invoke.
 */
package app.ui.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.theme.AppColors

class FocusRingCanvasLambda(
    val sweepAngle: Float,
    val tickCount: MutableIntState,
    val dotOffset: MutableIntState,
    val progress: MutableFloatState
) : (DrawScope) -> Unit {
    override fun invoke(
        receiver: DrawScope
    ) {
        if (tickCount.intValue > 0) {
            if (dotOffset.intValue > 0) {
                // Background disc
                receiver.drawCircle(
                    color = Color(0xFF242424),
                    radius = progress.floatValue
                )

                val arcColor = AppColors.mintGreen

                // The 200 acts as a reference radius: progress 200 gives stroke 4, start dot 7 and
                // end dot 16, while progress 100 halves each to 2, 3.5 and 8.
                val strokeWidth = 4F * (progress.floatValue / 200F)

                receiver.drawArc(
                    color = arcColor,
                    startAngle = -90F,
                    sweepAngle = sweepAngle,
                    useCenter = false,
                    style = Stroke(width = strokeWidth)
                )

                // Marker at the start of the arc (top centre)
                receiver.drawCircle(
                    color = Color(0xFFFFFFFF),
                    radius = 7F * (progress.floatValue / 200F),
                    center = Offset(
                        x = dotOffset.intValue / 2F,
                        y = 0F
                    )
                )

                // Marker at the end of the arc, on a circle centred at (radius, radius)
                val dotRadius = progress.floatValue / 200F * 16F
                val radius = progress.floatValue.toDouble()
                // The arc starts at -90 degrees, which is the top because canvas y points down.
                // Subtracting 90 puts the end dot where the sweep ends: sweepAngle 90 gives angle
                // 0, so the dot sits at (2r, r), on the right of the circle centred at (r, r).
                val angle = Math.toRadians((sweepAngle - 90).toDouble())
                val dotX = Math.cos(angle) * radius
                val dotY = Math.sin(angle) * radius
                receiver.drawCircle(
                    color = arcColor,
                    radius = dotRadius,
                    center = Offset(
                        x = dotX.toFloat() + progress.floatValue.toInt(),
                        y = dotY.toFloat() + progress.floatValue.toInt()
                    )
                )
            }
        }
    }
}

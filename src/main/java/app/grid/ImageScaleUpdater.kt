/*
 * Derives a preview scale from a laid-out element's size: both pixel dimensions are converted to
 * dp through the activity, and a ratio against the style's preview size is written into the shared
 * float state.
 */
package app.grid

import android.app.Activity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import app.style.AspectItem
import app.util.ViewUtils

class ImageScaleUpdater(
    private val activity: Activity,
    private val style: AspectItem,
    private val scale: MutableFloatState,
    private val index: Int,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        val widthDp = ViewUtils.pxToDpForActivity(
            activity,
            coordinates.size.width
        )
        val heightDp = ViewUtils.pxToDpForActivity(
            activity,
            coordinates.size.height
        )
        // The smaller ratio keeps the preview inside both bounds; e.g. 200×300 dp over a 100×100
        // preview gives min(2, 3) = 2.
        scale.floatValue = minOf(
            widthDp / style.previewSize.width,
            heightDp / style.previewSize.height
        )
    }
}

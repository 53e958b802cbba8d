/*
 * Gives the dialogs two layout shortcuts: a colored background with rounded corners, and a
 * fixed-height spacer. Both take their sizes as Float and turn them into dp.
 */
package helper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Small layout helpers of the dialogs. */
object SpacerHelper {
    /** [modifier] with a [color] background whose corners are rounded by [radius] dp. */
    fun backgroundWithRadius(radius: Float, modifier: Modifier, color: Color): Modifier =
        modifier.background(color, RoundedCornerShape(radius.dp))

    /** A vertical gap of [height] dp. */
    @Composable
    fun spacerHeight(height: Float, modifier: Modifier) {
        // The caller's modifier is extended, so any width or padding it already carries stays, and
        // only the height is set here.
        Spacer(modifier.height(height.dp))
    }
}

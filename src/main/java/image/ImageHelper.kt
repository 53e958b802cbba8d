/*
 * One call that loads a drawable resource by id and draws it with a chosen scaling, Fit by
 * default.
 */
package image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** Draws an image resource. */
object ImageHelper {
    /**
     * id must name a drawable that painterResource can load. The modifier defaults to an empty
     * Modifier.
     */
    @Composable
    fun image(id: Int, contentDescription: String, modifier: Modifier = Modifier, scaleType: ContentScale = ContentScale.Fit) {
        Image(painterResource(id), contentDescription, modifier, contentScale = scaleType)
    }
}

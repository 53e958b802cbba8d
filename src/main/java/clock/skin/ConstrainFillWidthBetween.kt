/*
 * Places an element 5 dp below topReference and stretches it across exactly the horizontal span of
 * spanReference.
 */
package clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainFillWidthBetween(
    private val topReference: ConstrainedLayoutReference,
    private val spanReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(topReference.bottom, margin = 5.dp)
        start.linkTo(spanReference.start, margin = 0.dp)
        end.linkTo(spanReference.end, margin = 0.dp)
        // The width equals the distance between the start and end links, so it follows
        // spanReference's width.
        width = Dimension.fillToConstraints
    }
}

/*
 * Places an element 50dp to the right of one reference, resting on top of another.
 */
package clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainRightOfReference(
    private val startReference: ConstrainedLayoutReference,
    private val bottomReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.start.linkTo(startReference.end, margin = 50.dp)
        // Only the bottom is linked vertically, so the element's bottom edge sits on the second
        // reference's top edge.
        constraints.bottom.linkTo(bottomReference.top)
    }
}

/*
 * Pins an element to the parent's top and centers it horizontally over a reference.
 */
package clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToReferenceRow(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.top.linkTo(constraints.parent.top)
        // Linking both start and end to the same reference centers the wrapped element within that
        // reference's span.
        constraints.start.linkTo(reference.start)
        constraints.end.linkTo(reference.end)
    }
}

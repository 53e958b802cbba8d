/*
 * Constraint block placing a composable just after the reference's end, with top and bottom linked
 * to the parent so it centers vertically.
 */
package clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainStartToReferenceEnd(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(reference.end)
            bottom.linkTo(parent.bottom)
        }
    }
}

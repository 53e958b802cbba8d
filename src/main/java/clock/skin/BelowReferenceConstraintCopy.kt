/*
 * Duplicates BelowReferenceConstraint line for line: the item sits one dp under the reference's
 * bottom and is centered horizontally on that same reference.
 */
package clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowReferenceConstraintCopy(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(reference.bottom,1.dp)
            start.linkTo(reference.start)
            end.linkTo(reference.end)
        }
    }
}

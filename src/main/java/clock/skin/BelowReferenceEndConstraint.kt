/*
 * Places an item three dp below a reference, aligned to the parent's end edge instead of the
 * reference's horizontal extent.
 */
package clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowReferenceEndConstraint(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(reference.bottom, 3.dp)
            end.linkTo(parent.end)
        }
    }
}

/*
 * Constraint block passed to constrainAs: places the child 15dp below the referenced item's bottom
 * and pins its end to the parent's end edge.
 */
package clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowTopEndConstraint(private val reference: ConstrainedLayoutReference):Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom, margin = 15.dp)
        scope.end.linkTo(scope.parent.end)
    }
}

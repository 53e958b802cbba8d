/*
 * Constraint block that puts a composable's top 20 dp below the reference's top edge, not its
 * bottom, and its start at the parent's start.
 */
package clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopToReferenceTopConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor = reference.top, margin = 20.0.dp)
        scope.start.linkTo(anchor = scope.parent.start)
    }
}

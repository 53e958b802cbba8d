/*
 * Constraint block that puts a composable 20 dp below the given reference's bottom edge and aligns
 * its start with the parent's start.
 */
package clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowReferenceConstraint2(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor = reference.bottom, margin = 20.0.dp)
        scope.start.linkTo(anchor = scope.parent.start)
    }
}

/*
 * Constraint block that aligns a composable's top with the given reference's top, with no margin,
 * and its end with the parent's end.
 */
package clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopEndAlignConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor = reference.top)
        scope.end.linkTo(anchor = scope.parent.end)
    }
}

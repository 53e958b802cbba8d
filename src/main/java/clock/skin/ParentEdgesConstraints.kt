/*
 * Constraint block that pins a composable to the parent's top and centers it horizontally; it has
 * no fields, so Instance can be shared.
 */
package clock.skin

import androidx.constraintlayout.compose.ConstrainScope

internal class ParentEdgesConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }

    companion object {
        val Instance = ParentEdgesConstraints()
    }
}

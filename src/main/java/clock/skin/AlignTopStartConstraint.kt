/*
 * Reusable constraint block that pins a composable's top and start to its parent's top and start.
 */
package clock.skin

import androidx.constraintlayout.compose.ConstrainScope

internal object AlignTopStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor = scope.parent.top)
        scope.start.linkTo(anchor = scope.parent.start)
    }
}

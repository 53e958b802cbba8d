/*
 * Shared stateless block placing a composable at the parent's start edge, vertically centered
 * between parent top and bottom.
 */
package clock.skin

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentEdges : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
        }
    }
}

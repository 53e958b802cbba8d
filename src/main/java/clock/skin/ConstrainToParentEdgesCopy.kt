/*
 * Identical links to ConstrainToParentEdges: parent start horizontally, centered vertically
 * through matching top and bottom links to the parent.
 */
package clock.skin

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentEdgesCopy : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
        }
    }
}

/*
 * Constraint block that pins a composable to the parent's top, centers it horizontally and sizes
 * its width to its content; it holds no state, so Instance can be shared.
 */
package clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class WrapParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.wrapContent
        }
    }

    companion object {
        val Instance = WrapParentConstraints()
    }
}

/*
 * Applies the same rule as ParentTopStartEndConstraint, top of parent and horizontally centered,
 * through its own single shared stateless instance.
 */
package clock.skin

import androidx.constraintlayout.compose.ConstrainScope

class ParentTopStartEndConstraintCopy private constructor() : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
    companion object {
        val instance = ParentTopStartEndConstraintCopy()
    }
}

/*
 * Constraint block for constrainAs: the child spans the referenced item from top to bottom and
 * starts at the parent's start, with height and width set to fillToConstraints.
 */
package clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillConstraintBlock(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.top)
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(reference.bottom)
        scope.height = Dimension.fillToConstraints
        scope.width = Dimension.fillToConstraints
    }
}

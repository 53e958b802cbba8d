/*
 * Stretches an item over the vertical span from three dp under one reference down to the bottom
 * edge of another, with its start pinned to the parent.
 */
package clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillBetweenReferencesConstraint(
    val topReference: ConstrainedLayoutReference,
    val bottomReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(topReference.bottom, 3.dp)
            start.linkTo(parent.start)
            bottom.linkTo(bottomReference.bottom)
            // With fillToConstraints, both dimensions are sized from the linked anchors rather
            // than from the content.
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
    }
}

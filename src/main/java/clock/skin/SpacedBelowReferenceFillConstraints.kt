/*
 * Constraint block that puts a composable 25 dp under one reference and spans it across a second
 * reference's width, inset 15 dp per side.
 */
package clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SpacedBelowReferenceFillConstraints(
    private val aboveReference: ConstrainedLayoutReference,
    private val sideReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(aboveReference.bottom, margin = 25.dp)
        scope.start.linkTo(sideReference.start, margin = 15.dp)
        scope.end.linkTo(sideReference.end, margin = 15.dp)
        // The width becomes the space left between the two side links, so a 300 dp side reference
        // gives 270 dp.
        scope.width = Dimension.fillToConstraints
    }
}

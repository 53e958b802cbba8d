/*
 * Constraint block that puts a composable under a reference and spans it across that reference's
 * width, inset by 15 dp on each side.
 */
package clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BelowReferenceFillConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom)
        scope.start.linkTo(reference.start, margin = 15.dp)
        scope.end.linkTo(reference.end, margin = 15.dp)
        // Without this the width stays as wrapped and the side links only center it; with it a 300
        // dp reference gives 270 dp.
        scope.width = Dimension.fillToConstraints
    }
}

/*
 * Stretches an element across a reference's horizontal span and aligns its bottom with another
 * reference.
 */
package clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainFillBetween(
    private val bottomReference: ConstrainedLayoutReference,
    private val endReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.bottom.linkTo(bottomReference.bottom)
        constraints.start.linkTo(endReference.start, margin = 5.dp)
        constraints.end.linkTo(endReference.end, margin = 5.dp)
        // Because both sides are linked and fillToConstraints is set, the width equals the
        // reference's width minus 5dp on each side. A 100dp reference gives a 90dp element.
        constraints.width = Dimension.fillToConstraints
    }
}

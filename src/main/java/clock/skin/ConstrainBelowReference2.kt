/*
 * Places an element under a reference, pulled up so that the two overlap.
 */
package clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowReference2(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        // The negative margin puts the top 20dp above the reference's bottom edge, so the element
        // overlaps the reference by 20dp.
        constraints.top.linkTo(reference.bottom, margin = (-20).dp)
        constraints.start.linkTo(constraints.parent.start)
    }
}

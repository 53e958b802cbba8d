/*
 * Aligns a composable's horizontal edges with the reference's, so both span the same width.
 */
package clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MatchReferenceBounds(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(reference.start)
            end.linkTo(reference.end)
            height = androidx.constraintlayout.compose.Dimension.wrapContent
            // fillToConstraints makes the width the span between the linked start and end, and no
            // vertical link is set.
            width = androidx.constraintlayout.compose.Dimension.fillToConstraints
        }
    }
}

/*
 * Constraint block that places an element 10dp below a given reference and links its start and end
 * to the reference's, centering it under the reference.
 */
package clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowReference(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom, 10.dp)
        scope.start.linkTo(reference.start)
        scope.end.linkTo(reference.end)
    }
}

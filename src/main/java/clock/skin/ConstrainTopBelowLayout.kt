/*
 * Puts an element directly under reference, centred between the parent's edges.
 */
package clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopBelowLayout(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Place this element below the reference element
        scope.top.linkTo(reference.bottom)
        // Linking both sides to the parent, with no width set, centres the element at the default
        // bias.
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}

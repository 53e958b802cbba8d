/*
 * Puts a composable 10 dp past the reference's end, aligned to the parent's top.
 */
package clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainStartToReferenceEndWithMargin(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            // Without a bottom link it stays at the top instead of centering vertically.
            start.linkTo(reference.end, margin = 10.dp)
        }
    }
}

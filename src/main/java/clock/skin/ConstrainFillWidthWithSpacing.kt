/*
 * Places an element directly under reference and fills its width, inset by 3 dp on each side.
 */
package clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainFillWidthWithSpacing(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(reference.bottom)

        start.linkTo(
            anchor = reference.start,
            margin = 3.dp
        )
        end.linkTo(
            anchor = reference.end,
            margin = 3.dp
        )
        // The width becomes the reference width minus 6 dp, so 100 dp gives 94 dp.
        width = Dimension.fillToConstraints
    }
}

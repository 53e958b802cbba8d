/*
 * Holds one of two composable calls, chosen by an arity fixed at construction, with four untyped
 * parameters that are cast only when invoke runs. Arity 0 calls FocusUI with a model and three
 * callbacks. Any other value calls menuItem with a modifier, painter, text and style.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import com.callato.widget.ui.activity.viewmodel.FocusViewModel

internal class FocusWrapperLambda(
    private val arity: Int,
    private val param0: Any?,
    private val param1: Any?,
    private val param2: Any?,
    private val param3: Any?,
) {
    @Composable
    operator fun invoke() {
        // A parameter of the wrong type throws ClassCastException here at composition, not when
        // the object is built.
        when (arity) {
            0 -> FocusUI(
                param0 as FocusViewModel,
                param1 as () -> Unit,
                param2 as () -> Unit,
                param3 as () -> Unit,
            )

            else -> menuItem(
                modifier = param0 as Modifier,
                painter = param1 as Painter,
                s = param2 as String,
                style = param3 as TextStyle,
            )
        }
    }
}

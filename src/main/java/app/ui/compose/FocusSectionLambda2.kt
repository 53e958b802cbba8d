/*
 * Renders target according to kind: 0 as a FocusViewModel in StartFocus, 1 as a callback in
 * ActionContent, and anything else as a one-argument callback in OpenUI.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import app.collections.GeneralTool
import app.splash.OpenUI
import com.callato.widget.ui.activity.viewmodel.FocusViewModel

class FocusSectionLambda2(
    val kind: Int,
    val target: Any
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> StartFocus(target as FocusViewModel)
            1 -> GeneralTool.ActionContent(target as () -> Unit)
            else -> OpenUI(target as (Any?) -> Unit)
        }
    }
}

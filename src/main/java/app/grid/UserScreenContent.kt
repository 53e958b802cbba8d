/*
 * Builds the user screen's composable content in two nested layers chosen by index: any index
 * other than 0 applies the app theme and inside it runs index 0, which renders the user UI with a
 * ViewModel and five menu callbacks. Both layers skip themselves when Compose reports nothing
 * changed, and bracket their work with trace events only while tracing is on.
 */
package app.grid

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.theme.WidgetTheme
import app.ui.compose.UserUI
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import com.callato.widget.ui.activity.UserActivity

class UserScreenContent(
    private val activity: UserActivity,
    private val index: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // Masked change flags equal to 2 with a skipping composer mean no forced or
                // pending change, so the group is reused; e.g. changed = 3 masks to 3 and
                // recomposes.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2089845894, changed, -1,
                            "com.callato.widget.ui.activity.UserActivity.onCreate.<anonymous>.<anonymous> (UserActivity.kt:24)"
                        )
                    }
                    // viewModel() resolves from the current ViewModelStoreOwner, and the callbacks
                    // map to back, city, focus record, about and feedback in that order.
                    val c: @Composable () -> Unit = { UserUI(
                        viewModel(),
                        UserMenuAction(activity, 0),
                        UserMenuAction(activity, 1),
                        UserMenuAction(activity, 2),
                        UserMenuAction(activity, 3),
                        UserMenuAction(activity, 4),
                    ) }
                    (c as (Composer, Int) -> Unit)(
                        composer,
                        0,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            136433908, changed, -1,
                            "com.callato.widget.ui.activity.UserActivity.onCreate.<anonymous> (UserActivity.kt:23)"
                        )
                    }
                    // Theme content is a keyed composable lambda wrapping a new index-0 instance,
                    // using the same key as that branch's trace event.
                    val t: @Composable () -> Unit = { WidgetTheme(
                        { composableLambda(currentComposer, -2089845894, true, UserScreenContent(activity, 0))(currentComposer, 0) }) }
                    (t as (Composer, Int) -> Unit)(
                        composer,
                        6
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}

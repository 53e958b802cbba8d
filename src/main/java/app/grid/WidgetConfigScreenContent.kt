/*
 * Provides the widget configuration screen's composable content in two layers chosen by index: any
 * non-zero index wraps the app theme around a keyed lambda running index 0, and index 0 shows the
 * widget settings UI. Each layer skips when Compose reports no change and emits trace events only
 * while tracing is active.
 */
package app.grid

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.theme.WidgetTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import com.callato.widget.ui.activity.WidgetConfigActivity

class WidgetConfigScreenContent(
    private val activity: WidgetConfigActivity,
    private val index: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // A change mask of 2 with skipping allowed means the previous output stands; e.g.
                // changed = 0 masks to 0, so the body still runs.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1862854844, changed, -1,
                            "com.callato.widget.ui.activity.WidgetConfigActivity.onCreate.<anonymous>.<anonymous> (WidgetConfigActivity.kt:81)"
                        )
                    }
                    // The settings UI gets the ViewModel for the current owner plus two callbacks;
                    // the MultiActionCallback with index 6 finishes the WidgetConfigActivity.
                    val c: @Composable () -> Unit = { WidgetSetUI(
                        viewModel(),
                        MultiActionLambda(
                            activity,
                            4
                        ),
                        MultiActionCallback(
                            activity,
                            6
                        ),
                    ) }
                    (c as (Composer, Int) -> Unit)(
                        composer,
                        0,
                    )
                    // Trace end is emitted only when tracing is active, matching the conditional
                    // start above.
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
                            1230190782, changed, -1,
                            "com.callato.widget.ui.activity.WidgetConfigActivity.onCreate.<anonymous> (WidgetConfigActivity.kt:80)"
                        )
                    }
                    // The key given to composableLambda matches the index-0 trace key, and a fresh
                    // index-0 instance wraps the same activity.
                    val t: @Composable () -> Unit = { WidgetTheme(
                        { composableLambda(currentComposer, -1862854844, true, WidgetConfigScreenContent(activity, 0))(currentComposer, 0) }) }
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

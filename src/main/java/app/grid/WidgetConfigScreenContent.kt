package app.grid

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.theme.WidgetTheme
import com.callato.widget.ui.activity.WidgetConfigActivity

/**
 * Composable body of widget configuration: index 0 draws the screen, and any other index wraps
 * index 0 in the theme.
 */
class WidgetConfigScreenContent(
    private val activity: WidgetConfigActivity,
    private val index: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // Skip only when no argument changed and skipping is allowed.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1862854844, changed, -1,
                            "com.callato.widget.ui.activity.WidgetConfigActivity.onCreate.<anonymous>.<anonymous> (WidgetConfigActivity.kt:81)"
                        )
                    }
                    // Both callbacks are built again on each recomposition, unlike the remembered
                    // one in WidgetScreenContent. MultiActionCallback index 6 finishes this
                    // activity.
                    MinuteConstraint.Screen(
                        null,
                        MultiActionLambda(
                            activity,
                            4
                        ),
                        MultiActionCallback(
                            activity,
                            6
                        ),
                        composer,
                        0,
                        1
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
                            1230190782, changed, -1,
                            "com.callato.widget.ui.activity.WidgetConfigActivity.onCreate.<anonymous> (WidgetConfigActivity.kt:80)"
                        )
                    }
                    // This key is the same one index 0 uses for its trace event.
                    WidgetTheme.ThemedContent(
                        composableLambda(composer, -1862854844, true, WidgetConfigScreenContent(activity, 0)),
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

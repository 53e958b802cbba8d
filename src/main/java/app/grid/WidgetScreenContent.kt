/*
 * Produces the widget activity's composable content in two layers chosen by index: any non-zero
 * index applies the app theme around a keyed lambda running index 0, and index 0 shows the general
 * tool screen with a back callback. Both layers skip when Compose reports no change and trace only
 * while tracing is on.
 */
package app.grid

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.theme.WidgetTheme
import app.collections.GeneralTool
import app.collections.Screen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.callato.widget.ui.activity.WidgetActivity

class WidgetScreenContent(
    private val activity: WidgetActivity,
    private val index: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1302323000, changed, -1,
                            "com.callato.widget.ui.activity.WidgetActivity.onCreate.<anonymous>.<anonymous> (WidgetActivity.kt:17)"
                        )
                    }
                    // 以 activity 为键记住返回回调
                    composer.startReplaceableGroup(1157296644)
                    // The stored callback is replaced only when the activity differs or the slot
                    // still holds Composer.Empty, so recompositions pass the same instance.
                    val activityChanged = composer.changed(activity)
                    var onBack = composer.rememberedValue()
                    if (activityChanged || onBack == Composer.Empty) {
                        // Index 5 of MultiActionCallback finishes the WidgetActivity, so back
                        // closes this screen.
                        onBack = MultiActionCallback(activity, 5)
                        composer.updateRememberedValue(onBack)
                    }
                    // Must pair with startReplaceableGroup, or the composer's group structure goes
                    // out of balance.
                    composer.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    val c: @Composable () -> Unit = { GeneralTool.Screen(onBack as () -> Any?) }
                    (c as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                // Masked flags of 2 while skipping reuse the last output; e.g. changed = 6 masks
                // to 2, so a skipping composer skips.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1117202754, changed, -1,
                            "com.callato.widget.ui.activity.WidgetActivity.onCreate.<anonymous> (WidgetActivity.kt:16)"
                        )
                    }
                    // The themed content invokes a keyed composable lambda whose key equals the
                    // index-0 trace key.
                    val t: @Composable () -> Unit = { WidgetTheme(
                        { composableLambda(currentComposer, -1302323000, true, WidgetScreenContent(activity, 0))(currentComposer, 0) }) }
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

/*
 * Renders the About screen in two layers: a caseIndex other than 0 wraps the content in
 * WidgetTheme and, inside it, calls a case-0 instance through composableLambda. Case 0 builds the
 * back and rating callbacks and passes them to aboutUi. Each layer reads the Composer and the
 * changed bitmask from the untyped invoke arguments. Each layer skips its body when the inputs are
 * unchanged and the composer allows skipping, and it emits trace events only while tracing is
 * active.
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
import com.callato.widget.ui.activity.AboutActivity
import kotlin.jvm.internal.Lambda

/**
 * caseIndex selects which layer this instance draws. activity is the object that both remembered
 * callbacks are bound to and keyed on.
 */
class AboutComposableLambda(
    private val activity: AboutActivity,
    private val caseIndex: Int,
) : Function2<Any?, Any?, Unit>, Lambda<Unit>(2) {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        // p1 must be a Composer and p2 a Number holding the changed bitmask, or these casts throw
        // ClassCastException.
        val composer = p1 as Composer
        val changedFlags = (p2 as Number).toInt()
        when (caseIndex) {
            0 -> {
                // Masking with 0xb keeps the bits Compose uses to mark parameter changes. A result
                // of 2 together with composer.skipping means nothing changed, so the group is
                // skipped and the output from the previous pass stays on screen.
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1496176558,
                            changedFlags,
                            -1,
                            "com.callato.widget.ui.activity.AboutActivity.onCreate.<anonymous>.<anonymous> (AboutActivity.kt:70)",
                        )
                    }
                    // Both callbacks are remembered per activity instance
                    composer.startReplaceableGroup(1157296644)
                    // changed(activity) is true when the activity differs from the one recorded in
                    // the previous pass. In that case, or on the first pass when the slot still
                    // holds Composer.Empty, a new MultiActionCallback is created and stored.
                    val backChanged = composer.changed(activity)
                    var onBackClick = composer.rememberedValue()
                    if (backChanged || onBackClick === Composer.Empty) {
                        onBackClick = MultiActionCallback(activity, 0)
                        composer.updateRememberedValue(onBackClick)
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1157296644)
                    val ratingChanged = composer.changed(activity)
                    var onRatingClick = composer.rememberedValue()
                    if (ratingChanged || onRatingClick === Composer.Empty) {
                        // MultiActionLambda case 0 starts an Intent for the class it receives,
                        // which is why this value is cast to (Class<*>) -> Unit further down.
                        onRatingClick = MultiActionLambda(activity, 0)
                        composer.updateRememberedValue(onRatingClick)
                    }
                    composer.endReplaceableGroup()
                    // Remembered values come back from the slot table as Any?, so both are cast to
                    // function types before aboutUi receives them.
                    val c: @Composable () -> Unit = { aboutUi(onBackClick as () -> Unit, onRatingClick as (Class<*>) -> Unit) }
                    (c as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -935000244,
                            changedFlags,
                            -1,
                            "com.callato.widget.ui.activity.AboutActivity.onCreate.<anonymous> (AboutActivity.kt:69)",
                        )
                    }
                    // The body is wrapped with composableLambda under a fixed key with tracking
                    // enabled, and it constructs this same class with caseIndex 0. That makes one
                    // class serve as both the theme shell and the screen body.
                    val t: @Composable () -> Unit = { WidgetTheme(
                        { composableLambda(currentComposer, -1496176558, true, AboutComposableLambda(activity, 0))(currentComposer, 0) }) }
                    (t as (Composer, Int) -> Unit)(
                        composer,
                        6,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}

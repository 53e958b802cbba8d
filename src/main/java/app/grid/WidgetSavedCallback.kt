/*
 * Adapts WidgetCallbackRunner to a one-argument callback: the argument is ignored, and each call
 * runs a new runner built from the stored fields.
 */
package app.grid

/**
 * Runs once a widget's config row is saved: WidgetCallbackRunner [index] with the same [target] and
 * [value] (0: return RESULT_OK, store the chosen style, draw the widget and close the configuration).
 */
class WidgetSavedCallback(private val index: Int, private val target: Any?, private val value: Any?) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        WidgetCallbackRunner(index, target, value)()
    }
}

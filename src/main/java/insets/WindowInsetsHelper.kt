/*
 * Pads an activity's content view by the system bar insets each time insets are dispatched to it.
 */
package insets

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Keeps a view-based page clear of the system bars: their insets become the content view's padding. */
object WindowInsetsHelper {
    @JvmStatic
    fun apply(activity: Activity) {
        // If the activity has no content view, no listener is installed.
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The padding is replaced, not added to, so any padding set earlier on the content
            // view is overwritten.
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }
}

/*
 * Tracks activity lifecycle across the app, keeping AppGlobals' top activity and started-activity
 * count current and switching each overlay in OverlayRegistry on or off by its ShowPattern. On
 * resume, BACKGROUND overlays are hidden and the others that are not CURRENT_ACTIVITY are shown
 * unless the resumed activity is filtered out. On stop, this runs only when the activity is
 * finishing or no activity is left started; then overlays attached to that activity's window are
 * marked hidden, and non-CURRENT_ACTIVITY overlays are set by whether they may stay up in the
 * background.
 */
package app.overlay

import com.lzf.easyfloat.enums.ShowPattern
import floatwindow.OverlayRegistry
import com.callato.widget.AppGlobals
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View

class OverlayLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppGlobals.topActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Checking for a match first keeps the reference when an older activity is destroyed after
        // a newer one was created.
        if (activity == AppGlobals.topActivity) {
            AppGlobals.topActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        for ((tag, info) in OverlayRegistry.overlays) {
            val config = info.config
            when (config.showPattern) {
                ShowPattern.CURRENT_ACTIVITY -> { }
                ShowPattern.BACKGROUND -> {
                    AppGlobals.setOverlayVisible(tag, false)
                }
                else -> {
                    if (config.needShow) {
                        val name = activity.componentName.className
                        // Example: if filterSet holds the resumed activity's full class name, the
                        // overlay is hidden there; in any other activity it is shown.
                        val visible = !config.filterSet.contains(name)
                        AppGlobals.setOverlayVisible(tag, visible)
                    }
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        // Paired with the decrement in onActivityStopped; a count of zero or below is read there
        // as the app having gone to the background.
        AppGlobals.startedActivityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        AppGlobals.startedActivityCount--

        if (activity.isFinishing || AppGlobals.startedActivityCount <= 0) {
            for ((tag, info) in OverlayRegistry.overlays) {
                // A matching window token means the overlay was attached to the finishing
                // activity's window.
                if (activity.isFinishing && info.params.token != null) {
                    val token = activity.window?.decorView?.windowToken
                    if (info.params.token == token) {
                        OverlayRegistry.setHidden(tag, true)
                    }
                }
                val config = info.config
                when {
                    AppGlobals.startedActivityCount > 0 -> { }
                    config.showPattern == ShowPattern.CURRENT_ACTIVITY -> { }
                    else -> {
                        // FOREGROUND overlays become GONE in the background; the others stay
                        // VISIBLE only when needShow is set.
                        val keepVisible = config.showPattern != ShowPattern.FOREGROUND && config.needShow
                        val registeredConfig = OverlayRegistry.overlays[tag]?.config
                        val needShow = registeredConfig?.needShow ?: true
                        OverlayRegistry.find(tag)?.setVisible(if (keepVisible) View.VISIBLE else View.GONE, needShow)
                    }
                }
            }
        }
    }
}

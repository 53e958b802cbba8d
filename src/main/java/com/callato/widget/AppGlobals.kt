/*
 * Keeps process-wide mutable fields that any code may read and set, plus two helpers. One shows or
 * hides a registered floating window by tag; the other starts a suspend block on the main
 * dispatcher in a new scope that nothing here keeps or cancels.
 */
package com.callato.widget

import android.app.Activity
import android.view.View
import app.util.PrefsStore
import floatwindow.OverlayRegistry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The app's shared runtime state: the prefs store that MyApplication sets up ([prefsStore]), the
 * number of started activities ([startedActivityCount]) and the activity on top ([topActivity]),
 * both kept by app.overlay.OverlayLifecycleCallbacks.
 */
object AppGlobals {
    @JvmField
    var prefsStore: PrefsStore? = null

    /**
     * Goes up and down with activity starts and stops, so 0 means no activity is started.
     */
    @JvmField
    var startedActivityCount: Int = 0

    /**
     * Can be null when no activity is on top; readers must check before use.
     */
    @JvmField
    var topActivity: Activity? = null

    /** Shows or hides the floating window with this tag, keeping whether it follows the activities. */
    @JvmStatic
    fun setOverlayVisible(tag: String, visible: Boolean) {
        // An unknown tag finds nothing, and then the call does nothing. visible maps to VISIBLE,
        // otherwise GONE, and the window's current needShow is passed along unchanged.
        OverlayRegistry.find(tag)?.let {
            it.setVisible(if (visible) View.VISIBLE else View.GONE, it.config.needShow)
        }
    }

    /** Starts [task], a suspend block such as app.grid.FocusRecordStatsTask, on the main thread. */
    @Suppress("UNCHECKED_CAST")
    fun launchOnMain(task: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        CoroutineScope(Dispatchers.Main).launch(block = task as suspend CoroutineScope.() -> Unit)
}

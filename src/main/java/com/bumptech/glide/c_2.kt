package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.View
import app.util.PrefsStore
import floatwindow.OverlayRegistry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The app's shared runtime state, under the name the code reaches it by: the prefs store that
 * MyApplication sets up ([a_4]), the number of started activities ([b]) and the activity on top ([c]),
 * both kept by app.overlay.OverlayLifecycleCallbacks.
 */
object c_2 {
    @JvmField
    var a_4: PrefsStore? = null

    @JvmField
    var b: Int = 0

    @JvmField
    var c: Activity? = null

    /** Keeps [e] (thrown while closing) with [th], the failure being handled. */
    fun b(th: Throwable, e: Throwable) = th.addSuppressed(e)

    /** The smaller of [a] and [b]. */
    fun g(a: Float, b: Float): Float = Math.min(a, b)

    /** Whether the app may draw floating windows over other apps (the overlay permission). */
    @JvmStatic
    fun e(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** Shows or hides the floating window with this tag, keeping whether it follows the activities. */
    @JvmStatic
    fun t(tag: String, visible: Boolean) {
        OverlayRegistry.find(tag)?.let {
            it.setVisible(if (visible) View.VISIBLE else View.GONE, it.config.needShow)
        }
    }

    /** Starts [task], a suspend block such as app.grid.FocusRecordStatsTask, on the main thread. */
    @Suppress("UNCHECKED_CAST")
    fun c(task: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        CoroutineScope(Dispatchers.Main).launch(block = task as suspend CoroutineScope.() -> Unit)
}

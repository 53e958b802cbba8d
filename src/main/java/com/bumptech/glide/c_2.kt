package com.bumptech.glide

import android.app.Activity
import app.util.PrefsStore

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
}

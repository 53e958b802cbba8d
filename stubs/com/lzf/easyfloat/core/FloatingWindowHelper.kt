// Stand-in for EasyFloat's FloatingWindowHelper, which is not served: one floating window, added
// to, updated in and removed from the WindowManager.
package com.lzf.easyfloat.core

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.widget.ParentFrameLayout
import floatwindow.OverlayRegistry
import com.lzf.easyfloat.data.FloatConfig

class FloatingWindowHelper(val context: Context, val config: FloatConfig) {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val layoutParams = WindowManager.LayoutParams()
    lateinit var view: ParentFrameLayout

    /** Adds the window; false (and nothing added) when the WindowManager refuses it. */
    fun create(): Boolean {
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = if (config.gravity == 0) Gravity.START or Gravity.TOP else config.gravity or Gravity.TOP
        layoutParams.x = config.offsetPair.first
        layoutParams.y = config.offsetPair.second
        view = config.layoutFactory?.invoke(context, config) ?: ParentFrameLayout(context, config)
        val content = config.layoutView
            ?: LayoutInflater.from(context).inflate(config.layoutId!!, view, false)
        view.addView(content)
        try {
            windowManager.addView(view, layoutParams)
        } catch (e: Exception) {
            callbacks()?.createdCallback?.invoke(false, e.toString(), null)
            return false
        }
        config.enabled = true
        OverlayRegistry.overlays[tag()] = this
        config.floatAnimator?.enter(view)
        callbacks()?.createdCallback?.invoke(true, "", content)
        return true
    }

    /** Shows or hides the window; [needShow] is whether it keeps following the activities. */
    fun applyVisibility(visibility: Int, needShow: Boolean) {
        config.needShow = needShow
        view.visibility = visibility
        config.enabled = visibility == View.VISIBLE
    }

    /** Removes the window and tells the dismissed callback. */
    fun remove(force: Boolean = false) {
        if (OverlayRegistry.overlays.remove(tag(), this)) {
            if (force) windowManager.removeViewImmediate(view) else windowManager.removeView(view)
            config.enabled = false
            callbacks()?.dismissCallback?.invoke()
        }
    }

    private fun tag() = config.floatTag ?: DEFAULT_TAG

    private fun callbacks() = config.floatCallbacks?.callbackBuilder ?: config.floatCallbacks

    companion object {
        /** The tag of a window created without one. */
        const val DEFAULT_TAG = "default"
    }
}

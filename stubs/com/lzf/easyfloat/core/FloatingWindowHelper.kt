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

/**
 * Unlike EasyFloat's helper, this one never reads sidePattern, showPattern or filterSet and
 * installs no touch handling. It only adds, shows, hides and removes the window, so it never drags
 * the window or sticks it to a side.
 */
class FloatingWindowHelper(val context: Context, val config: FloatConfig) {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val params = WindowManager.LayoutParams()
    lateinit var frameLayout: ParentFrameLayout

    /** Adds the window; false (and nothing added) when the WindowManager refuses it. */
    fun createWindow(): Boolean {
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        params.format = PixelFormat.RGBA_8888
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = if (config.gravity == 0) Gravity.START or Gravity.TOP else config.gravity or Gravity.TOP
        params.x = config.offsetPair.first
        params.y = config.offsetPair.second
        frameLayout = config.layoutFactory?.invoke(context, config)
            ?: ParentFrameLayout(context, config)
        val content = config.layoutView
            ?: LayoutInflater.from(context).inflate(config.layoutId!!, frameLayout, false)
        frameLayout.addView(content)
        try {
            windowManager.addView(frameLayout, params)
        } catch (e: Exception) {
            callbacks()?.createdCallback?.invoke(false, e.toString(), null)
            return false
        }
        config.enabled = true
        OverlayRegistry.overlays[tag()] = this
        config.floatAnimator?.enter(frameLayout)
        callbacks()?.createdCallback?.invoke(true, "", content)
        return true
    }

    /** Shows or hides the window; [needShow] is whether it keeps following the activities. */
    fun setVisible(visibility: Int, needShow: Boolean) {
        config.needShow = needShow
        frameLayout.visibility = visibility
        config.enabled = visibility == View.VISIBLE
    }

    /** Removes the window and tells the dismissed callback. */
    fun remove(force: Boolean = false) {
        if (OverlayRegistry.overlays.remove(tag(), this)) {
            if (force) windowManager.removeViewImmediate(frameLayout)
            else windowManager.removeView(frameLayout)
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

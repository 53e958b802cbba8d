// Stand-in for EasyFloat's EasyFloat (not served): its Builder, which collects a window's config and
// then creates the window or reports why it could not, and its companion, which closes a floating
// window by its tag.
package com.lzf.easyfloat

import android.content.Context
import com.lzf.easyfloat.core.FloatingWindowHelper
import com.lzf.easyfloat.data.FloatConfig
import floatwindow.OverlayRegistry

class EasyFloat {
    class Builder(private val context: Context) {
        val config = FloatConfig()

        /** Tells the created callback that no window was made, and why. */
        fun reportFailure(msg: String) {
            (config.floatCallbacks?.callbackBuilder ?: config.floatCallbacks)
                ?.createdCallback?.invoke(false, msg, null)
        }

        /** Adds the window, unless one with the same tag is shown already. */
        fun createWindow() {
            if (OverlayRegistry.find(config.floatTag) != null) {
                reportFailure("Tag exception. You need to set different EasyFloat tag.")
            } else {
                FloatingWindowHelper(context, config).createWindow()
            }
        }
    }

    companion object {
        /** Removes the window with this tag, if shown; [force] skips waiting for the view to go. */
        fun dismiss(tag: String?, force: Boolean) {
            OverlayRegistry.find(tag)?.remove(force)
        }
    }
}

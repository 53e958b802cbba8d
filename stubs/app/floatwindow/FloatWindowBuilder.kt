// Stand-in for EasyFloat's EasyFloat.Builder (not served): collects a window's config, then creates
// the window or reports why it could not.
package app.floatwindow

import android.content.Context
import app.overlaywindow.OverlayInfo
import floatwindow.OverlayRegistry
import overlay.OverlayConfig

class FloatWindowBuilder(private val context: Context) {
    val config = OverlayConfig()

    /** Tells the created callback that no window was made, and why. */
    fun reportFailure(msg: String) {
        (config.callbacks?.callbackBuilder ?: config.callbacks)?.createdCallback?.invoke(false, msg, null)
    }

    /** Adds the window, unless one with the same tag is shown already. */
    fun createWindow() {
        if (OverlayRegistry.find(config.tag) != null) {
            reportFailure("Tag exception. You need to set different EasyFloat tag.")
        } else {
            OverlayInfo(context, config).create()
        }
    }
}

// Stand-in for EasyFloat's EasyFloat companion (not served): closes a floating window by its tag.
package app.widget.dialog2

import floatwindow.OverlayRegistry

object OverlayManager {
    /** Removes the window with this tag, if shown; [force] skips waiting for the view to go. */
    fun dismiss(tag: String?, force: Boolean) {
        OverlayRegistry.find(tag)?.remove(force)
    }
}

// Stand-in for EasyFloat's FloatingWindowManager (the companion: every floating window by its tag)
// and its FloatCallbacks / FloatCallbacks.Builder (an instance: the callbacks of one window; kind 1
// holds the builder, kind 5 is the builder with the created and dismissed callbacks). EasyFloat is
// not served; the app names all of these OverlayRegistry.
package floatwindow

import android.view.View
import com.lzf.easyfloat.core.FloatingWindowHelper
import java.util.concurrent.ConcurrentHashMap

class OverlayRegistry(val kind: Int) {
    var callbackBuilder: OverlayRegistry? = null
    /** (created, message, the window's content view): told when a window is created or fails. */
    var createdCallback: ((Boolean, String, View?) -> Unit)? = null
    /** Told when a window is removed. */
    var dismissCallback: (() -> Unit)? = null

    companion object {
        /** The windows shown now, by tag (safe to change while the app iterates it). */
        val overlays = ConcurrentHashMap<String, FloatingWindowHelper>()

        fun find(tag: String?): FloatingWindowHelper? = overlays[tag ?: FloatingWindowHelper.DEFAULT_TAG]

        fun findByTag(tag: String?): FloatingWindowHelper? = find(tag)

        /** Removes the window with this tag (its window token is going away). */
        fun setHidden(tag: String?, force: Boolean) {
            find(tag)?.remove(force)
        }
    }
}

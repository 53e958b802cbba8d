// Stand-in for EasyFloat's FloatConfig (com.lzf.easyfloat.data.FloatConfig), which is not served:
// the settings of one floating window, with the members the app reads and writes.
package com.lzf.easyfloat.data

import android.content.Context
import android.view.View
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.widget.ParentFrameLayout
import floatwindow.OverlayRegistry

class FloatConfig(
    /** The window's tag: OverlayRegistry finds, shows, hides and removes the window by it. */
    var floatTag: String? = null,
) {
    var layoutId: Int? = null
    var layoutView: View? = null
    /** Makes the window's root layout; without it the root is a plain ParentFrameLayout. */
    var layoutFactory: ((Context, FloatConfig) -> ParentFrameLayout?)? = null
    var sidePattern: SidePattern = SidePattern.DEFAULT
    var showPattern: ShowPattern = ShowPattern.CURRENT_ACTIVITY
    var gravity: Int = 0
    var offsetPair: Pair<Int, Int> = Pair(0, 0)
    var floatAnimator: DefaultAnimator? = null
    var floatCallbacks: OverlayRegistry? = null
    /** Whether the window follows the activities (hidden over those in [filterSet]). */
    var needShow: Boolean = true
    val filterSet: MutableSet<String> = mutableSetOf()
    /** Whether the window is added and visible. */
    var enabled: Boolean = false
}

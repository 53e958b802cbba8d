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
    var tag: String? = null,
) {
    var layoutId: Int? = null
    var layoutView: View? = null
    /** Makes the window's root layout; without it the root is a plain ParentFrameLayout. */
    var layoutFactory: ((Context, FloatConfig) -> ParentFrameLayout?)? = null
    var sideMode: SidePattern = SidePattern.DEFAULT
    var showMode: ShowPattern = ShowPattern.CURRENT_ACTIVITY
    /** The show mode, under the name the lifecycle callbacks read it by. */
    val state: ShowPattern get() = showMode
    var gravity: Int = 0
    var offset: Pair<Int, Int> = Pair(0, 0)
    var animator: DefaultAnimator? = null
    var callbacks: OverlayRegistry? = null
    /** Whether the window follows the activities (hidden over those in [activityClassNames]). */
    var restrictToActivities: Boolean = true
    val activityClassNames: MutableSet<String> = mutableSetOf()
    /** Whether the window is added and visible. */
    var enabled: Boolean = false
}

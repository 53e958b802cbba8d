/*
 * A singleton that can be passed wherever a (FrameLayout) -> Unit callback is expected.
 */
package app.splash

import android.widget.FrameLayout

// 默认不对容器做任何处理
object FrameLayoutInit : (FrameLayout) -> Unit {
    override fun invoke(frameLayout: FrameLayout) {
    }
}

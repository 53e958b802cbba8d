// Stand-in for EasyFloat's DefaultAnimator (com.lzf.easyfloat.anim, not served): the window's
// entrance animation.
package com.lzf.easyfloat.anim

import android.view.View

class DefaultAnimator {
    /** Fades the newly added window in. */
    fun enter(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(300).start()
    }

    companion object {
        val INSTANCE = DefaultAnimator()
    }
}

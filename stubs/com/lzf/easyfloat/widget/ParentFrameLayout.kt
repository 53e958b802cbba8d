// Stand-in for EasyFloat's ParentFrameLayout (not served): the root layout of a floating window,
// holding the window's content view.
package com.lzf.easyfloat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lzf.easyfloat.data.FloatConfig

/**
 * Adds nothing to FrameLayout; EasyFloat's ParentFrameLayout also intercepts touches to drag the
 * window.
 */
open class ParentFrameLayout(
    context: Context,
    val config: FloatConfig,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)

/*
 * Converts a pixel count to dp using the display density of the given context.
 */
package util

import android.content.Context

/**
 * Example: 3 px at density 2.0 gives 1.5 + 0.5 = 2.0. The result stays a Float and is not rounded
 * here.
 */
fun pxToDp(px: Int, context: Context): Float {
    val density = context.resources.displayMetrics.density
    // A density of zero or below is treated as 1 to avoid dividing by it.
    return px / (if (density <= 0.0f) 1.0f else density) + 0.5f
}

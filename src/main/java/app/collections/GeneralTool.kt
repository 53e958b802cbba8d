package app.collections

import android.app.Application

/** App-wide helpers; [Info] is the application, set by MyApplication before any screen shows. */
object GeneralTool {
    @JvmField
    var Info: Application? = null

    /** Offset in ms added to the system clock by the text clocks; nothing sets it, so clocks show system time. */
    @JvmField
    var timeOffset: Long = 0

    /** Compares two values, null first (LengthComparator's order). */
    @JvmStatic
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = compareValues(a, b)
}

package app.collections

import android.app.Application

/** App-wide helpers; [Info] is the application, set by MyApplication before any screen shows. */
object GeneralTool {
    @JvmField
    var Info: Application? = null

    /** Offset in ms added to the system clock by the text clocks; nothing sets it, so clocks show system time. */
    @JvmField
    var timeOffset: Long = 0

    /** A fixed-size list of the given items, in order (the float clocks' list). */
    @JvmStatic
    fun <T> asList(vararg items: T): List<T> = items.asList()
}

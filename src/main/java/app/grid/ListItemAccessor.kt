/*
 * Acts as a per-index function over a list: it converts the Any? argument to an Int and reads
 * items at that position.
 */
package app.grid

import kotlin.jvm.internal.Lambda

class ListItemAccessor(
    private val items: List<*>,
    private val caseIndex: Int,
) : Function1<Any?, Any?>, Lambda<Any?>(1) {
    override fun invoke(index: Any?): Any? {
        // Every branch does the same work whatever caseIndex is. The item is read and dropped, and
        // the result is always null. A non-number argument throws ClassCastException and an
        // out-of-range index throws IndexOutOfBoundsException, so only the read's exceptions reach
        // the caller.
        return when (caseIndex) {
            0 -> {
                val location = (index as Number).toInt()
                items[location]
                null
            }
            1 -> {
                val radioData = (index as Number).toInt()
                items[radioData]
                null
            }
            2 -> {
                val location = (index as Number).toInt()
                items[location]
                null
            }
            3 -> {
                val record = (index as Number).toInt()
                items[record]
                null
            }
            4 -> {
                val kClass = (index as Number).toInt()
                items[kClass]
                null
            }
            5 -> {
                val kClass = (index as Number).toInt()
                items[kClass]
                null
            }
            6 -> {
                val location = (index as Number).toInt()
                items[location]
                null
            }
            else -> {
                val aspectItem = (index as Number).toInt()
                items[aspectItem]
                null
            }
        }
    }
}

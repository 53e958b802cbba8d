package heap

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import timer.FocusTimerContent
import timer.FocusTimerEffect

/**
 * Binary min-heap; each element keeps its own position in [items] up to date.
 */
open class BinaryHeap {
    @JvmField
    var items: Array<FocusTimerEffect?>? = null

    @Volatile
    private var _size = 0

    fun add(item: FocusTimerEffect) {
        // Fails with ClassCastException unless this heap is a FocusTimerContent, and the element
        // is linked to the heap before it is stored.
        item.setHeap(this as FocusTimerContent)
        var i = this.items
        if (i == null) {
            i = arrayOfNulls(4)
            this.items = i
        } else if (SIZE_UPDATER.get(this) >= i.size) {
            i = i.copyOf(SIZE_UPDATER.get(this) * 2)
            this.items = i
        }
        val size = SIZE_UPDATER.get(this)
        SIZE_UPDATER.set(this, size + 1)
        i[size] = item
        item.index = size
        siftUp(size)
    }

    // Moves the last element into the freed slot, restores the heap order
    // and returns the detached element.
    fun removeAt(index: Int): FocusTimerEffect {
        val heapArray = items!!
        // Shrinking first makes the size equal the index of the last element, which swap moves
        // into the freed slot.
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1)
        var i = index
        if (i < SIZE_UPDATER.get(this)) {
            swap(i, SIZE_UPDATER.get(this))
            val j = (i - 1) / 2
            // The parent of slot i is (i - 1) / 2, so 5 maps to 2. A moved element smaller than
            // its parent sifts up, otherwise it sifts down.
            if (i > 0) {
                if (heapArray[i]!!.compareTo(heapArray[j]!!) < 0) {
                    swap(i, j)
                    siftUp(j)
                    return removeLastOrNull(heapArray)
                }
            }
            while (true) {
                var k = i * 2 + 1
                if (k >= SIZE_UPDATER.get(this)) break
                var k2 = k + 1
                if (k2 < SIZE_UPDATER.get(this)) {
                    // Descend toward the smaller child so the min-heap order holds.
                    if (heapArray[k2]!!.compareTo(heapArray[k]!!) < 0) {
                        k = k2
                    }
                }
                if (heapArray[i]!!.compareTo(heapArray[k]!!) <= 0) break
                swap(i, k)
                i = k
            }
        }
        return removeLastOrNull(heapArray)
    }

    private fun removeLastOrNull(heapArray: Array<FocusTimerEffect?>): FocusTimerEffect {
        val result = heapArray.get(SIZE_UPDATER.get(this))!!
        result.setHeap(null)
        result.index = -1
        heapArray.set(SIZE_UPDATER.get(this), null)
        return result
    }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val array = items!!
            val parentIndex = (i - 1) / 2
            if (array.get(parentIndex)!!.compareTo(array.get(i)!!) <= 0) return
            swap(i, parentIndex)
            i = parentIndex
        }
    }

    fun swap(i: Int, j: Int) {
        val array = items!!
        val atJ = array.get(j)!!
        val atI = array.get(i)!!
        array.set(i, atJ)
        array.set(j, atI)
        // Both elements' index fields follow the move, keeping them in sync with the array.
        atJ.index = i
        atI.index = j
    }

    companion object {
        @JvmField
        val SIZE_UPDATER: AtomicIntegerFieldUpdater<BinaryHeap> =
            AtomicIntegerFieldUpdater.newUpdater(
                BinaryHeap::class.java, "_size"
            )
    }
}

/*
 * Computes the lazy-grid span for the item at an index by reading the AspectItem at that position
 * and wrapping its span in GridItemSpan.
 */
package app.grid

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.style.AspectItem
import kotlin.jvm.internal.Lambda

class GridItemSpanLambda(
    private val items: List<*>,
    private val caseIndex: Int,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan>, Lambda<GridItemSpan>(2) {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan {
        // Both branches compute the same span, so caseIndex has no effect on the result. An index
        // outside items throws, and an element that is not an AspectItem throws
        // ClassCastException.
        return when (caseIndex) {
            0 -> {
                val aspectItem = items[index] as AspectItem;
                GridItemSpan(aspectItem.span)
            }
            else ->
                {
                    val aspectItem = items[index] as AspectItem;
                    GridItemSpan(aspectItem.span)
                }
        }
    }
}

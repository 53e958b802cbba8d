/*
 * Fills a lazy grid with one cell per element of the list held in state. Span, content type and
 * cell body are built by helper callables, each given variant 0.
 */
package app.grid

import android.app.Activity

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState

class GridContentBuilder(private val state: MutableState<Any?>, val onItemClick: ((Any?) -> Unit)?, private val activity: Activity) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        val scope = receiver as LazyGridScope
        // state must hold a List, or this cast throws; the count is read again each time this
        // builder runs.
        val items = state.value as List<*>
        scope.items(
            count = items.size,
            key = null,
            span = GridItemSpanLambda(items, 0),
            contentType = ListItemAccessor(items, 0),
            itemContent = { index ->
                GridItemContent(0, this@GridContentBuilder.onItemClick, activity, items).invoke(this, index)
            }
        )
    }
}

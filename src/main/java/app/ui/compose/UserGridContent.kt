/*
 * Supplies the grid's item content. On each invocation it reads the current list once from the
 * shared state and registers that many items. Span, content type and per-item content are all
 * built from that same snapshot.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import app.grid.GridItemContent
import app.grid.GridItemSpanLambda
import app.grid.ListItemAccessor
import android.app.Activity

class UserGridContent(
    private val gridState: MutableState<List<Any?>>,
    private val dialogState: MutableState<Boolean>,
    private val activity: Activity
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // A single read keeps count, span, content type and item content consistent within this
        // pass.
        val curState = gridState.value
        // A null key makes items keyed by their position in the list.
        scope.items(
            key = null,
            span = GridItemSpanLambda(curState, 1),
            count = curState.size,
            contentType = ListItemAccessor(curState, 6),
            itemContent = { GridItemContent(2, dialogState, activity, curState)(this, it) }
        )
    }
}

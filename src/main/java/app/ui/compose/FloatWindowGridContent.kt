package app.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import app.grid.GridItemContent
import app.grid.ListItemAccessor
import quaderio.ClockItems
import com.callato.widget.ui.activity.viewmodel.FloatWindowViewModel

/**
 * Cells come from ClockItems.list, not from clockItems. The state is only handed to each cell's
 * content.
 */
fun FloatWindowGridContent(clockItems: State<List<clock_item>>, floatWindowViewModel: FloatWindowViewModel) = { it: LazyGridScope ->
    val list = ClockItems.list
    it.items(list.size, contentType = ListItemAccessor(list), itemContent = GridItemContent(clockItems, floatWindowViewModel, list))
}

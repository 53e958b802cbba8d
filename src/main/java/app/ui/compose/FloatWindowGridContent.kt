package app.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import app.grid.GridItemContent
import app.grid.ListItemAccessor
import floatclock.ClockItems
import com.callato.widget.ui.activity.viewmodel.FloatWindowViewModel

/**
 * Cells come from ClockItems.clockItems, not from clockItems, the picked uId, which is only handed
 * to each cell's content.
 */
fun FloatWindowGridContent(clockItems: State<String?>, floatWindowViewModel: FloatWindowViewModel) = { it: LazyGridScope ->
    val list = ClockItems.clockItems
    it.items(list.size, contentType = ListItemAccessor(list, 0)) { index ->
        GridItemContent(1, clockItems, floatWindowViewModel, list)(this, index)
    }
}

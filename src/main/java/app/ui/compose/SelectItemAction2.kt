package app.ui.compose

import androidx.compose.runtime.MutableState
import app.location.Library.Song

// 选择项操作类
data class GroupContentAction(
    val item: Song,
    val selectedItem: MutableState<Song?>
) : () -> Unit {
    /**
     * Data class equality keeps onClick equal across recompositions.
     */
    override fun invoke() {
        selectedItem.value = item
    }
}

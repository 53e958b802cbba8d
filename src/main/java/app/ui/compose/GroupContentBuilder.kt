package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.location.Library.Artist
import app.location.Library.Song

// 分组内容构建器
fun LazyListScope.GroupContentBuilder(
    selectedGroup: MutableState<Artist?>,
    selectedItem: MutableState<Song?>
) {
    // No selected artist gives an empty list.
    val currentSongs = selectedGroup.value?.songs ?: emptyList()
    // The action is a data class, so a new one for the same song equals the old one.
    items(currentSongs) { song ->
        ListItemContent(
            item = song,
            selectedState = selectedItem,
            onClick = GroupContentAction(song, selectedItem)
        )
    }
}

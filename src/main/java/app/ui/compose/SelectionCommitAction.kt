package app.ui.compose

import androidx.compose.runtime.MutableState
import app.location.Library.Album
import app.location.Library.Artist
import app.location.Library.Song
import app.location.Location

// 选中专辑，并通过 onChange 回传当前的分组、项目和专辑名称
data class SelectionCommitAction(
    val album: Album,
    val onChange: ((Location) -> Unit)?,
    val selectedVal: MutableState<Album?>,
    val selectedGroup: MutableState<Artist?>,
    val selectedItem: MutableState<Song?>
) : () -> Unit {
    /**
     * The album is stored before the Location is built, so albumName is the new album's title.
     */
    override fun invoke() {
        val albumState = selectedVal
        albumState.value = album
        // Without onChange only the album state changes.
        if (onChange != null) {
            val artistName = selectedGroup.value?.name
            val songName = selectedItem.value?.title
            val albumName = albumState.value?.title
            // Any field is null when nothing is selected there.
            val location = Location()
            location.province = artistName
            location.city = songName
            location.county = albumName
            onChange.invoke(location)
        }
    }
}

package app.grid

import app.location.Library
import com.callato.widget.ui.activity.CityActivity

/**
 * Sorts albums, songs and tags with LengthComparator levels 0, 1 and 2. Null lists stay null.
 * Sorting finishes before postValue, so observers receive sorted data.
 */
class CityResultHandler(private val activity: CityActivity) : (Library) -> Unit {
  override fun invoke(library: Library) {
    library.albums = library.albums?.sortedWith(LengthComparator(0))
    val albums = library.albums
    if (albums != null) {
      for (album in albums) {
        album.songs = album.songs?.sortedWith(LengthComparator(1))
        val songs = album.songs
        if (songs != null) {
          for (song in songs) {
            song.tags = song.tags?.sortedWith(LengthComparator(2))
          }
        }
      }
    }

    activity.cityViewModel.value.cityName.postValue(library)
  }
}

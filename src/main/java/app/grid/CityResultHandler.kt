package app.grid

import app.location.Library
import com.callato.widget.ui.activity.CityActivity

/**
 * Sorts artists, songs and tags with LengthComparator kinds 2, 1 and 0. Null lists stay null.
 * Sorting finishes before postValue, so observers receive sorted data.
 */
class CityResultHandler(private val activity: CityActivity) : (Library) -> Unit {
  override fun invoke(library: Library) {
    library.artists = library.artists?.sortedWith(LengthComparator(2))
    val albums = library.artists
    if (albums != null) {
      for (album in albums) {
        album.songs = album.songs?.sortedWith(LengthComparator(1))
        val songs = album.songs
        if (songs != null) {
          for (song in songs) {
            song.tags = song.tags?.sortedWith(LengthComparator(0))
          }
        }
      }
    }

    activity.cityViewModel.value.cityName.postValue(library)
  }
}

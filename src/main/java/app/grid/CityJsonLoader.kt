package app.grid

import app.location.CityTree
import com.google.gson.Gson
import com.callato.widget.ui.activity.CityActivity
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Loads the city.json asset as UTF-8 and parses it into CityTree. The stream closes via use, and
 * read or parse errors propagate.
 */
class CityJsonLoader(private val activity: CityActivity) : suspend () -> CityTree {
  override suspend fun invoke(): CityTree {
    val open = activity.assets.open("city.json")
    val text = BufferedReader(InputStreamReader(open, Charsets.UTF_8)).use(BufferedReader::readText)
    return Gson().fromJson(text, CityTree::class.java)
  }
}

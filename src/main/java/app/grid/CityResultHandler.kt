package app.grid

import app.location.CityTree
import com.callato.widget.ui.activity.CityActivity

/**
 * Sorts provinces, cities and counties with LengthComparator kinds 2, 1 and 0. Null lists stay null.
 * Sorting finishes before postValue, so observers receive sorted data.
 */
class CityResultHandler(private val activity: CityActivity) : (CityTree) -> Unit {
  override fun invoke(library: CityTree) {
    library.provinces = library.provinces?.sortedWith(LengthComparator(2))
    val provinces = library.provinces
    if (provinces != null) {
      for (province in provinces) {
        province.cities = province.cities?.sortedWith(LengthComparator(1))
        val cities = province.cities
        if (cities != null) {
          for (city in cities) {
            city.counties = city.counties?.sortedWith(LengthComparator(0))
          }
        }
      }
    }

    activity.cityViewModel.value.cityName.postValue(library)
  }
}

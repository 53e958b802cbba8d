/*
 * Mutable holders with no-argument constructors and nullable fields, which a reflective JSON
 * reader fills; a missing key leaves its field null. Provinces read a name key, while cities and
 * counties read title.
 */
package app.location

/**
 * The city tree of assets/city.json, as Gson reads it: the [provinces], each holding its
 * [Province.cities], each holding its [City.counties]. The picker shows the three levels side by
 * side and stores the chosen names as a [Location].
 */
class CityTree {
    var provinces: List<Province>? = null

    /** A province. */
    class Province {
        var name: String? = null
        var cities: List<City>? = null
    }

    /** A city. */
    class City {
        var title: String? = null
        var counties: List<County>? = null
    }

    /** A county. */
    class County {
        var title: String? = null
    }
}

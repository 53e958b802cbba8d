package app.location

/**
 * The city tree of assets/city.json, as Gson reads it: [artists] are the provinces, each [Artist]
 * holds its cities ([Artist.songs]) and each [Song] its counties ([Song.tags]). The picker shows the
 * three levels side by side and stores the chosen names as a [Location].
 */
class Library {
    var artists: List<Artist>? = null

    /** A province. */
    class Artist {
        var name: String? = null
        var songs: List<Song>? = null
    }

    /** A city. */
    class Song {
        var title: String? = null
        var tags: List<Album>? = null
    }

    /** A county. */
    class Album {
        var title: String? = null
    }
}

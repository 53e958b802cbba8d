package app.util

import android.content.Context
import android.content.SharedPreferences

/** The app's one preferences file ("privacy", "clockUid", "location", "PersonalAdOpen", the ad-type ids). */
class PrefsStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)
}

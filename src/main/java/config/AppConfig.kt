/*
 * Holds global log levels as plain static fields for Java; log writes only at level 3 or above.
 */
package config

import android.util.Log

/** Log switches of the app and its ad code: 3 and above logs the ad callbacks. */
object AppConfig {
    @JvmField
    var adLogLevel = 0

    @JvmField
    var logLevel = 0

    val state get() = logLevel

    fun log(msg: String) {
        if (logLevel >= 3) Log.i("AppConfig", msg)
    }
}

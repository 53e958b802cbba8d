/*
 * Writes an info log under the AdLog tag, with the SDK-loaded flag appended to each message.
 */
package ads.callbacks

import android.util.Log

object AdLog {
    fun i(msg: String, sdkLoaded: Boolean = false) {
        Log.i("AdLog", "$msg (sdk loaded: $sdkLoaded)")
    }
}

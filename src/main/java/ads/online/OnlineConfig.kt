/*
 * Fetches the remote ad configuration over HTTP and wraps each element of the returned JSON array
 * as an OnlineConfig. load builds the URL from baseUrl and enqueues an OkHttp call, then returns
 * at once. The body is parsed on the callback's thread and the finished list is posted to the main
 * looper for onLoaded. Nothing is delivered when the network fails or the status is not 2xx;
 * either case is only logged.
 */
package ads.online

import android.os.Handler
import android.os.Looper
import ads.callbacks.AdLog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/**
 * One entry of the online config: its JSON, with "showVersionCode", "showTestVersionCode", "adJson"
 * and "adTestJson" (the ad config, see com.callato.ads.bean.Config), read by MultiActionLambda case 8.
 */
class OnlineConfig(val json: JSONObject) {

    companion object {
        /** The config server: the "online.config.url" system property, else the local one on this machine. */
        val baseUrl: String
            get() = System.getProperty("online.config.url") ?: "http://127.0.0.1:8735/"

        /**
         * Fetches the config list (a JSON array of config objects) from [baseUrl] + "config" and hands
         * it to onLoaded on the main thread. A failed request is logged and hands nothing on, so the
         * app goes on without ads.
         */
        fun load(onLoaded: (List<OnlineConfig>?) -> Any?) {
            // baseUrl is concatenated directly with "config", so an overriding property value must
            // end with a slash, as the default does.
            val request = Request.Builder().url(baseUrl + "config").build()
            OkHttpClient().newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    AdLog.i("online config: $e")
                }

                override fun onResponse(call: Call, response: Response) {
                    // use closes the response whether or not the body is read. isSuccessful means
                    // a 2xx status, so any other code yields null.
                    val configs = response.use {
                        if (!it.isSuccessful) null
                        else JSONArray(it.body!!.string()).let { a -> List(a.length()) { i -> OnlineConfig(a.getJSONObject(i)) } }
                    }
                    // OkHttp runs this callback off the main thread, which is why the list is
                    // posted to a main-looper Handler instead of being passed directly.
                    if (configs == null) AdLog.i("online config: HTTP ${response.code}")
                    else Handler(Looper.getMainLooper()).post { onLoaded(configs) }
                }
            })
        }
    }
}

/*
 * Adapts a no-argument lambda to Retrofit's Callback. The response, its status and any error are
 * all discarded, so onDone cannot tell success from failure.
 */
package app.callback

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Runs [onDone] when the call ends, whether it got a response or failed. */
class LambdaCallback<T>(private val onDone: () -> Any?) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        onDone()
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onDone()
    }
}

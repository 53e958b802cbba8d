/*
 * Retrofit interface with one generic POST, whose URL, header map and raw body are all supplied at
 * each call.
 */
package app.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {
    @POST
    fun post(@HeaderMap headers: Map<String, String>, @Url url: String, @Body body: RequestBody): Call<ResponseBody>
}

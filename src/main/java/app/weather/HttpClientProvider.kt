/*
 * Each call builds a new OkHttpClient with connect, read and write timeouts of ten seconds each.
 */
package app.weather

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

val client: () -> OkHttpClient = {
    OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build()
}

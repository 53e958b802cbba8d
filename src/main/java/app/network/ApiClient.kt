/*
 * Nothing is cached: each read of retrofit looks up the property again, so a changed value reaches
 * every Retrofit built afterwards while existing ones keep their old base.
 */
package app.network

import retrofit2.Retrofit

/**
 * The HTTP client of the feedback page. The server is named by the system property
 * `feedback.url` and defaults to the local feedback server of stubs/ on this machine.
 */
object ApiClient {
    const val DEFAULT_URL = "http://127.0.0.1:8736/"

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so a property value must end
     * with one, like the default.
     */
    val baseUrl: String
        get() = System.getProperty("feedback.url") ?: DEFAULT_URL

    /** Built for the current [baseUrl] on each use. */
    val retrofit: Retrofit
        get() = Retrofit.Builder().baseUrl(baseUrl).build()

    fun headers(): Map<String, String> = mapOf("Content-Type" to "application/json")
}

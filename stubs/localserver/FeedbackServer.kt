// Stand-in for the online feedback backend, which can't be had: a small HTTP server on this machine
// for the REST call POST /1.1/classes/Feedback that app.legal.FeedbackClickListener makes through
// app.network.ApiClient (default base URL http://127.0.0.1:8736/). It keeps every posted feedback
// object (and appends it to storeFile when one is given) and answers 201 Created with the new
// object's id and creation time; other requests get 404. The start command starts it.
package localserver

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Instant
import java.util.concurrent.CopyOnWriteArrayList

class FeedbackServer(port: Int = DEFAULT_PORT, private val storeFile: File? = null) {
    /** The JSON bodies posted so far, oldest first. */
    val posted: MutableList<String> = CopyOnWriteArrayList()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { exchange ->
            val (status, reply) = if (exchange.requestMethod == "POST" && exchange.requestURI.path == "/1.1/classes/Feedback") {
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                posted.add(body)
                storeFile?.appendText(body + "\n")
                201 to "{\"objectId\":\"${posted.size}\",\"createdAt\":\"${Instant.now()}\"}"
            } else {
                404 to "{\"code\":404,\"error\":\"not found\"}"
            }
            val bytes = reply.toByteArray()
            exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): FeedbackServer = apply { server.start() }

    fun stop() = server.stop(0)

    companion object {
        /** The port that app.network.ApiClient's default base URL names. */
        const val DEFAULT_PORT = 8736
    }
}

// Stand-in for the weather service whose observations the clock skins' labels show, which can't be
// had: a small HTTP server on this machine that answers GET /weather?province=&city=&county= from the
// data file it is given (a JSON object: city name -> the service's answer for that city, see
// weather.json here); a city the file lacks gets 404. app.weather.WeatherRequest reads from it by
// default (http://127.0.0.1:8737/); the start command starts it.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class WeatherServer {
    /** The port that app.weather.WeatherRequest's default base URL names. */
    public static final int DEFAULT_PORT = 8737;

    private final HttpServer server;

    /** Serves the answers of file on 127.0.0.1:port (0 = any free port) until stop(). */
    public WeatherServer(File file, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/weather", exchange -> {
            String city = null;
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("city=")) city = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
            }
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            JsonElement answer = city == null ? null : JsonParser.parseString(text).getAsJsonObject().get(city);
            byte[] body = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL to give app.weather.WeatherRequest (its "weather.url" system property). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}

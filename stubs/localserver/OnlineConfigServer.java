// Stand-in for the online ad-config backend, which can't be had: a small HTTP server on this machine
// that answers every GET with the config file it is given (a JSON array of config objects, see
// online-config.json here). ads.online.OnlineConfig reads from it by default
// (http://127.0.0.1:8735/config); the start command starts it.
package localserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class OnlineConfigServer {
    /** The port that ads.online.OnlineConfig's default base URL names. */
    public static final int DEFAULT_PORT = 8735;

    private final HttpServer server;

    /** Serves file on 127.0.0.1:port (0 = any free port) until stop(). */
    public OnlineConfigServer(File file, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL to give ads.online.OnlineConfig (its "online.config.url" system property). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}

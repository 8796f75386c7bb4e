// Stand-in for the app's API server (not rebuilt): a plain local HTTP server that answers each
// request from a folder of JSON files. A request's path names its file, the query aside: GET or
// POST /app/data_union?page=1 is answered with <folder>/app/data_union.json; where there is no
// such file the answer is 404. Each request is logged on standard output with its answer.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Executors;

public final class ApiServer {

    private final Path folder;
    private final HttpServer server;
    private volatile long lastRequestMillis = System.currentTimeMillis();

    /** A server on a free local port that answers from {@code folder}. */
    public ApiServer(Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts answering; answers the server's address, e.g. {@code http://127.0.0.1:40123/}. */
    public String start() {
        server.start();
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** When the last request came (the server's creation before the first). */
    public long lastRequestMillis() {
        return lastRequestMillis;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        lastRequestMillis = System.currentTimeMillis();
        Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1) + ".json");
        try (exchange) {
            exchange.getRequestBody().readAllBytes();
            if (!Files.isRegularFile(file)) {
                System.out.println("api " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> 404");
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            System.out.println("api " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> 200 " + folder.relativize(file));
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}

/*
 * Stand-in for the app's news server, which can't be had here: serves each file of a folder
 * (livenews, movies) by its name over HTTP on loopback.
 * Run: java stubs/server/newsserver/NewsServer.java FOLDER [PORT], PORT as in R.string.news_server_url.
 */
package newsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class NewsServer {

    public static HttpServer start(final Path folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            // The path as one flat name, so that nothing outside the folder is served.
            Path file = folder.resolve(exchange.getRequestURI().getPath().replace("/", ""));
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 18080;
        start(Paths.get(args[0]), port);
        System.out.println("Serving " + args[0] + " on http://127.0.0.1:" + port + "/");
    }
}

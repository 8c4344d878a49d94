/*
 * Stand-in for the licence server, which can't be had here: a single-file program that listens on
 * 127.0.0.1:8080, prints each request it gets and refuses every one with 403. It never grants a
 * licence. Start it with: java stubs/mcv/facepass/LicenseServer.java
 */
package mcv.facepass;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LicenseServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            byte[] answer = "licence refused\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(403, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.out.println("licence server stand-in on 127.0.0.1:8080, refusing every request");
    }
}

/*
 * Serves HTTP on a loopback port with the JDK HttpServer for each test. Checks that httpConnection
 * returns the body of a 200 answer, and returns errorRet for a non-200 status or a malformed URL.
 */
package mcv.facepass;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class FacePassHttpConnectionTest {

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, so tests never clash over a fixed one.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Reads the whole request body before it answers the request.
            exchange.getRequestBody().readAllBytes();
            // Only the path /found gets 200 with "answer", and every other path gets 404 with
            // "missing".
            boolean found = exchange.getRequestURI().getPath().equals("/found");
            byte[] body = (found ? "answer" : "missing").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Built from the port actually bound, which is known only after create.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once, and each test starts a new one.
        server.stop(0);
    }

    @Test
    public void okAnswerReturnsItsBody() {
        assertEquals("answer", FacePassHttpConnection.httpConnection(base + "/found", "a=1", "POST"));
    }

    @Test
    public void failuresReturnErrorRet() {
        assertEquals(FacePassHttpConnection.errorRet,
                FacePassHttpConnection.httpConnection(base + "/other", "a=1", "POST"));
        // This string is not a valid URL, so the call fails before it connects.
        assertEquals(FacePassHttpConnection.errorRet,
                FacePassHttpConnection.httpConnection("no url", "a=1", "POST"));
    }
}

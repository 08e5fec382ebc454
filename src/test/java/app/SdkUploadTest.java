/*
 * Sends uploads through TaggedDispatcher with tag 7 over an UploadBackend to a JDK HttpServer on
 * the loopback address, with one context per kind of reply. Each call builds an
 * UploadBackend.Request from a URL, a body and the key "key-1", then checks the Response's code,
 * waitMillis and redirect. Only the /gzip handler records anything: the unzipped request body,
 * then the api key header, in that order. The server is created before each test and stopped after
 * it, so every test gets a fresh port.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.dispatch.TaggedDispatcher;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import transport.UploadBackend;

/** TaggedDispatcher kind 7: the log upload against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkUploadTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read by the test once post has returned.
     */
    private final List<String> received = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the OS pick a free port; post(String, Object) reads the real one back from
        // server.getAddress().
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/gzip", ex -> {
            received.add(new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes(), "UTF-8"));
            received.add(ex.getRequestHeaders().getFirst("X-Goog-Api-Key"));
            // This reply is itself gzipped and carries the wait as the JSON string "3000", while
            // /plain sends the number 42, so both encodings and both value types must parse to an
            // int.
            ex.getResponseHeaders().add("Content-Encoding", "gzip");
            // Length 0 selects chunked transfer, so the body ends when the GZIPOutputStream is
            // closed.
            ex.sendResponseHeaders(200, 0);
            try (OutputStream out = new GZIPOutputStream(ex.getResponseBody())) {
                out.write("{\"nextRequestWaitMillis\":\"3000\"}".getBytes("UTF-8"));
            }
        });
        server.createContext("/plain", ex -> reply(ex, 200, "{\"nextRequestWaitMillis\":42}"));
        server.createContext("/moved", ex -> {
            ex.getResponseHeaders().add("Location", "http://localhost/next");
            reply(ex, 302, "");
        });
        server.createContext("/busy", ex -> reply(ex, 503, ""));
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Drains the request body before answering; an empty body is sent with length -1, which
     * HttpServer treats as no response body at all.
     */
    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        ex.getRequestBody().readAllBytes();
        ex.sendResponseHeaders(code, body.isEmpty() ? -1 : body.length());
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body.getBytes("UTF-8"));
        }
    }

    /**
     * Static and taking a port so the refused-connection test can aim at a port with no server
     * behind it.
     */
    private static UploadBackend.Response post(int port, String path, Object body) throws IOException {
        UploadBackend.Request request = new UploadBackend.Request(
                new URL("http://127.0.0.1:" + port + path), body, "key-1");
        // The dispatcher returns Object, so the result is cast back to UploadBackend.Response.
        return (UploadBackend.Response) new TaggedDispatcher(new UploadBackend(5000), 7).apply(request);
    }

    private UploadBackend.Response post(String path, Object body) throws IOException {
        return post(server.getAddress().getPort(), path, body);
    }

    @Test
    public void uploadSendsGzippedJsonAndReadsTheWaitFromAGzippedOrPlainBody() throws IOException {
        UploadBackend.Response response = post("/gzip", Collections.singletonMap("events", Arrays.asList(1, 2)));
        assertEquals(200, response.code);
        assertEquals(3000, response.waitMillis);
        // The map serialises to compact JSON, and the key given to the Request arrives as the
        // X-Goog-Api-Key header.
        assertEquals(Arrays.asList("{\"events\":[1,2]}", "key-1"), received);
        assertEquals(42, post("/plain", Collections.emptyMap()).waitMillis);
    }

    @Test
    public void redirectAndOtherCodesComeBackWithoutWait() throws IOException {
        UploadBackend.Response moved = post("/moved", Collections.emptyMap());
        // A 302 is not followed: its Location value comes back in redirect.
        assertEquals(302, moved.code);
        assertEquals(new URL("http://localhost/next"), moved.redirect);
        UploadBackend.Response busy = post("/busy", Collections.emptyMap());
        assertEquals(503, busy.code);
        // A 503 carries no body, so no wait is read and waitMillis stays 0.
        assertEquals(0, busy.waitMillis);
    }

    @Test
    public void refusedConnectionIs500AndEncodingFailureIs400() throws IOException {
        int closedPort;
        // Binding a ServerSocket and closing it at once gives a loopback port that nothing listens
        // on, so the connect is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(500, post(closedPort, "/gzip", Collections.emptyMap()).code);
        // A plain String is not a JSON object, so encoding the body fails and the reported code is
        // 400.
        assertEquals(400, post("/gzip", "not a JSON object").code);
    }
}

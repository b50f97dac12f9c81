/*
 * Starts a local HttpServer on a free port that answers /events with an error status. Normally the
 * body is a JSON array echoing the x-auth-token header; for the "no-body" token it is a bodiless
 * 500. JSONSendAndReceive.send returns the body despite a 403, and a bodiless error falls back to
 * the body kept for that URL. Once the server stops, sendAndReceive still returns the kept body
 * while send reports code 0, and another URL yields null. The steps must run in this order,
 * because every later step reads what the first request stored.
 */
package cz.vellarel.simplyevents.comunicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A GET keeps the last body per URL and answers with it once the server is gone. */
@RunWith(RobolectricTestRunner.class)
public class JSONSendAndReceiveTest {

    @Test
    public void cachedBodyIsReturnedWhenTheServerIsGone() throws Exception {
        // Port 0 lets the system choose a free port; the actual port is read back from
        // getAddress() to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/events", exchange -> {
            String token = exchange.getRequestHeaders().getFirst("x-auth-token");
            if (token.equals("no-body")) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            byte[] body = ("[\"" + token + "\"]").getBytes(StandardCharsets.UTF_8);
            // An error status with a body is used so the test shows that the body is returned even
            // when the code is not a success.
            exchange.sendResponseHeaders(403, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/events";
        Context ctx = RuntimeEnvironment.getApplication();

        Response live = new JSONSendAndReceive().send(url, "t1", null, "GET", ctx);
        assertEquals(403, live.responseCode);
        // The expected text ends with a newline that the server never sent.
        assertEquals("[\"t1\"]\n", live.responseJSON);

        // An error status without a body is answered from the store too.
        Response bodiless = new JSONSendAndReceive().send(url, "no-body", null, "GET", ctx);
        // The live status code is still reported, while the body comes from what was kept for the
        // same URL.
        assertEquals(500, bodiless.responseCode);
        assertEquals("[\"t1\"]\n", bodiless.responseJSON);

        // After stop(0), connections fail. A fresh instance shows that the kept bodies outlive the
        // instance that stored them.
        server.stop(0);
        JSONSendAndReceive offline = new JSONSendAndReceive();
        assertEquals("[\"t1\"]\n", offline.sendAndReceive(url, "t1", null, "GET", ctx));
        // Code 0 stands for no response having been received.
        assertEquals(0, offline.send(url, "t1", null, "GET", ctx).responseCode);
        // Nothing was ever stored for this URL, so there is no fallback and the result is null.
        assertNull(offline.sendAndReceive(url + "/other", "t1", null, "GET", ctx));
    }
}

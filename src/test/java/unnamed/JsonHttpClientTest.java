/*
 * Three tests drive the app's HTTP paths against local endpoints. A raw socket server bound at the
 * configured host reads one request and answers 500, and a JDK HttpServer answers a POST with no
 * body. A request queue that only records what is added captures a model request, so the test can
 * deliver its error by hand. Both network tests wait on a CountDownLatch released by either the
 * success or the error listener, so a lost reply fails after 20 seconds instead of blocking the
 * run.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An app request (the encrypted JSON client that ApiClient's reports go through) goes gzip+Base64 encoded
 * to the configured host (setting app.api.host, via DeviceInfoUtils.getDefaultHost(); the build points it at a free port of this machine) and the host's error comes
 * back to the caller's error listener.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonHttpClientTest {

    @Test
    public void encryptedRequestReachesConfiguredHostAndItsErrorComesBack() throws Exception {
        // The URI's host and port are where the client will send, so the server binds exactly
        // there; a taken port makes the ServerSocket constructor throw and fails the test at once.
        URI host = URI.create(DeviceInfoUtils.getDefaultHost());
        try (ServerSocket server = new ServerSocket(host.getPort(), 50, InetAddress.getByName(host.getHost()))) {
            // accept() gives up after 15 s, so the backend thread ends even if no request ever
            // arrives.
            server.setSoTimeout(15000);
            // These are written on the backend thread and read on the test thread after join;
            // AtomicReference hands the values across threads.
            AtomicReference<String> requestLine = new AtomicReference<>();
            AtomicReference<String> body = new AtomicReference<>();
            Thread backend = new Thread(() -> {
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), UTF_8));
                    // The first line of an HTTP request holds method, path and version, e.g. "POST
                    // /report HTTP/1.1".
                    requestLine.set(in.readLine());
                    int length = 0;
                    // Headers end at the first empty line, and only Content-Length is kept, so a
                    // chunked body would be read as length 0.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                            // 15 is the length of "content-length:", so "Content-Length: 120"
                            // gives 120 after trim.
                            length = Integer.parseInt(line.substring(15).trim());
                        }
                    }
                    char[] chars = new char[length];
                    int n = 0;
                    // read may return fewer chars than asked, so the loop keeps filling until
                    // length chars arrive or the stream ends; counting chars as bytes holds
                    // because Base64 text is ASCII.
                    while (n < length) {
                        int r = in.read(chars, n, length - n);
                        if (r < 0) break;
                        n += r;
                    }
                    body.set(new String(chars, 0, n));
                    OutputStream out = s.getOutputStream();
                    // A fixed 500 reply whose body is the 4 bytes "fail"; Connection: close lets
                    // the client see the reply end when the socket closes.
                    out.write("HTTP/1.1 500 Internal Server Error\r\nContent-Length: 4\r\nConnection: close\r\n\r\nfail"
                            .getBytes(UTF_8));
                    out.flush();
                } catch (Exception ignored) {
                }
            });
            backend.start();

            CountDownLatch answered = new CountDownLatch(1);
            AtomicReference<VolleyError> error = new AtomicReference<>();
            JSONObject report = new JSONObject().put("watched", "marker-report");
            // The URL is the configured host plus "report", which is why the request line must
            // start with "POST /report".
            JsonHttpClient.postCompressed(DeviceInfoUtils.getDefaultHost() + "report", report,
                    response -> answered.countDown(),
                    e -> {
                        error.set(e);
                        answered.countDown();
                    });

            // await returns false after 20 s if neither listener ran, failing here rather than
            // hanging.
            assertTrue("an answer or error comes back", answered.await(20, TimeUnit.SECONDS));
            // Joining makes sure the backend has stored requestLine and body before they are
            // checked.
            backend.join(5000);
            assertNotNull("the request reached the configured host", requestLine.get());
            assertTrue(requestLine.get(), requestLine.get().startsWith("POST /report"));
            // The body must not hold the marker in plain text, yet must decode through
            // GZEncodeUtils.aDe3 into JSON whose watched field is the marker.
            assertFalse("the body is not sent in plain text", body.get().contains("marker-report"));
            assertEquals("the body is the encoded report", "marker-report",
                    new JSONObject(GZEncodeUtils.aDe3(body.get())).getString("watched"));
            assertNotNull("the host's error reaches the error listener", error.get());
        }
    }

    /** A POST without a body (no parameters) goes out through the app's request queue, with an empty body. */
    @Test
    public void postWithoutBodyIsSent() throws Exception {
        // Port 0 lets the system pick a free loopback port, read back later through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicReference<String> method = new AtomicReference<>();
        server.createContext("/ping", exchange -> {
            // Records method and body length together, e.g. "POST 0" for the empty body the test
            // expects.
            method.set(exchange.getRequestMethod() + " " + exchange.getRequestBody().readAllBytes().length);
            // Declares exactly 2 bytes, the length of "ok".
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes(UTF_8));
            exchange.close();
        });
        server.start();
        try {
            CountDownLatch answered = new CountDownLatch(1);
            AtomicReference<Object> answer = new AtomicReference<>();
            // The app's shared queue sends the request on its own threads, so the latch is what
            // waits for it.
            VolleyQueues.getApplicationQueue().add(new StringRequest(Request.Method.POST,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/ping",
                    response -> { answer.set(response); answered.countDown(); },
                    e -> { answer.set(e); answered.countDown(); }));
            assertTrue("an answer or error comes back", answered.await(20, TimeUnit.SECONDS));
            assertEquals("ok", answer.get());
            assertEquals("POST 0", method.get());
        } finally {
            // stop(0) closes the server at once, whether the assertions passed or not.
            server.stop(0);
        }
    }

    /** A model request (ApiRequester.get) that the server refuses with an error code finishes once: with the model carrying the code. */
    @Test
    public void aServerErrorFinishesAModelRequestOnce() {
        // An anonymous subclass supplies the function name that getFunName returns.
        ApiRequester api = new ApiRequester(RuntimeEnvironment.getApplication()) {
            @Override
            public String getFunName() {
                return "drama";
            }
        };
        List<Request<?>> sent = new ArrayList<>();
        // A queue whose add only records the request keeps anything from reaching the network and
        // lets the test play the server's answer itself.
        api.mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack())) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.add(request);
                return request;
            }
        };
        List<ApiResponse<BaseModel>> finished = new ArrayList<>();
        // finished::add keeps every delivered ApiResponse, so a second delivery would show up as
        // size 2.
        api.get(null, "list", BaseModel.class, null, finished::add);
        YGServerError refused = new YGServerError();
        refused.setErrorCode(7);
        // Volley's deliverError calls the request's error listener directly, here with a server
        // error carrying code 7.
        sent.get(0).deliverError(refused);
        assertEquals(1, finished.size());
        // The model inside the response carries the code that was set on the error.
        assertEquals(7, finished.get(0).data.getCode());
    }
}

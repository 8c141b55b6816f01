/*
 * Starts a purchase and checks the HTTP request it causes. A backend thread on the configured
 * default host parses each request's header lines and its body (sized by Content-Length), records
 * them, and answers 500. The test pumps the main looper until the status callback receives that
 * error. It then stops the backend and checks the recorded requests. One of them must have a JSON
 * body and a header whose value is itself JSON, meaning the signed parameters.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The order request of a purchase (ISyhInnerBuyService → InnerBuyManager → AdApiClient → HttpRequest) goes to
 * the configured host (setting app.api.host) with its JSON body and the signed device parameters as a header, as the
 * app's other requests send theirs; the host's error comes back to the purchase's status callback.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedRequestTest {

    @Test
    public void orderRequestCarriesTheSignedParameters() throws Exception {
        URI host = URI.create(DeviceInfoUtils.getDefaultHost());
        List<List<String>> requests = Collections.synchronizedList(new ArrayList<>());
        try (ServerSocket server = new ServerSocket(host.getPort(), 50, InetAddress.getByName(host.getHost()))) {
            // A short accept timeout lets the loop recheck the interrupt flag every 500 ms, so
            // interrupting the thread stops it soon afterwards.
            server.setSoTimeout(500);
            Thread backend = new Thread(() -> {
                while (!Thread.currentThread().isInterrupted()) {
                    try (Socket s = server.accept()) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), UTF_8));
                        List<String> lines = new ArrayList<>();
                        int length = 0;
                        // Header lines are read up to the blank line that ends them, and the value
                        // after content-length: (15 characters) sets how many body characters
                        // follow.
                        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                            lines.add(line);
                            if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                                length = Integer.parseInt(line.substring(15).trim());
                            }
                        }
                        char[] body = new char[length];
                        // read may return fewer characters than asked for, so this loop keeps
                        // reading until the whole body is in or the stream ends.
                        for (int n = 0, r; n < length && (r = in.read(body, n, length - n)) > 0; n += r) {
                        }
                        lines.add(new String(body));
                        requests.add(lines);
                        OutputStream out = s.getOutputStream();
                        // Every request gets an empty 500, which is the host error the purchase
                        // should report to its status callback.
                        out.write("HTTP/1.1 500 Internal Server Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(UTF_8));
                        out.flush();
                    } catch (SocketTimeoutException again) {
                    } catch (Exception e) {
                        return;
                    }
                }
            });
            backend.start();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ISyhInnerBuyService.PayBean bean = new ISyhInnerBuyService.PayBean();
            bean.setCommodityId("vip-29");
            AtomicReference<JSONObject> status = new AtomicReference<>();
            // The order callback does nothing, and only the status callback is recorded, since the
            // 500 answer should end the purchase there.
            ComponentManager.getInstance().ISyhInnerBuyService().startPay(activity, bean, 1, order -> { }, status::set);
            for (long end = System.currentTimeMillis() + 20000; status.get() == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // Interrupting the backend before reading the shared list lets it finish its current
            // request and return within about one accept timeout.
            backend.interrupt();
            backend.join(2000);
            assertNotNull("the host's error comes back", status.get());
            boolean signed = false;
            for (List<String> request : requests) {
                // The last recorded line is the body, and a leading brace marks it as JSON.
                boolean jsonBody = request.get(request.size() - 1).startsWith("{");
                // Index 0 is the request line, and the last line is the body, so this sublist
                // holds only the header lines.
                for (String line : request.subList(1, request.size() - 1)) {
                    // For a request with a JSON body, the text after a header's first colon must
                    // itself start with a brace to count as the signed parameters.
                    signed |= jsonBody && line.substring(line.indexOf(':') + 1).trim().startsWith("{");
                }
            }
            assertTrue("the order request carries the signed parameters: " + requests, signed);
        }
    }
}

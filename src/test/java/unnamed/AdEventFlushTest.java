package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

/**
 * An ad event the SDK reports (and an ad report of the ad core, ReportUploader2) while the app is on screen is stored, not sent; when the app goes to the
 * background the stored events go out in one gzip batch to the configured statistics host (setting app.api.host).
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (an extra instrumented package that holds no class): the SDK's singletons (module registry,
// event buffer) bind to the first Application of a sandbox, and the lifecycle of a later test's Application never reaches them.
@Config(instrumentedPackages = "unnamed.eventflush")
public class AdEventFlushTest {

    @Test
    public void adEventIsStoredAndFlushedWhenTheAppGoesToTheBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        URI host = URI.create(DeviceInfoUtils.getXmsensorsHost());
        try (ServerSocket server = new ServerSocket(host.getPort(), 50, InetAddress.getByName(host.getHost()))) {
            BlockingQueue<String> batches = new LinkedBlockingQueue<>();
            Thread backend = new Thread(() -> serve(server, batches));
            backend.setDaemon(true);
            backend.start();

            ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
            EventManager.getInstance(app).dispatchEvent("ad_click", new JSONObject().put("position", "banner"));
            ReportUploader2.reportEventWithCode(new AdPositionConfig(), 1); // an ad report of the ad core goes the same way
            idle(1000);
            assertNull("nothing is sent while the app is on screen", batches.poll());

            page.pause().stop();
            idle(2000);
            String batch = batches.poll(15, TimeUnit.SECONDS);
            assertNotNull("the stored events go out when the app goes to the background", batch);
            // every field name of the batch is erased (""), so only its stored entries can be counted
            assertEquals(batch, 2, new JSONObject(batch).getJSONObject("").getJSONArray("").length());
        }
    }

    private static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A backend that answers every POST with {} and keeps the un-gzipped bodies. */
    private static void serve(ServerSocket server, BlockingQueue<String> batches) {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                int length = 0;
                for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                    if (h.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                        length = Integer.parseInt(h.substring(15).trim());
                    }
                }
                byte[] body = new byte[length];
                in.readFully(body);
                String text;
                try (InputStream gz = new GZIPInputStream(new ByteArrayInputStream(body))) {
                    text = new String(gz.readAllBytes(), UTF_8);
                } catch (Exception notGzip) {
                    text = new String(body, UTF_8);
                }
                batches.add(text);
                s.getOutputStream().write(
                        "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: 2\r\nConnection: close\r\n\r\n{}"
                                .getBytes(UTF_8));
            } catch (Exception e) {
                return;
            }
        }
    }

    private static String readLine(InputStream in) throws Exception {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(UTF_8);
    }
}

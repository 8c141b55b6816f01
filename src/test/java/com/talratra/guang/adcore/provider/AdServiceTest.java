package com.talratra.guang.adcore.provider;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.ad.IAdService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AdController2;
import unnamed.AdListener3;
import unnamed.DeviceInfoUtils;

/**
 * The Application registers the ad module's service and starts the ad SDK; a screen's AdController2 for a
 * position goes through it (AdController -> AdController3 -> AdLoadController), the position's config request
 * goes out to the configured host (app.api.host: a free port of this machine; its path is an erased string), and
 * the host's error comes back to the screen as the load's failure. The start binds its singletons to the first
 * Application of a sandbox, so the test asks for a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talratra.guang.adcore.provider.adservice")
public class AdServiceTest {

    @Test
    public void aScreenLoadsAnAdOfAPositionThroughTheAdService() throws Exception {
        URI host = URI.create(DeviceInfoUtils.getDefaultHost());
        List<String> requests = new CopyOnWriteArrayList<>();
        try (ServerSocket server = new ServerSocket(host.getPort(), 50, InetAddress.getByName(host.getHost()))) {
            Thread backend = new Thread(() -> {
                while (!server.isClosed()) {
                    try (Socket s = server.accept()) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), UTF_8));
                        String requestLine = in.readLine();
                        int length = 0;
                        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                            if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                                length = Integer.parseInt(line.substring(15).trim());
                            }
                        }
                        for (int n = 0; n < length && in.read() >= 0; n++) {
                        }
                        requests.add(requestLine);
                        s.getOutputStream().write("HTTP/1.1 500 Internal Server Error\r\nContent-Length: 4\r\nConnection: close\r\n\r\nfail"
                                .getBytes(UTF_8));
                        s.getOutputStream().flush();
                    } catch (Exception ignored) {
                    }
                }
            });
            backend.start();

            Application app = RuntimeEnvironment.getApplication();
            assertTrue(ComponentManager.getInstance().find(IAdService.class) instanceof AdService);
            shadowOf(Looper.getMainLooper()).idle();
            int before = requests.size();

            AtomicReference<String> outcome = new AtomicReference<>();
            AdController2 ad = new AdController2(app, "1001", new AdListener3() {
                @Override
                public void onAdLoaded() {
                    outcome.set("loaded");
                }

                @Override
                public void onAdFailed(String message) {
                    outcome.set("failed:" + message);
                }
            });
            ad.loadAd();
            for (int i = 0; i < 2000 && outcome.get() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(outcome.get());
            assertFalse(requests.subList(before, requests.size()).isEmpty());
            assertTrue(outcome.get(), outcome.get().contains("ServerError"));
        }
    }
}

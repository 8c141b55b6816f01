/*
 * Loads a reward position and a splash position through AdController2 against a local backend that
 * answers each ad config request with one rule, then shows each ad and compares the callbacks
 * heard, in order. Each load gets its own listener and container, and the backend thread serves
 * requests until its socket closes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A screen's ads, loaded and shown through AdController2 as the screens do: a reward ad's show reaches the screen's
 * show callback, its reward (played to the end) the screen's reward callback before its close, and its close is heard
 * once; a splash ad's show reaches the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed.events") // the SDK singletons bind to a sandbox's first Application
public class AdEventsTest {

    @Test
    public void aShownAdIsHeardShownAndItsCloseOnce() throws Exception {
        // The test's ad source must be registered before any load, since the backend's rules name
        // it as the ad platform.
        AdWaterfallTest.registerSource();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        idle();

        // The server binds to the host and port of the configured ad host, so the SDK's config
        // requests reach this backend.
        URI host = URI.create(DeviceInfoUtils.getNewHost());
        try (ServerSocket server = new ServerSocket(host.getPort(), 50, InetAddress.getByName(host.getHost()))) {
            Thread backend = new Thread(() -> {
                while (true) {
                    try (Socket s = server.accept()) {
                        String position = AdConfigProto.AdConfigRequest.parseFrom(AdWaterfallTest.readBody(s.getInputStream())).getPosition();
                        // One rule per position: "pos-events-reward" gets ad id
                        // "ad-pos-events-reward" with type 2, and "pos-events-splash" gets type 7.
                        AdConfigProto.AdConfigResp answer = AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(3)
                                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("ad-" + position)
                                        .setAdPlatform(AdWaterfallTest.SOURCE).setAdType(position.endsWith("reward") ? 2 : 7).setEcpm(100))
                                .build();
                        AdWaterfallTest.answer(s, answer);
                    } catch (Exception e) {
                        // Any failure, including accept failing once the try block closes the
                        // server, ends the backend thread.
                        return;
                    }
                }
            });
            backend.start();
            // The reward callback must come before the close, and the close only once.
            assertEquals(List.of("loaded", "showed", "rewarded", "closed"), loadAndShow(activity, "pos-events-reward"));
            assertEquals(List.of("loaded", "showed"), loadAndShow(activity, "pos-events-splash"));
        }
    }

    private static List<String> loadAndShow(Activity activity, String position) throws InterruptedException {
        // The list is copy-on-write so that callbacks and the reader can touch it safely from
        // different threads.
        List<String> heard = new CopyOnWriteArrayList<>();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdController2 ad = new AdController2(activity, position, container, new AdListener3() {
            @Override
            public void onAdLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                heard.add("failed");
            }

            @Override
            public void onAdShowed() {
                heard.add("showed");
            }

            @Override
            public void onStimulateSuccess() {
                heard.add("rewarded");
            }

            @Override
            public void onAdClosed() {
                heard.add("closed");
            }
        });
        ad.loadAd();
        // This waits up to 20 seconds for the first callback, whichever it is, and then shows the
        // ad either way.
        for (long deadline = System.currentTimeMillis() + 20000; heard.isEmpty() && System.currentTimeMillis() < deadline; ) {
            idle();
            Thread.sleep(20);
        }
        ad.showAd(activity);
        // Running the main looper delivers the show, reward and close callbacks that showAd
        // posted.
        idle();
        return heard;
    }

    private static void idle() {
        // This runs only the tasks already due; it does not move the looper clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

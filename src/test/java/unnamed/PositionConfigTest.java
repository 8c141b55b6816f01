/*
 * Runs a local HTTP backend on a ServerSocket bound to the configured host and port, answers
 * protobuf AdConfigResp messages through AdWaterfallTest's helpers, and checks how position
 * configs and strategies are fetched, cached and handed out. Each network test must start its
 * backend thread before it triggers a load, because the code under test connects right away. The
 * load and loadAd helpers then pump the main looper every 20 ms until a callback fires or 20
 * seconds pass. The managers come from getInstance singletons tied to the Application, so the
 * cache and in-memory state they hold can carry over between loads within a test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An ad position's config comes from the configured host (setting app.api.host), is cached, and when the host
 * answers that the client's strategy is still good (usePreStg, after the client sent the cached strategy id) the
 * cached config is read back and handed out.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionConfigTest {

    /**
     * The backend answers only config requests for this position, so its requests can be told
     * apart from other start-up traffic to the same host.
     */
    private static final String POSITION = "pos-config";

    /** A position's report config without a predicted eCPM can be kept in a hash set. */
    @Test
    public void aReportConfigWithoutAPredictedEcpmGoesInAHashSet() {
        // The bean is empty, so the config has no predicted eCPM, and its equals and hashCode must
        // still work without one.
        AdPositionConfig config = AdPositionConfig.fromBean(new PositionConfigBean());
        // contains finds the element only if hashCode gives the same bucket and equals matches, so
        // both must hold for an unset eCPM.
        assertTrue(new java.util.HashSet<>(Collections.singleton(config)).contains(config));
    }

    @Test
    public void positionConfigIsFetchedCachedAndReadBackWhenStillFresh() throws Exception {
        // The code under test sends to this host, so binding the server to its host and port puts
        // this test's backend in the request path.
        URI host = URI.create(DeviceInfoUtils.getNewHost());
        // The first answer has strategy id stg-1 and one rule, ad-1 on platform 1 with eCPM 120,
        // which the manager should cache.
        AdConfigProto.AdConfigResp first = AdConfigProto.AdConfigResp.newBuilder()
                .setAdPositionType(3).setStgId("stg-1")
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("ad-1").setAdPlatform("1").setAdType(3).setEcpm(120))
                .build();
        // This answer only says to keep the previous strategy and has no rules, so an ad-1 in the
        // second result can only come from the cache.
        AdConfigProto.AdConfigResp stillFresh = AdConfigProto.AdConfigResp.newBuilder()
                .setAdPositionType(3).setUsePreStg(true).build();
        // The backend thread appends and the test thread reads, so the list is synchronized.
        List<AdConfigProto.AdConfigRequest> requests = Collections.synchronizedList(new ArrayList<>());

        // Closing the server at the end of the try block makes a blocked accept throw, which ends
        // the backend loop.
        try (ServerSocket server = new ServerSocket(host.getPort(), 50, InetAddress.getByName(host.getHost()))) {
            // If no request arrives within 20 seconds, accept throws SocketTimeoutException, the
            // outer catch returns, and the backend thread stops.
            server.setSoTimeout(20000);
            // The number of requests already recorded picks the answer: with none recorded the
            // first request gets first, and with one recorded the second gets stillFresh.
            AdConfigProto.AdConfigResp[] answers = {first, stillFresh};
            Thread backend = new Thread(() -> {
                // other start-up requests may reach the same host: only this position's config requests are answered
                while (requests.size() < answers.length) {
                    try (Socket s = server.accept()) {
                        AdConfigProto.AdConfigRequest request = null;
                        try {
                            // A body that is not a config request leaves request null, so the 404
                            // branch answers it.
                            request = AdConfigProto.AdConfigRequest.parseFrom(AdWaterfallTest.readBody(s.getInputStream()));
                        } catch (Exception notAConfigRequest) {
                        }
                        OutputStream out = s.getOutputStream();
                        // These connections get an empty 404 and are not counted, so stray
                        // requests never use up one of the two answers.
                        if (request == null || !POSITION.equals(request.getPosition())) {
                            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                                    .getBytes(StandardCharsets.UTF_8));
                            out.flush();
                            continue;
                        }
                        // The index is read before the add, so it is 0 for the first matching
                        // request and 1 for the second.
                        AdConfigProto.AdConfigResp answer = answers[requests.size()];
                        requests.add(request);
                        AdWaterfallTest.answer(s, answer);
                    } catch (Exception e) {
                        // Any I/O error or accept timeout ends the backend, and the assertion on
                        // the request count then shows how many requests were answered.
                        return;
                    }
                }
            });
            backend.start();

            // The same manager instance serves both loads, so the second load can see what the
            // first one cached.
            PositionConfigManager manager = PositionConfigManager.getInstance(RuntimeEnvironment.getApplication());

            PositionConfigBean fetched = load(manager, POSITION);
            assertEquals("the host's rule is handed out", "ad-1", fetched.getAdConfig().get(0).getAdId());
            // The cache is checked right after the first load, before the second request could
            // write to it.
            assertNotNull("the config is cached", AdPositionCache.getPositionConfigFromCache(POSITION));

            // The manager should send the cached strategy id as preStgId, and stillFresh tells it
            // to read the cached config back.
            PositionConfigBean readBack = load(manager, POSITION);
            // The join is bounded so a backend still waiting in accept cannot hang the test, and
            // the request count assertion catches that case.
            backend.join(5000);
            assertEquals(2, requests.size());
            assertEquals("the first request names the position", POSITION, requests.get(0).getPosition());
            assertEquals("the second request carries the cached strategy", "stg-1", requests.get(1).getPreStgId());
            // isConfigFromCache must be set on the read-back bean, which is how the cached path is
            // told apart from a fresh fetch.
            assertTrue("the fresh cached config is read back", readBack.isConfigFromCache());
            assertEquals("ad-1", readBack.getAdConfig().get(0).getAdId());
        }
    }

    /** A bidding strategy the host gives is kept (in memory, it is not stored) and the ad core reads it back. */
    @Test
    public void aBiddingStrategyIsKeptWhereTheAdCoreReadsIt() throws Exception {
        // This backend accepts a single connection and gives it the bidding answer without
        // checking which position it names.
        URI host = URI.create(DeviceInfoUtils.getNewHost());
        // Real-time bid type 1 with a bid rule list and strategy id stg-bid makes this a bidding
        // strategy rather than a plain rule list.
        AdConfigProto.AdConfigResp bidding = AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(3).setStgId("stg-bid")
                .setRealTimeBidType(1).addBidConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("ad-bid").setAdPlatform("1").setAdType(3))
                .build();
        try (ServerSocket server = new ServerSocket(host.getPort(), 50, InetAddress.getByName(host.getHost()))) {
            server.setSoTimeout(20000);
            Thread backend = new Thread(() -> {
                try (Socket s = server.accept()) {
                    AdWaterfallTest.readBody(s.getInputStream());
                    AdWaterfallTest.answer(s, bidding);
                } catch (Exception ignored) {
                }
            });
            backend.start();
            // A different position than POSITION is used so nothing cached by the other test can
            // answer this load.
            load(PositionConfigManager.getInstance(RuntimeEnvironment.getApplication()), "pos-config-bid");
            // The config is read from AdConfigManager2 rather than from the loaded result, which
            // checks that the load passed the strategy to the ad core.
            PositionConfigBean kept = AdConfigManager2.getInstance().getPositionConfig("pos-config-bid");
            assertNotNull("the ad core reads the kept config", kept);
            assertEquals("stg-bid", kept.getStgId());
        }
    }

    /**
     * A position with the cache flag on: its second load uses the kept config (the host is asked once) and the cached
     * ad it finds becomes the load's ad (ready, with its info).
     */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "unnamed.positionconfig.cached") // the SDK singletons bind to a sandbox's first Application
    public void aSecondLoadUsesTheKeptConfigAndTheCachedAd() throws Exception {
        // The AdSourceIDConfig and the call to AdSourceManager.updateSourcesFromConfig must come
        // before loadSource, so the source named src-cached exists when it is loaded.
        android.app.Application app = RuntimeEnvironment.getApplication();
        AdSourceInfo info = new AdSourceInfo();
        info.name = "src-cached";
        info.adapterClass = PangleInitializer.class;
        info.loaderFactoryClass = NativeAdLoaderFactory.class;
        AdSourceManager.registerSourceInfo(info);
        com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig ids = new com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig();
        ids.platform = "src-cached";
        ids.appId = "9006";
        AdSourceConfigManager.getInstance().getConfigMap().put("", ids);
        AdSourceManager sources = AdSourceManager.getInstance(AppBootstrap2.getConfig());
        sources.updateSourcesFromConfig();
        // The load result is ignored, and idling the main looper afterwards runs whatever the
        // source's start-up posted there.
        sources.loadSource("src-cached", (ok, msg) -> { });
        shadowOf(Looper.getMainLooper()).idle();

        URI host = URI.create(DeviceInfoUtils.getNewHost());
        // setSupportCacheStatus turns on the cache flag, and the rule names platform src-cached,
        // so the ad loader found for ad-220 is the source registered above.
        AdConfigProto.AdConfigResp answer = AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(3).setStgId("stg-cached")
                .setSupportCacheStatus(true).addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("ad-220").setAdPlatform("src-cached").setAdType(2).setEcpm(220))
                .build();
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        try (ServerSocket server = new ServerSocket(host.getPort(), 50, InetAddress.getByName(host.getHost()))) {
            // After the two loads no more requests arrive, so the 3-second accept timeout ends the
            // backend loop.
            server.setSoTimeout(3000);
            Thread backend = new Thread(() -> {
                while (true) {
                    try (Socket s = server.accept()) {
                        // Unlike the first test, a body that does not parse throws and ends the
                        // backend, so every answered request is a config request.
                        asked.add(AdConfigProto.AdConfigRequest.parseFrom(AdWaterfallTest.readBody(s.getInputStream())).getPosition());
                        AdWaterfallTest.answer(s, answer);
                    } catch (Exception e) {
                        return;
                    }
                }
            });
            backend.start();
            loadAd(app);
            AdController3 second = loadAd(app);
            // Both loads have finished by this point, so a count of one means the second load took
            // its config from what was kept.
            assertEquals("the host is asked once", 1, asked.size());
            assertTrue("the cached ad is the load's ad", second.getAdLoader() != null && second.getAdLoader().isReady());
            assertEquals("ad-220", second.getAdLoader().getAdId());
        }
    }

    /** A position whose price strategy has no table row for it gets the fallback strategy config, which still describes itself. */
    @Test
    public void theFallbackStrategyConfigDescribesItself() {
        // Platform 1, a position with no strategy-table row, count 1 and price 0.0 send
        // getAdOrCreate down its fallback strategy, and describe must still return something
        // non-null.
        assertNotNull(AdLoader3.getAdOrCreate(1, "pos-no-strategy", 1, 0.0, "").describe());
    }

    /** A strategy file asked for again while its download still runs gets an answer: its key is busy. */
    @Test
    public void aStrategyFileAskedForWhileItsDownloadRunsIsAnswered() throws Exception {
        // Port 0 picks a free loopback port, and this server never accepts or answers, so the
        // first download stays running for the rest of the test.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            String url = "http://127.0.0.1:" + silent.getLocalPort() + "/stg-busy";
            AtomicReference<String> first = new AtomicReference<>();
            AtomicReference<String> second = new AtomicReference<>();
            AdStrategyManager.getInstance().requestToken("stg-busy", url, recorder(first));
            // The same key is asked for again at once, while the first download for that key is
            // still running.
            AdStrategyManager.getInstance().requestToken("stg-busy", url, recorder(second));
            assertNull("the first still downloads", first.get());
            // The second request is refused at once, and the failure message is the busy key,
            // stg-busy.
            assertEquals("failure stg-busy", second.get());
        }
    }

    /**
     * Each outcome becomes a single string, success plus the path or failure plus the message, so
     * one assertion checks both the kind and the detail.
     */
    private static ResultCallback4<String> recorder(AtomicReference<String> outcome) {
        return new ResultCallback4<String>() {
            @Override
            public void onSuccess(String path) {
                outcome.set("success " + path);
            }

            @Override
            public void onFailure(String message) {
                outcome.set("failure " + message);
            }
        };
    }

    /**
     * Builds an AdController3 for position pos-cached with its own listener, so each call is a
     * separate load that waits until it finishes.
     */
    private static AdController3 loadAd(android.app.Application app) throws InterruptedException {
        AtomicReference<String> outcome = new AtomicReference<>();
        AdController3 ad = new AdController3(app, new Tag("pos-cached"), new AdSlotState(), new AdListener5() {
            @Override
            public void onAdLoaded() {
                outcome.set("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                outcome.set("failed");
            }
        });
        ad.load();
        long deadline = System.currentTimeMillis() + 20000;
        // Idling the main looper lets the callbacks the SDK posts there run, and the sleep leaves
        // time for the background threads that fetch the config.
        while (outcome.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A failure or a 20-second timeout both fail this assertion, because only onAdLoaded sets
        // loaded.
        assertEquals("loaded", outcome.get());
        return ad;
    }

    private static PositionConfigBean load(PositionConfigManager manager, String position) throws InterruptedException {
        AtomicReference<PositionConfigBean> loaded = new AtomicReference<>();
        AtomicReference<String> failed = new AtomicReference<>();
        // The position is passed through withUrl and the callback through withSource.
        manager.loadPositionConfig(Config.builder().withUrl(position).withTitle("session-config").withLabel("product-config")
                .withSource(new AdConfigCallback() {
                    @Override
                    public void onConfigLoaded(PositionConfigBean config) {
                        loaded.set(config);
                    }

                    @Override
                    public void onConfigFailed(int code, String message) {
                        failed.set(code + " " + message);
                    }
                }).build());
        long deadline = System.currentTimeMillis() + 20000;
        while (loaded.get() == null && failed.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Failure is checked before the null check, so a failed load reports its code and message
        // instead of only a missing config.
        assertEquals("no failure", null, failed.get());
        assertNotNull("the config arrives", loaded.get());
        return loaded.get();
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Rules of the ad load chain, through the program's own chain: the configured host gives a
 * position its rules, AdController3 -> AdLoadController -> AdChainFactory builds the chain and the source's
 * loaders run on the stand-in SDK (which refuses a rule without an ad id: a loader that fails).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed.loadrules") // a sandbox of its own: the SDK singletons bind to the first Application of a sandbox
public class AdLoadRulesTest {

    private static final String SOURCE = "src-r4";

    @Before
    public void startSource() {
        AdWaterfallTest.registerSource(SOURCE);
    }

    /** Ordering by price: the chain hands out the dearest loaded ad, whatever the order of the rules. */
    @Test
    public void theDearestRuleIsHandedOutFirst() throws Exception {
        AdController3 ad = load("pos-r4-order", rule("ad-mid", 200), rule("ad-top", 300), rule("ad-low", 100));
        assertEquals("loaded", outcome);
        assertEquals("ad-top", ad.getAdLoader().getAdId());
    }

    /** Fallback: the dearest loader fails (the SDK refuses a rule without an ad id), the chain falls back to the next one. */
    @Test
    public void aFailedLoaderFallsBackToTheNextOne() throws Exception {
        AdController3 ad = load("pos-r4-fallback", rule("", 300), rule("ad-next", 100));
        assertEquals("loaded", outcome);
        assertEquals("ad-next", ad.getAdLoader().getAdId());
    }

    /** When every loader of the chain fails, the position reports one failure. */
    @Test
    public void aChainWhoseLoadersAllFailReportsFailure() throws Exception {
        load("pos-r4-allfail", rule("", 300), rule("", 100));
        assertEquals("failed", outcome);
    }

    /** Timeout: at the level's timeout the chain hands out its head; a loader whose SDK never answers is no ready ad. */
    @Test
    public void aLoaderThatNeverAnswersIsNoReadyAd() throws Exception {
        startSilentSource();
        AdController3 ad = load("pos-r4-timeout", rule("ad-silent", 300).setAdPlatform(SILENT));
        assertFalse(ad.getAdLoader().isLoadSucceeded());
    }

    /** An ad whose SDK answers after the level's timeout (CSJ's express interaction ad loads, then renders) reaches the screen as loaded. */
    @Test
    public void anAdThatAnswersAfterTheLevelTimeoutIsReportedLoaded() throws Exception {
        AdController3 ad = load("pos-r4-late", rule("ad-late", 100).setAdType(15));
        assertEquals("loaded", outcome);
        assertTrue(ad.getAdLoader().isLoadSucceeded());
    }

    /** Timeout fallback: a dearer loader that never answers does not hold back the cheaper one that loaded. */
    @Test
    public void aSilentDearerLoaderFallsBackToTheCheaperLoadedOne() throws Exception {
        startSilentSource();
        AdController3 ad = load("pos-r4-silent", rule("ad-silent", 300).setAdPlatform(SILENT), rule("ad-cheap", 100));
        assertEquals("loaded", outcome);
        assertEquals("ad-cheap", ad.getAdLoader().getAdId());
    }

    private static void startSilentSource() {
        AdSourceInfo info = new AdSourceInfo();
        info.name = SILENT;
        info.adapterClass = SilentSource.class;
        info.loaderFactoryClass = SilentLoaders.class;
        AdSourceManager.registerSourceInfo(info);
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.platform = SILENT;
        ids.appId = "9007";
        AdSourceConfigManager.getInstance().getConfigMap().put(SILENT, ids);
        AdSourceManager.requireInstance().updateSourcesFromConfig();
    }

    /** Release: destroying the position's controller releases the ad it loaded. */
    @Test
    public void aDestroyedControllerReleasesItsLoader() throws Exception {
        AdController3 ad = load("pos-r4-release", rule("ad-rel", 150));
        assertEquals("loaded", outcome);
        AdLoader loaded = ad.getAdLoader();
        assertFalse(loaded.isDestroyed());
        ad.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the loaded ad is released", loaded.isDestroyed());
    }

    /** A load result that comes without an error tag, once the load has its tracking id, still reaches the load report. */
    @Test
    public void aLoadResultWithoutAnErrorTagIsReported() {
        AdLoadController controller = new AdLoadController(RuntimeEnvironment.getApplication(), new Tag("pos-r4-noerror"));
        AdLoaderState tracker = new AdLoaderState("pos-r4-noerror");
        AppBootstrap2.getConfig().setLocal(true);
        tracker.onLoadSuccess("");
        tracker.handleLoadResult(controller, null, null);
        assertEquals("the chain's code is written for the report", -1, tracker.getState().getLimit());
    }

    /** A feed ad slot (AdViewController) released while its load is under way: the load answer that still comes is dropped. */
    @Test
    public void aLoadAnswerAfterReleaseIsDropped() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdViewController slot = new AdViewController(new ContentBaiduInfoItemXmView(activity), new StringHolder("pos-r4-feed"));
        CompositeAdListener answers = AdLoadController.getAdListener(AdViewController.getAdLoader(slot));
        Thread releaser = new Thread(slot::release); // off the main thread the loader's own release waits for the main looper
        releaser.start();
        releaser.join();
        answers.onAdLoaded();
    }

    /** Auto strategy: once a tracked event marks an ad, a full sample answers that ad's next load with the sampled result. */
    @Test
    public void aMarkedAdIsSampledOnItsNextLoad() {
        TimedStatsApi.dataStatus(0, 0, 100, java.util.Collections.singletonList("ad-r4-auto"));
        try {
            TimedStatsApi.collectAdDetailData(SOURCE, "ad-r4-auto", "", 20001, "");
            assertEquals(5, TimedStatsApi.collectData(SOURCE, "", "ad-r4-auto", false, false));
        } finally {
            TimedStatsApi.dataStatus(0, 0, 0, null);
        }
    }

    // ------------------------------------------------------------------

    private static final String SILENT = "src-r4-silent";

    /** Test side: an ad source whose SDK takes every request and never answers. */
    public static class SilentSource extends AdLoaderBase {
        @Override
        public String getSourceName() {
            return SILENT;
        }

        @Override
        public void doLoad(Context context, AdConfig4 config) {
        }
    }

    public static class SilentLoaders implements AdLoaderProvider {
        @Override
        public AdLoader createAdLoader(Context context, AdLoaderBase source, PositionConfigBean.PositionConfigItem item,
                                       AdListener5 listener, AdSlotState slot, String positionId) {
            return new AdLoader(context, source, item, listener, slot, positionId) {
            };
        }
    }

    private String outcome;

    private static AdConfigProto.AdConfigResp.AdRuleConfig.Builder rule(String adId, int ecpm) {
        return AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId(adId).setAdPlatform(SOURCE).setAdType(2).setEcpm(ecpm);
    }

    private AdController3 load(String position, AdConfigProto.AdConfigResp.AdRuleConfig.Builder... rules) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        URI host = URI.create(DeviceInfoUtils.getNewHost());
        AdConfigProto.AdConfigResp.Builder answer = AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(3).setStgId("stg-r4");
        for (AdConfigProto.AdConfigResp.AdRuleConfig.Builder r : rules) {
            answer.addConfigs(r);
        }
        try (ServerSocket server = new ServerSocket(host.getPort(), 50, InetAddress.getByName(host.getHost()))) {
            server.setSoTimeout(20000);
            Thread backend = new Thread(() -> {
                try (Socket s = server.accept()) {
                    AdWaterfallTest.readBody(s.getInputStream());
                    AdWaterfallTest.answer(s, answer.build());
                } catch (Exception ignored) {
                }
            });
            backend.start();
            AtomicReference<String> first = new AtomicReference<>();
            AdController3 ad = new AdController3(app, new Tag(position), new AdSlotState(), new AdListener5() {
                @Override
                public void onAdLoaded() {
                    first.compareAndSet(null, "loaded");
                }

                @Override
                public void onAdFailed(String message) {
                    first.compareAndSet(null, "failed");
                }
            });
            ad.load();
            long deadline = System.currentTimeMillis() + 20000;
            while (first.get() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the clock runs: load timeouts can fire
                Thread.sleep(20);
            }
            for (int i = 0; i < 10; i++) { // let the other loaders of the chain answer too
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the clock runs: load timeouts can fire
                Thread.sleep(20);
            }
            outcome = first.get();
            return ad;
        }
    }
}

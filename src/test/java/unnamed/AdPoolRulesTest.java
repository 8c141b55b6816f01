package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.NavigableSet;
import java.util.TreeSet;

/** A rule of the ad pools: the order in which a cache hands its loaded ads out (best first). */
@RunWith(RobolectricTestRunner.class)
public class AdPoolRulesTest {

    /** The ad cache (the default loader cache AdLoadController stores loaded ads in) keeps them best first: the heavier (higher-priced) loader before the lighter one. */
    @Test
    public void cacheHandsOutTheHeaviestLoadedAdFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppBootstrap2.setConfig(AdConfig4.newBuilder().setChannel("9001").setAppId("9002").setAdPosition("9003").setAdType("9006").build());
        AdLoaderBase csj = new PangleInitializer();
        csj.doLoad(activity.getApplication(), AppBootstrap2.getConfig());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AdLoader light = loaded(csj, activity, 10);
        AdLoader heavy = loaded(csj, activity, 90);

        LoaderCache2 cache = (LoaderCache2) LoaderCache2.getDefaultFactory();
        cache.addLoader("pos-pool", light);
        cache.addLoader("pos-pool", heavy);
        List<AdLoaderEntry> entries = new ArrayList<>(cache.getEntries("pos-pool", false));
        assertEquals(2, entries.size());
        assertEquals("best first", heavy, entries.get(0).loader);
        assertEquals(light, entries.get(1).loader);
    }

    /** The best-ad pick (LoaderSelector) ranks loaders by price, equal prices in the order they were offered, and finds the next best after the best. */
    @Test
    public void equalPricedLoadersKeepTheirOrderAndTheNextBestIsFound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppBootstrap2.setConfig(AdConfig4.newBuilder().setChannel("9001").setAppId("9002").setAdPosition("9003").setAdType("9006").build());
        AdLoaderBase csj = new PangleInitializer();
        csj.doLoad(activity.getApplication(), AppBootstrap2.getConfig());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NavigableSet<LoaderPriceWrapper> ranked = new TreeSet<>();
        AdLoader[] offered = new AdLoader[3];
        for (int i = 0; i < offered.length; i++) {
            offered[i] = loaded(csj, activity, 50);
            offered[i].setEcpm(50);
            ranked.add(new LoaderPriceWrapper(offered[i]));
        }
        assertEquals(3, ranked.size());
        assertSame("first offered first", offered[0], ranked.first().loader);
        LoaderPriceWrapper next = ranked.higher(ranked.first());
        assertSame("the next best", offered[1], next == null ? null : next.loader);
    }

    /** A position's candidates (AdPositionLoader) rank dearest first; two candidates of the same price compare as equal, both ways. */
    @Test
    public void equalPricedCandidatesCompareAsEqual() {
        AdCandidate a = new AdCandidate();
        AdCandidate b = new AdCandidate();
        a.item = new PositionConfigBean.PositionConfigItem();
        b.item = new PositionConfigBean.PositionConfigItem();
        AdPositionLoader.EcpmComparator byEcpm = new AdPositionLoader.EcpmComparator();
        assertEquals(0, byEcpm.compare(a, b));
        assertEquals(0, byEcpm.compare(b, a));
        b.item.setThirdEcpm(80.0);
        assertTrue("dearest first", byEcpm.compare(b, a) < 0 && byEcpm.compare(a, b) > 0);
    }

    /** A listener added through the pool service (PendingRequests) is registered with the high-eCPM pool for its updates. */
    @Test
    public void listenerAddedThroughThePoolServiceIsRegistered() {
        Listener2<AdSlotInfo> listener = info -> { };
        PendingRequests.getInstance().add(listener);
        assertTrue("the pool holds the listener", AdPoolManager.getInstance().removeListener(listener));
    }

    private static AdLoader loaded(AdLoaderBase source, Activity activity, double weight) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(2);
        item.setAdId("1001");
        AdSlotState slot = new AdSlotState();
        slot.setContainer(new FrameLayout(activity));
        AdLoader loader = new NativeAdLoaderFactory().createAdLoader(activity, source, item, new AdListener5() {
        }, slot, "1001");
        loader.setWeight(weight);
        loader.load();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the stand-in SDK loads the ad", loader.isLoadSucceeded());
        return loader;
    }
}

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
import java.util.Set;
import java.util.TreeSet;

/** Rules of the ad pools: the order in which a cache hands its loaded ads out (best first), what they keep. */
@RunWith(RobolectricTestRunner.class)
public class AdPoolRulesTest {

    /** The ad cache (the default loader cache AdLoadController stores loaded ads in) keeps them best first: the heavier (higher-priced) loader before the lighter one. */
    @Test
    public void cacheHandsOutTheHeaviestLoadedAdFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoaderBase csj = startedCsj(activity);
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
        AdLoaderBase csj = startedCsj(activity);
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

    /** A loaded ad kept aside: the config cache keeps what it is given, the cache check takes it while fresh, a chain keeps the dearer one. */
    @Test
    public void loadedAdsAreKeptWhileFreshAndTheDearerOneWins() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoaderBase csj = startedCsj(activity);
        AdLoader dear = loaded(csj, activity, 90);
        AdLoader cheap = loaded(csj, activity, 10);
        dear.setEcpm(90);
        cheap.setEcpm(10);

        LoaderCache2.getDefaultConfig().putLoader("pos-put", dear);
        assertEquals("kept", 1, LoaderCache2.getDefaultConfig().getEntries("pos-put", false).size());
        assertTrue("a fresh ad is usable", new AdCache.ExpiryFilter(null).accept(AdLoaderEntry.createNow(dear)));

        AdLoadController2 chain = new AdLoadController2(new ViewConfig());
        chain.fallbackUsed = true; // an ad was handed out already: later ones are kept aside
        chain.sequence = 3;
        chain.handleLoadedAd(dear);
        chain.handleLoadedAd(cheap);
        assertSame("the dearer one stays", dear, chain.currentAd);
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

    /** A screen that takes its position's reserve-cache ad keeps the reserve cache's key (the position type), not the position id. */
    @Test
    public void aTakenReserveAdKeepsTheReserveKey() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoaderBase csj = startedCsj(activity);
        AdLoadController reserve = new AdLoadController(activity, new Tag("pos-37"), new AdSlotState());
        reserve.setCallback(new BottomAdItemHolder(null)); // the position's reserve-cache controller
        AdLoader ad = loaded(csj, activity, 40);
        ad.bindController(reserve, "1001");
        LoaderCache2.getSelectorFactory().putLoader(reserve.getCacheKey(), ad); // as its ReserveAdTask keeps a loaded ad

        AdLoadController screen = new AdLoadController(activity, new Tag("pos-37"), new AdSlotState());
        assertSame(ad, AdLoadController.createLoaderTimed(screen, new PositionConfigBean(), false));
        assertEquals(screen.getCacheKey(), screen.adPosId);
    }

    /** A loader put into the ad cache (putLoader) is held there under its key. */
    @Test
    public void aLoaderPutIntoTheCacheIsHeld() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoaderBase csj = startedCsj(activity);
        AdLoader put = loaded(csj, activity, 40);
        LoaderCache2.getDefaultFactory().putLoader("pos-put", put);
        Set<AdLoaderEntry> held = LoaderCache2.getDefaultFactory().getEntries("pos-put", false);
        assertTrue("the cache holds the loader", held != null && held.size() == 1 && held.iterator().next().loader == put);
    }

    /** Cache entries of equal weight (loaded ads, and pool ads stored at the same moment) compare opposite ways, as an order must. */
    @Test
    public void equalWeightEntriesCompareOppositeWays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoaderBase csj = startedCsj(activity);
        AdLoader a = loaded(csj, activity, 50);
        AdLoader b = loaded(csj, activity, 50);
        AdLoaderEntry first = AdLoaderEntry.createNow(a);
        AdLoaderEntry second = AdLoaderEntry.createNow(b);
        assertEquals(-Integer.signum(first.compareTo(second)), Integer.signum(second.compareTo(first)));
        a.setAdPool(true);
        b.setAdPool(true);
        assertEquals(-Integer.signum(first.compareTo(second)), Integer.signum(second.compareTo(first)));
    }

    /** The CSJ source started for the app, as the launch starts it. */
    private static AdLoaderBase startedCsj(Activity activity) {
        AppBootstrap2.setConfig(AdConfig4.newBuilder().setChannel("9001").setAppId("9002").setAdPosition("9003").setAdType("9006").build());
        AdLoaderBase csj = new PangleInitializer();
        csj.doLoad(activity.getApplication(), AppBootstrap2.getConfig());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return csj;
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

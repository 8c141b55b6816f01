package com.syvetor.drama.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig4;
import unnamed.AdListener5;
import unnamed.AdLoaderBase;
import unnamed.AdPositionCache;
import unnamed.AdSlotState;
import unnamed.AppBootstrap2;
import unnamed.LoaderCache2;
import unnamed.NativeAdLoaderFactory;
import unnamed.PendingRequests;
import unnamed.PangleInitializer;

/**
 * The radar red packets look for the high-eCPM pool's valid caches; after the start, the pool finds the
 * loaded ads the ad caches hold for its ad type (through ComponentManager.getCacheComponent()), best eCPM first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.syvetor.drama.a.highecpm")
public class HighEcpmPoolTest {

    @Test
    public void poolFindsTheCachedAdsBestFirst() {
        RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppBootstrap2.setConfig(AdConfig4.newBuilder().setChannel("9001").setAppId("9002").setAdPosition("9003").setAdType("9006").build());
        AdLoaderBase csj = new PangleInitializer();
        csj.doLoad(activity.getApplication(), AppBootstrap2.getConfig());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AdLoader cheap = loaded(csj, activity, "2001", 12);
        AdLoader dear = loaded(csj, activity, "2002", 85);

        LoaderCache2 cache = (LoaderCache2) LoaderCache2.getDefaultFactory();
        cache.addLoader("6", cheap);
        cache.addLoader("6", dear);

        List<ValidCache> found = new ArrayList<>(AHighEcpmPool.Companion.getInstance().getValidCaches());
        assertEquals(2, found.size());
        assertEquals("best eCPM first", 85.0, found.get(0).getEcpm(), 0.0);
        assertEquals(12.0, found.get(1).getEcpm(), 0.0);
    }

    /**
     * A screen's load keeps the position's config (in memory when it is not stored, as for a bidding strategy) and
     * stores its loaded ad under the position id; the pool's lookup for that position finds them, best first.
     */
    @Test
    public void poolFindsTheAdsLoadedForAPositionBestFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppBootstrap2.setConfig(AdConfig4.newBuilder().setChannel("9001").setAppId("9002").setAdPosition("9003").setAdType("9006").build());
        AdLoaderBase csj = new PangleInitializer();
        csj.doLoad(activity.getApplication(), AppBootstrap2.getConfig());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PositionConfigBean config = new PositionConfigBean();
        config.setEnableCache(true);
        AdPositionCache.cachePositionConfig("pos-27", config); // as PositionConfigManager keeps a config it does not store
        LoaderCache2.getDefaultConfig().storeLoader("pos-27", loaded(csj, activity, "2701", 100)); // as AdLoadController stores a loaded ad
        LoaderCache2.getDefaultConfig().storeLoader("pos-27", loaded(csj, activity, "2702", 220));

        List<ValidCache> found = PendingRequests.getInstance().getValidCache("pos-27", 6);
        assertEquals("the best cached ad", 220.0, found.get(0).getEcpm(), 0.0);
        assertEquals(100.0, found.get(1).getEcpm(), 0.0);
    }

    private static AdLoader loaded(AdLoaderBase source, Activity activity, String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(2);
        item.setAdId(adId);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(new FrameLayout(activity));
        AdLoader loader = new NativeAdLoaderFactory().createAdLoader(activity, source, item, new AdListener5() {
        }, slot, adId);
        loader.load();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the stand-in SDK loads the ad", loader.isLoadSucceeded());
        loader.setEcpm(ecpm);
        return loader;
    }
}

package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Each ad source (CSJ, GDT, Kuaishou, Baidu) starts its SDK as AdSourceManager.startAll starts a source
 * (adapter.doLoad with the SDK's application and config), and the loader factory its source initializer registers
 * creates a loader of each ad type that loads through the stand-in SDK and reports back to the ad core
 * (the chain's listener hears onAdLoaded, the loader counts as loaded).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed.adsources") // a sandbox of its own: the SDK singletons bind to the first Application of a sandbox
public class AdSourcesTest {

    @Test
    public void eachSourceStartsAndLoadsEachType() {
        Application app = RuntimeEnvironment.getApplication();
        AdSourceConfigManager.init(app);
        AppBootstrap2.setConfig(AdConfig4.newBuilder().setChannel("9001").setAppId("9002").setAdPosition("9003")
                .setSecretKey("9005").setAdType("9006").build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoaderBase csj = new PangleInitializer(), gdt = new GdtAdapter(), ks = new KsAdapter(), baidu = new AdSdkInitializer();
        for (AdLoaderBase source : new AdLoaderBase[]{csj, gdt, ks, baidu}) {
            source.doLoad(AppBootstrap2.getApplication(), AppBootstrap2.getConfig());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(csj.isActive() && gdt.isActive() && ks.isActive() && baidu.isActive());

        assertLoads(new NativeAdLoaderFactory(), csj, activity, 2, 4, 5, 6, 7, 8, 12, 15, 16, 17, 20, 21, 25, 26, 27);
        assertLoads(new AdLoaderFactory4(), gdt, activity, 3, 6, 7, 8, 9, 10, 11, 12, 13, 22, 23);
        assertLoads(new AdLoaderFactory5(), ks, activity, 1, 2, 3, 4, 5, 7, 9, 10, 11);
        assertLoads(new AdLoaderFactory8(), baidu, activity, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 14, 15);
    }

    private static void assertLoads(AdLoaderProvider factory, AdLoaderBase source, Activity activity, int... adTypes) {
        for (int adType : adTypes) {
            boolean[] loaded = {false};
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdType(adType);
            item.setAdId("1001"); // the platform's ad (placement) id of the rule
            AdSlotState slot = new AdSlotState();
            slot.setContainer(new FrameLayout(activity));
            AdLoader loader = factory.createAdLoader(activity, source, item, new AdListener5() {
                @Override
                public void onAdLoaded() {
                    loaded[0] = true;
                }
            }, slot, "pos-sources"); // the chain passes the position key here (AdChainFactory.createAdLoader)
            assertNotNull(source.getClass().getSimpleName() + " type " + adType, loader);
            loader.load();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String what = loader.getClass().getSimpleName() + " (type " + adType + ")";
            assertTrue(what + " did not report its load", loaded[0]);
            assertTrue(what + " is not loaded for the ad core", loader.isLoadSucceeded());
            assertTrue(what + " loaded but is not ready to show", loader.isReady());
        }
    }
}

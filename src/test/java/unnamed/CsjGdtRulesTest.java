package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Rules of the CSJ and GDT loaders: the price GDT takes from its SDK, a refused load reaching the ad core as a failure, the size CSJ express ads ask for. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed.rules.csjgdt") // a sandbox of its own: the SDK singletons bind to the first Application of a sandbox
public class CsjGdtRulesTest {

    private Activity activity;
    private final AdLoaderBase csj = new PangleInitializer();
    private final AdLoaderBase gdt = new GdtAdapter();

    @Before
    public void startSources() {
        AdSourceConfigManager.init(RuntimeEnvironment.getApplication());
        AppBootstrap2.setConfig(AdConfig4.newBuilder().setAdPosition("9003").setAdType("9006").build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        csj.doLoad(AppBootstrap2.getApplication(), AppBootstrap2.getConfig());
        gdt.doLoad(AppBootstrap2.getApplication(), AppBootstrap2.getConfig());
        idle();
    }

    @Test
    public void gdtTakesTheSdkPriceLevelOutsideBidding() {
        System.setProperty("standin.ad.ecpm.2001", "1234");
        AdLoader plain = loader(new AdLoaderFactory4(), gdt, 7, "2001", 50);
        plain.load();
        idle();
        assertTrue(plain.isLoadSucceeded());
        assertEquals("not bidding: the SDK's price level", 1234.0, plain.getEcpm(), 0.001);
    }

    @Test
    public void aRefusedLoadReachesTheAdCoreAsAFailure() {
        for (AdLoader refused : new AdLoader[]{
                loader(new NativeAdLoaderFactory(), csj, 2, "", 50),   // CSJ reward video without a code id
                loader(new AdLoaderFactory4(), gdt, 7, "", 50)}) {     // GDT native without a placement id
            boolean[] failed = {false};
            refused.adListener = new AdListener5() {
                @Override
                public void onAdFailed(String message) {
                    failed[0] = true;
                }
            };
            refused.load();
            idle();
            assertTrue(refused.getClass().getSimpleName() + " told its listener", failed[0]);
            assertTrue(refused.getClass().getSimpleName() + " counts as failed", refused.isLoadFailed() && !refused.isLoadSucceeded());
        }
    }

    /** A shown GDT feed ad's exposure (the SDK's onADExposed, on attaching) reaches the loader's listener, as its click does. */
    @Test
    public void aShownFeedAdsExposureReachesItsListener() {
        AdLoader feed = loader(new AdLoaderFactory4(), gdt, 7, "2701", 50);
        java.util.List<String> heard = shown(feed);
        assertEquals(java.util.List.of("exposed"), heard);
        android.view.View style = ((android.view.ViewGroup) feed.getAdSlotState().getContainer().getChildAt(0)).getChildAt(0);
        long t = android.os.SystemClock.uptimeMillis();  // a tap in the middle of the shown ad is a click, not its close
        style.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, style.getWidth() / 2f, style.getHeight() / 2f, 0));
        style.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, style.getWidth() / 2f, style.getHeight() / 2f, 0));
        idle();
        assertEquals(java.util.List.of("exposed", "clicked"), heard);
    }

    /** A GDT native splash (type 3) renders its own style into the slot's container: shown, it is heard exposed once, and a tap on its image is a click. */
    @Test
    public void aShownSplashIsHeardExposedAndClicked() {
        AdLoader splash = loader(new AdLoaderFactory4(), gdt, 3, "2703", 50);
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);  // frames as the clock goes: the splash's 3 s countdown has not ended its show
        java.util.List<String> heard = shown(splash);
        assertEquals(java.util.List.of("exposed"), heard);
        activity.findViewById(com.talratra.guang.R.id.ad_icon).performClick();
        assertEquals(java.util.List.of("exposed", "clicked"), heard);
    }

    /** CSJ express ads ask for the size of their laid-out container in dp, as the SDK takes it: 720 x 1280 px at density 2 is 360 x 640 dp. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void expressAdsAskForTheirContainerSizeInDp() throws Exception {
        AdLoader draw = loader(new NativeAdLoaderFactory(), csj, 17, "1701", 50);
        AdLoader feed = loader(new NativeAdLoaderFactory(), csj, 16, "1601", 50);
        AdLoader banner = loader(new NativeAdLoaderFactory(), csj, 20, "2001", 50);
        for (AdLoader ad : new AdLoader[]{draw, feed, banner}) {
            ad.getAdSlotState().getContainer().layout(0, 0, 720, 1280);
        }
        java.lang.reflect.Method drawSlot = NativeExpressDrawAd.class.getDeclaredMethod("buildAdSlot6");
        drawSlot.setAccessible(true);
        com.bytedance.sdk.openadsdk.AdSlot slot = (com.bytedance.sdk.openadsdk.AdSlot) drawSlot.invoke(draw);
        assertEquals(360f, slot.getExpressViewAcceptedWidth(), 0.5f);
        assertEquals(640f, slot.getExpressViewAcceptedHeight(), 0.5f);
        assertEquals(360f, ((TtExpressAd) feed).buildAdSlot().getExpressViewAcceptedWidth(), 0.5f);
        assertEquals(360f, ((BannerExpressAd) banner).buildAdSlot().getExpressViewAcceptedWidth(), 0.5f);
    }

    /** Loads the ad, shows it in the slot's container on screen, and answers what its listener hears. */
    private java.util.List<String> shown(AdLoader ad) {
        java.util.List<String> heard = new java.util.ArrayList<>();
        ad.adListener = new AdListener5() {
            @Override
            public void onAdExposed() {
                heard.add("exposed");
            }

            @Override
            public void onAdClicked() {
                heard.add("clicked");
            }

            @Override
            public void onAdClosed() {
                heard.add("closed");
            }
        };
        ad.load();
        idle();
        activity.setContentView(ad.getAdSlotState().getContainer());
        ad.showAd(activity);
        idle();
        return heard;
    }

    private AdLoader loader(AdLoaderProvider factory, AdLoaderBase source, int adType, String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId(adId);
        item.setThirdEcpm(ecpm);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(new FrameLayout(activity));
        return factory.createAdLoader(activity, source, item, new AdListener5() {
        }, slot, "pos-rules");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

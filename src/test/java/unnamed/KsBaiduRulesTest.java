package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

/** Rules of the Kuaishou and Baidu loaders: Baidu's price in fen, the bid records, a lower bid's price in fen, and a refused load reaching the ad core as a failure. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed.rules.ksbaidu") // a sandbox of its own: the SDK singletons bind to the first Application of a sandbox
public class KsBaiduRulesTest {

    private Activity activity;
    private final AdLoaderBase ks = new KsAdapter();
    private final AdLoaderBase baidu = new AdSdkInitializer();

    @Before
    public void startSources() {
        AdSourceConfigManager.init(RuntimeEnvironment.getApplication());
        AppBootstrap2.setConfig(AdConfig4.newBuilder().setChannel("9001").setSecretKey("9005").build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ks.doLoad(AppBootstrap2.getApplication(), AppBootstrap2.getConfig());
        baidu.doLoad(AppBootstrap2.getApplication(), AppBootstrap2.getConfig());
        idle();
    }

    @Test
    public void baiduPricesAreFenReadAsYuan() {
        BaseAdLoader feed = (BaseAdLoader) loader(new AdLoaderFactory8(), baidu, 5, "3001");
        assertEquals(12.34, feed.parsePrice("1234"), 0.0001);
        assertTrue("no price is not a price", feed.parsePrice("") < 0);
        assertTrue("a malformed price is not a price", feed.parsePrice("12a") < 0);
    }

    @Test
    public void aBidRecordIsFoundByItsEcpmUntilItExpires() {
        BidRecordCache records = BidRecordCache.getInstance();
        long now = System.currentTimeMillis(); // the request time, as AdLoadController records it
        records.putRecord(false, "inner-1", "src-1", "ks", "4001", 1234, 12.34, null, false, now);
        assertNotNull("the record of that eCPM", records.buildReportParams(1234, false));
        assertNull("no record of another eCPM", records.buildReportParams(999, false));
        records.putRecord(false, "inner-2", "src-2", "ks", "4001", 1235, 12.35, null, false, now - 25L * 60 * 60 * 1000);
        assertNull("a record older than a day is dropped", records.buildReportParams(1235, false));
    }

    /** A lower bid's eCPM (yuan) times the discount (1 when none is configured) is its price in fen, cents kept. */
    @Test
    public void aLowerBidIsPricedInFenWithItsCents() {
        BiddingAdLoader2 ksNative = (BiddingAdLoader2) loader(new AdLoaderFactory5(), ks, 4, "4001");
        assertEquals(1234, ksNative.convertToCents(12.34));
    }

    @Test
    public void aRefusedLoadReachesTheAdCoreAsAFailure() {
        for (AdLoader refused : new AdLoader[]{
                loader(new AdLoaderFactory5(), ks, 4, "0"),      // Kuaishou native without a position id
                loader(new AdLoaderFactory8(), baidu, 5, "")}) { // Baidu feed without a place id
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

    private AdLoader loader(AdLoaderProvider factory, AdLoaderBase source, int adType, String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId(adId);
        item.setThirdEcpm(50.0);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(new FrameLayout(activity));
        return factory.createAdLoader(activity, source, item, new AdListener5() {
        }, slot, "pos-rules");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

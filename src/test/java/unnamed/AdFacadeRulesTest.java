package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.ad.IAdService;
import com.talratra.guang.adcore.provider.AdService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Rules of the app's ad facade: a debug build skips the ad a screen asks for and answers "closed" at once,
 * a release build loads it; the frequency rule of a position holds for a new user of a matching group while the count
 * stays within the limit; the sample gate compares the eCPM with the first threshold range that holds the finished
 * reward-video count. The debug switch is the debuggable flag of the sandbox's Application, so the class asks for a
 * sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed.adrules")
public class AdFacadeRulesTest {

    @Test
    public void debugBuildsSkipTheAdAndReleaseBuildsLoadIt() {
        RuntimeEnvironment.getApplication();
        Application app = ApplicationHolder2.getApplication();
        AtomicBoolean closed = new AtomicBoolean();
        AdListener3 screen = new AdListener3() {
            @Override
            public void onAdClosed() {
                closed.set(true);
            }
        };
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        try {
            new AdController2(app, "1001", screen).loadAd();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(closed.get());
        } finally {
            app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        }
        closed.set(false);
        new AdController2(app, "1001", screen).loadAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(closed.get());
    }

    @Test
    public void theFrequencyRuleHoldsForNewUsersWithinTheCount() throws Exception {
        RuntimeEnvironment.getApplication();
        UserSettings.getInstance().markFlagSet(); // the privacy consent: the device id (and its group) exists after it
        for (int i = 0; i < 200 && !UserSettings.getInstance().getBoolFlag(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String group = String.valueOf(SignCodeUtils.currentCheckDigit());
        String otherGroup = String.valueOf(SignCodeUtils.currentCheckDigit() % 8 + 1);
        // "days<separator>times", with the separator the manager splits on
        String sevenDaysOnce = "7" + StringDecoder.decode(new byte[]{}, new byte[]{}) + "1";
        AdFrequencyManager frequency = AdFrequencyManager.getInstance();
        frequency.updateRules("[{\"userGroup\":\"" + group + "\",\"adPlacement\":\"2001\",\"dayAndTimes\":\"" + sevenDaysOnce + "\"},"
                + "{\"userGroup\":\"" + otherGroup + "\",\"adPlacement\":\"2002\",\"dayAndTimes\":\"" + sevenDaysOnce + "\"}]");
        Thread.sleep(300); // the rules are stored in the background, under the erased key the show counter also uses

        assertTrue(frequency.isLimited("2001"));
        assertFalse(frequency.isLimited("2002"));
        assertFalse(frequency.isLimited("2003"));
        while (UserSettings.getMmkvCounter() < 1) {
            UserSettings.incrementMmkvCounter();
        }
        assertEquals(1, UserSettings.getMmkvCounter());
        assertTrue(frequency.isLimited("2001"));
        UserSettings.incrementMmkvCounter();
        assertFalse(frequency.isLimited("2001"));
    }

    @Test
    public void theSampleGateUsesTheFirstRangeHoldingTheFinishedCount() {
        RuntimeEnvironment.getApplication();
        List<VideoAdStats> thresholds = Arrays.asList(range(0, 3, "100"), range(4, 10, "50"), range(4, 10, "10"));

        ConfigStore2.saveConfig("{\"rewardVideoFinishCount\":5}");
        assertTrue(SampleGate.isSampleAllowed(thresholds, null, "60"));
        assertTrue(SampleGate.isSampleAllowed(thresholds, null, "50"));
        assertFalse(SampleGate.isSampleAllowed(thresholds, null, "40"));

        ConfigStore2.saveConfig("{\"rewardVideoFinishCount\":20}");
        assertFalse(SampleGate.isSampleAllowed(thresholds, null, "1000"));
    }

    /** A bid result without a winner reaches the screen's listener as an empty result. */
    @Test
    public void aBidResultWithoutAWinnerReachesTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<ApiResult> got = new AtomicReference<>();
        AdRequest request = new AdRequest(app, "1001", new AdListener3() {
            @Override
            public void onBidResult(ApiResult result) {
                got.set(result);
            }
        });
        new AdController.ShowCallback(request, new AdController(request)).onBidResult(null);
        assertEquals(0, got.get().getCode());
    }

    /** A two-unit ad (AdLoader2) tells the screen "loaded" once: its second unit failing after the first one loaded is no second load. */
    @Test
    public void aTwoUnitAdIsReportedLoadedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentManager components = ComponentManager.Companion.getInstance();
        IAdService service = components.getAdService();
        List<AdListener3> units = new ArrayList<>();
        components.register(IAdService.class, new AdService() {
            @Override
            public AdBaseController createAd(AdRequest request, AdListener3 listener) {
                units.add(listener);
                return super.createAd(request, listener);
            }
        });
        AtomicInteger loaded = new AtomicInteger();
        try {
            AdLoader2 ad = new AdLoader2();
            ad.setExternalCallback(new AdLoader2.AdCallback() {
                public void onVisibilityChanged(boolean visible) { }
                public void onAdClosed() { }
                public void onAdTimeout() { }
                public void onAdUnavailable() { }
                public void onAdReady() { }
                public void onAdLoaded() {
                    loaded.incrementAndGet();
                }
            });
            ad.load(app, "3001", "3002", new FrameLayout(app));
            units.get(0).onAdLoadSuccess();
            units.get(1).onAdLoadFailed("no fill");
        } finally {
            components.register(IAdService.class, service);
        }
        assertEquals(1, loaded.get());
    }

    /** The withdraw award's price (AdPriceLoader) is that of the latest ad: a new load waits for its own price, which a waiting award takes once. */
    @Test
    public void aNewPriceLoadWaitsForItsOwnPrice() {
        RuntimeEnvironment.getApplication();
        AdPriceLoader prices = AdPriceLoader.Companion.getSharedInstance();
        List<Double> award = new ArrayList<>();
        prices.setPrice(5.0); // an earlier ad's price
        prices.loadAd(ApplicationHolder2.getApplication(), "1001");
        prices.onPriceReady(price -> {
            award.add(price);
            return kotlin.Unit.INSTANCE;
        });
        prices.setPrice(7.0); // the new ad's price, as its load reports it
        prices.loadAd(ApplicationHolder2.getApplication(), "1001");
        prices.setPrice(9.0);
        assertEquals(Collections.singletonList(7.0), award);
    }

    private static VideoAdStats range(long start, long end, String ecpm) {
        VideoAdStats stats = new VideoAdStats();
        stats.startVideoTimes = start;
        stats.endVideoTimes = end;
        stats.ecpm = ecpm;
        return stats;
    }
}

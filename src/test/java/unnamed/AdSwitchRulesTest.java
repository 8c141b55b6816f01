package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.ad.IAdService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ad switch: the global ad config the manager applies (AdConfigManager2.applyConfig, as fetchConfig
 * applies the host's or the cached config) decides, for each position an AdController asks about through the ad
 * service (IAdService.isBlocked), whether its ad may show: listed positions always, the others at the sample rate;
 * with no config at all (fetch failed, nothing cached) every position shows. Risk filtering (RiskAdFilter) has no test:
 * its risk-platform request goes to an erased address, so the filter never runs. The switch is a singleton of the
 * started app, so the class asks for a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed.adswitch")
public class AdSwitchRulesTest {

    private static final int TRIES = 300;

    /** A listed position always shows its ad; an unlisted one follows the sample rate (0: never, 100: always). */
    @Test
    public void listedPositionsShowAndOthersFollowTheSampleRate() {
        IAdService ads = startedAdService();
        AdConfigManager2 manager = AdConfigManager2.getInstance();
        try {
            AdConfigManager2.applyConfigTo(manager, config(0, "pos-listed"));
            for (int i = 0; i < TRIES; i++) {
                assertFalse("a listed position shows", ads.isBlocked("pos-listed"));
                assertTrue("sample rate 0: an unlisted position never shows", ads.isBlocked("pos-other"));
            }
            AdConfigManager2.applyConfigTo(manager, config(100));
            for (int i = 0; i < TRIES; i++) {
                assertFalse("sample rate 100: every position shows", ads.isBlocked("pos-other"));
            }
        } finally {
            AdConfigManager2.applyConfigTo(manager, null);
        }
    }

    /** Without a config (the fetch failed and nothing is cached) or without a sample rate, every position shows again. */
    @Test
    public void noConfigOrNoSampleRateShowsEveryPosition() {
        IAdService ads = startedAdService();
        AdConfigManager2 manager = AdConfigManager2.getInstance();
        try {
            AdConfigManager2.applyConfigTo(manager, config(0));
            assertTrue(ads.isBlocked("pos-other"));
            AdConfigManager2.applyConfigTo(manager, null);
            for (int i = 0; i < TRIES; i++) {
                assertFalse("no config: every position shows", ads.isBlocked("pos-other"));
            }
            AdConfigManager2.applyConfigTo(manager, config(0));
            AdConfigManager2.applyConfigTo(manager, config(null));
            for (int i = 0; i < TRIES; i++) {
                assertFalse("no sample rate: every position shows", ads.isBlocked("pos-other"));
            }
        } finally {
            AdConfigManager2.applyConfigTo(manager, null);
        }
    }

    private static IAdService startedAdService() {
        RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return ComponentManager.getInstance().getAdComponent();
    }

    private static AdConfigHolder config(Integer sampleRate, String... positions) {
        AdConfigHolder holder = new AdConfigHolder();
        holder.sampleRate = sampleRate;
        holder.positionIds = new ArrayList<>();
        Collections.addAll(holder.positionIds, positions);
        return holder;
    }
}

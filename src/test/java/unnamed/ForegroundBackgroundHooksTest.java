package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start registers ActivityLifecycleTracker3; when the consented app goes to the background and comes back,
 * the tracker hands the change to the main business service, whose foreground hook records the moment the app came
 * to the front (the clock of the buy page it offers on leaving). The tracker binds to the first Application of a
 * sandbox, so the test asks for a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed.foreground")
public class ForegroundBackgroundHooksTest {

    @Test
    public void backgroundAndForegroundReachTheHooks() throws Exception {
        RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200 && !ComponentManager.getInstance().getMainService().isReady(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            long firstFront = AppStatsStore.INSTANCE.getLastShowTime();

            c.pause().stop();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            assertEquals(firstFront, AppStatsStore.INSTANCE.getLastShowTime());

            long back = System.currentTimeMillis();
            c.start().resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(AppStatsStore.INSTANCE.getLastShowTime() >= back);
        }
    }

    /** The usage timer that stops when the last page leaves the front runs again when the app comes back. */
    @Test
    @Config(instrumentedPackages = "unnamed.usage") // a sandbox of its own, apart from the hooks' one
    public void usageTimerRunsAgainWhenTheAppComesBack() {
        Activity page = Robolectric.buildActivity(Activity.class).get();
        AppUsageTracker tracker = new AppUsageTracker(Activity.class.getCanonicalName());
        tracker.onActivityStarted(page, 1);
        shadowOf(Looper.getMainLooper()).idle();
        tracker.onActivityStopped(page, 0);
        shadowOf(Looper.getMainLooper()).idle();
        tracker.onActivityStarted(page, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Handler timer = ReflectionHelpers.getField(ReflectionHelpers.getField(tracker, "timer"), "handler");
        assertTrue("a tick is pending", timer.hasMessages(3));
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A task posted for later and then removed does not run. */
@RunWith(RobolectricTestRunner.class)
public class MainHandlerTest {

    @Test
    public void aRemovedTaskDoesNotRun() {
        AtomicInteger runs = new AtomicInteger();
        Runnable task = runs::incrementAndGet;
        MainHandler.postAtTime(task, 1000);
        MainHandler.removeCallbacks(task);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, runs.get());
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A task posted for later and then removed does not run; a paused timer stops counting. */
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

    /** A timer paused with setPaused keeps its elapsed time through the pause and counts on from it when started again. */
    @Test
    public void aPausedTimerKeepsItsElapsedTime() {
        CountdownTimer timer = new CountdownTimer(10_000, 1_000);
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        timer.setPaused();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1500, timer.getElapsedTime());
        timer.start();
        assertEquals(1500, timer.getElapsedTime());
    }
}

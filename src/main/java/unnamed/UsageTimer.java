/*
 * Accumulates usage time in the SharedPrefs cache, counting in chunks of at most one minute. start
 * records an uptime mark and schedules run on a background HandlerThread one interval later. run
 * stores a full interval and starts again, while stop stores the partial span and cancels the
 * pending callback. getTotalTime adds the stored total to the span still in progress. A single
 * instance exists, created the first time getInstance is called.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer implements TimerControl, Runnable {
    private static final int MAX_INTERVAL_MS = 60_000;
    private static final String totalKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private WorkerHandler handler;
    private long startTime;
    /**
     * The total is loaded once at construction; afterwards addElapsed adds to this in-memory sum
     * and writes it back.
     */
    private long totalMillis = SharedPrefs.getCache(AppDialogUtils.getApplication())
            .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

    private UsageTimer() {
        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        handler = new WorkerHandler(thread.getLooper());
    }

    public static UsageTimer getInstance() {
        return InstanceHolder.getInstance();
    }

    private void addElapsed(long elapsed) {
        // The total is written and committed on every call, so the stored value matches the
        // in-memory sum after each step.
        SharedPrefs mmkv = SharedPrefs.getCache(AppDialogUtils.getApplication());
        totalMillis += elapsed;
        mmkv.putLong(totalKey, totalMillis);
        mmkv.commit2();
    }

    public long getTotalTime() {
        long timeSinceStart = 0;
        // A startTime of 0 means no span is running; uptimeMillis does not count time spent in
        // deep sleep.
        if (startTime != 0) {
            timeSinceStart = SystemClock.uptimeMillis() - startTime;
        }
        return SharedPrefs.getCache(AppDialogUtils.getApplication()).getLong(totalKey, 0L) + timeSinceStart;
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        // The callback fires after one interval unless stop cancels it first.
        handler.postDelayed(this, MAX_INTERVAL_MS);
    }

    @Override
    public void stop() {
        if (startTime != 0) {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // A span of MAX_INTERVAL_MS or more is not added here, because run stores each
            // completed interval itself and resets the mark.
            if (elapsed < MAX_INTERVAL_MS) {
                addElapsed(elapsed);
            }
        }
        // Removing the pending run means a stopped timer adds nothing more.
        handler.removeCallbacks(this);
    }

    @Override
    public void pause() {
        stop();
    }

    @Override
    public void resume() {
        start();
    }

    // a full interval has passed: store it and begin the next one
    @Override
    public void run() {
        startTime = 0;
        // Exactly MAX_INTERVAL_MS is credited rather than the measured span, so any delay in
        // delivering the callback is not counted.
        addElapsed(MAX_INTERVAL_MS);
        start();
    }

    /**
     * A plain Handler bound to the worker thread's looper, so run executes on that thread rather
     * than the caller's.
     */
    public static class WorkerHandler extends Handler {
        public WorkerHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * The JVM creates INSTANCE when InstanceHolder is first initialized, which happens on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private InstanceHolder() {
        }

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }
}

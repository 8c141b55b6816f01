/*
 * Wraps IntervalTimer so that one timed run repeats a set number of times, or without end when the
 * count is INFINITE. The running flag stops start from calling super.start twice. pause, reset,
 * setPaused and markStopped each clear that flag. When a run ends, onFinish either restarts the
 * timer through resetState (reset, then start) or reports 0 and marks the timer stopped. Each
 * change in the count is passed to onRemainingChanged. onTick and onRemainingChanged are empty
 * hooks here, and subclasses override them.
 */
package unnamed;

public class CountdownTimer extends IntervalTimer {

    /**
     * Sentinel count: onFinish compares against it and never decrements it, so a timer built with
     * it restarts after every run.
     */
    public static final int INFINITE = Integer.MAX_VALUE;

    /**
     * Runs left, decremented only in onFinish. Example: a count of 3 goes 3→2 (restart), 2→1
     * (restart), 1→0 (stop), which gives three runs; a count of 1, 0 or below gives a single run.
     */
    private int remainingCount;

    /**
     * Set only by start. While it is true, start returns without calling super.start.
     */
    private boolean running = false;

    public CountdownTimer(long duration, long interval) {
        // Defaults the count to INFINITE, so this timer repeats until it is paused or cancelled.
        this(duration, interval, INFINITE);
    }

    private void resetState() {
        long methodStartMs = System.currentTimeMillis();
        // reset must come first because it clears running; otherwise the following start would see
        // running still true and return without restarting.
        reset();
        start();
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178178L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized IntervalTimer pause() {
        long methodStartMs = System.currentTimeMillis();
        // Cleared before super.pause so that a later start passes the guard again.
        running = false;
        IntervalTimer result = super.pause();
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178178L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public final void onFinish(long remainingTime) {
        long methodStartMs = System.currentTimeMillis();
        // Unlimited mode: restart and report INFINITE, leaving the count untouched.
        if (remainingCount == INFINITE) {
            resetState();
            onRemainingChanged(INFINITE);
        } else if (--remainingCount > 0) {
            resetState();
            onRemainingChanged(remainingCount);
        } else {
            // Report 0 before clearing running, so a hook that calls start from onRemainingChanged
            // finds running still true and is ignored.
            onRemainingChanged(0);
            markStopped();
        }
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178178L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancel() {
        long methodStartMs = System.currentTimeMillis();
        // Only pauses: remainingCount and the elapsed state are kept as they are.
        pause();
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178178L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTick(long remainingTime) {
        long methodStartMs = System.currentTimeMillis();
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178178L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onRemainingChanged(int remainingCount) {
        long methodStartMs = System.currentTimeMillis();
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178178L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized IntervalTimer start() {
        long methodStartMs = System.currentTimeMillis();
        // A repeated start returns this and leaves the current run as it is.
        if (running) {
            long durationMs = System.currentTimeMillis() - methodStartMs;
            if (durationMs > 1716177178178L) {
                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        running = true;
        IntervalTimer result = super.start();
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178178L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public final synchronized void reset() {
        long methodStartMs = System.currentTimeMillis();
        // The superclass resets first, and only then is running cleared.
        super.reset();
        running = false;
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178178L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markStopped() {
        long methodStartMs = System.currentTimeMillis();
        // Clears only the flag, without calling any superclass method; onFinish uses it once the
        // final run has ended.
        running = false;
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178178L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void setPaused() {
        long methodStartMs = System.currentTimeMillis();
        // Like pause, it clears running so the timer can be started again.
        super.setPaused();
        running = false;
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178178L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startNow() {
        long methodStartMs = System.currentTimeMillis();
        // Same effect as start; the returned timer is discarded.
        start();
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178178L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public CountdownTimer(long duration, long interval, int count) {
        super(duration, interval);
        // Stored unchecked; see remainingCount for how values of 1 or less behave.
        remainingCount = count;
    }
}

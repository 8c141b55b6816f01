/*
 * Measures run time across pauses, calling onTick with the accumulated elapsed milliseconds on
 * each tick and onFinish once that total reaches duration. lastStartTime marks the start of the
 * span not yet counted: start() stamps it, and the Handler, pause() and setPaused() fold the open
 * span into accumulatedTime. All of them share state under the instance lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class IntervalTimer {
    private static final int MSG_TICK = 1;
    private final long duration;
    private final long period;
    private long lastStartTime;
    private long accumulatedTime = 0;
    private boolean paused = false;

    /**
     * Built with the no-argument constructor, so ticks run on the looper of the thread that
     * creates the timer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (IntervalTimer.this) {
                // A tick that was already queued is dropped once the timer is paused.
                if (paused) return;
                long lastOpStartTime = lastStartTime;
                lastStartTime = SystemClock.elapsedRealtime();
                long elapsedTime = lastStartTime - lastOpStartTime;
                accumulatedTime += elapsedTime;
                if (duration <= accumulatedTime) {
                    onFinish(accumulatedTime);
                } else {
                    onTick(accumulatedTime);
                    long delay = duration - accumulatedTime;
                    // Example: duration 10000, period 1000, accumulated 2300, no lag: delay
                    // becomes 1000 - 300 = 700, so the next tick lands at 3000. A remainder
                    // shorter than one period is used as is, so the last tick hits the finish.
                    if (delay > period) {
                        // align the next tick to the period boundary
                        delay = lastStartTime + period - SystemClock.elapsedRealtime() - (accumulatedTime % period);
                    }
                    // skip ticks that were already missed
                    for (; delay < 0; delay += period) {
                    }
                    Message m = obtainMessage(MSG_TICK);
                    sendMessageDelayed(m, delay);
                }
            }
        }
    };

    public IntervalTimer(long duration, long period) {
        this.duration = duration;
        this.period = period;
    }

    public synchronized IntervalTimer pause() {
        handler.removeMessages(MSG_TICK);
        // Without this guard a repeated pause would count the paused span twice.
        if (!paused) {
            long lastOpStartTime = lastStartTime;
            lastStartTime = SystemClock.elapsedRealtime();
            long elapsedTime = lastStartTime - lastOpStartTime;
            accumulatedTime += elapsedTime;
        }
        paused = true;
        onTick(accumulatedTime);
        return this;
    }

    public synchronized IntervalTimer start() {
        paused = false;
        // If the total already meets duration, it finishes at once and schedules nothing.
        if (duration <= accumulatedTime) {
            onFinish(accumulatedTime);
            return this;
        } else {
            lastStartTime = SystemClock.elapsedRealtime();
            handler.sendMessage(handler.obtainMessage(MSG_TICK));
        }
        return this;
    }

    public synchronized void reset() {
        accumulatedTime = 0;
        paused = false;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish(long lastInterval);

    public final synchronized long getElapsedTime() {
        // While running, the open span is added without being folded into accumulatedTime.
        return paused ? accumulatedTime : accumulatedTime + SystemClock.elapsedRealtime() - lastStartTime;
    }

    public synchronized void setPaused() {
        if (!paused) {
            accumulatedTime += SystemClock.elapsedRealtime() - lastStartTime;
        }
        paused = true;
        handler.removeMessages(MSG_TICK);
    }
}

/*
 * Routes runnables through ThreadUtils2 under handler-style names: delayed work goes to either a
 * worker queue or the main queue, and removal clears both queues so it works whichever method
 * queued the runnable.
 */
package unnamed;

public final class MainHandler {
    /**
     * Posts to the worker queue, not the main thread, despite the class name.
     */
    public static void postDelayed(Runnable runnable, long delay) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.postWorkerDelayed(runnable, delay);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177184065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Despite its name, passes its second argument to ThreadUtils2 as a delay rather than an
     * absolute time, and schedules on the main queue.
     */
    public static void postAtTime(Runnable runnable, long delay) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.postMainDelayed(runnable, delay);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177184065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Removes from both queues because the caller need not know which delayed post method queued
     * the runnable.
     */
    public static void removeCallbacks(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.removeWorkerCallbacks(runnable);
        ThreadUtils2.removeMainCallbacks(runnable);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177184065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void post(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.runAsync(runnable);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177184065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}

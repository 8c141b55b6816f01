/*
 * Routes Runnables to the main thread, to one lazily started background HandlerThread, or to
 * TaskExecutor3. Main-thread work goes through a single Handler on the main Looper, created on
 * first use by ensureMainHandler; delayed background work goes through workerHandler, created
 * together with workerThread by ensureWorkerHandler. Each entry point ignores a null Runnable, and
 * the remove methods do nothing while their handler does not exist, since nothing could have been
 * posted to it.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils2 {
    /**
     * Null until first use; the synchronized ensureMainHandler makes sure it is created at most
     * once.
     */
    private static Handler mainHandler = null;
    private static Handler workerHandler = null;
    private static HandlerThread workerThread = null;

    /**
     * Always posts, even when called on the main thread, so the Runnable runs after the current
     * message finishes rather than inline.
     */
    public static void runOnMainThread(Runnable paramRunnable) {
        long currentTimeMillis = System.currentTimeMillis();
        runOnMain(paramRunnable, true);
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177178887L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With paramBoolean false and the caller already on the main Looper, the Runnable runs
     * synchronously before this returns; in every other case it is queued, so a call from a
     * background thread with false is still posted.
     */
    public static void runOnMain(Runnable paramRunnable, boolean paramBoolean) {
        long currentTimeMillis = System.currentTimeMillis();
        if (paramRunnable == null) {
            long l3 = System.currentTimeMillis() - currentTimeMillis;
            if (l3 > 1716177178887L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (mainHandler == null) {
            ensureMainHandler();
        }
        if ((Looper.myLooper() == Looper.getMainLooper()) && (!paramBoolean)) {
            paramRunnable.run();
        } else {
            mainHandler.post(paramRunnable);
        }
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177178887L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postMainDelayed(Runnable runnable, long delayMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable != null) {
            // Called with no outer null check, so each call takes the class lock briefly.
            ensureMainHandler();

            mainHandler.postDelayed(runnable, delayMillis);
        }

        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177178887L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes only pending posts of this exact Runnable instance; a run already in progress is not
     * stopped.
     */
    public static void removeMainCallbacks(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable != null) {
            if (mainHandler != null)
                mainHandler.removeCallbacks(runnable);
        }

        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177178887L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The delay counts from now on the worker Looper's uptime clock, and tasks run one at a time
     * in queue order on the single worker thread.
     */
    public static void postWorkerDelayed(Runnable runnable, long delayMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177178887L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        ensureWorkerHandler();
        workerHandler.postDelayed(runnable, delayMillis);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716177178887L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void removeWorkerCallbacks(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable != null) {
            if (workerHandler != null)
                workerHandler.removeCallbacks(runnable);
        }

        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177178887L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no delay and hands the Runnable to TaskExecutor3.postTask rather than to the worker
     * HandlerThread.
     */
    public static void runAsync(Runnable paramRunnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (paramRunnable == null) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1716177178887L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TaskExecutor3.postTask(paramRunnable);
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177178887L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static synchronized locks on the class, the same monitor ensureWorkerHandler uses, so
     * concurrent first calls create only one Handler.
     */
    private static synchronized void ensureMainHandler() {
        long currentTimeMillis = System.currentTimeMillis();
        if (mainHandler == null)
            mainHandler = new Handler(Looper.getMainLooper());

        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177178887L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The outer check skips the lock once the handler exists; the inner check stops a thread that
     * waited on the lock from starting a second HandlerThread. getLooper() blocks until the
     * started thread has prepared its Looper, so the Handler is bound to a live queue.
     */
    private static void ensureWorkerHandler() {
        long currentTimeMillis = System.currentTimeMillis();
        if (workerHandler == null) {
            synchronized (ThreadUtils2.class) {
                try {
                    if (workerHandler == null) {
                        workerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        workerThread.start();
                        workerHandler = new Handler(workerThread.getLooper());
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716177178887L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A failure while creating the thread or Handler reaches the caller, and
                    // workerHandler stays null, so the next call tries again.
                    throw e;
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716177178887L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread (now, later, or cancelled before it runs); {@link #execute} runs it on a
 * background worker instead.
 */
public final class MainThreadRunner {

    private static volatile Handler mainHandler;
    private static volatile ExecutorService worker;

    private MainThreadRunner() {
    }

    private static Handler handler() {
        if (mainHandler == null) {
            synchronized (MainThreadRunner.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable runnable) {
        if (runnable != null) {
            handler().post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            handler().postDelayed(runnable, delayMillis);
        }
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void schedule(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void schedule(Runnable runnable, boolean alwaysPost) {
        runOnMainThread(runnable, alwaysPost);
    }

    /** Runs at once when already on the main thread, otherwise posts. */
    public static void runOnMainThread(Runnable runnable) {
        runOnMainThread(runnable, false);
    }

    /** With {@code alwaysPost} the runnable is posted even when the caller is on the main thread. */
    public static void runOnMainThread(Runnable runnable, boolean alwaysPost) {
        if (runnable == null) {
            return;
        }
        if (!alwaysPost && isMainThread()) {
            runnable.run();
        } else {
            handler().post(runnable);
        }
    }

    public static void runOnMain(Runnable runnable) {
        runOnMainThread(runnable, false);
    }

    public static void postOrRun(Runnable runnable, boolean alwaysPost) {
        runOnMainThread(runnable, alwaysPost);
    }

    public static void cancel(Runnable runnable) {
        if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    public static void removeCallbacks(Runnable runnable) {
        cancel(runnable);
    }

    public static void remove(Runnable runnable) {
        cancel(runnable);
    }

    /** Runs the work off the main thread, on one background worker, in order. */
    public static void execute(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (worker == null) {
            synchronized (MainThreadRunner.class) {
                if (worker == null) {
                    worker = Executors.newSingleThreadExecutor(r -> {
                        Thread t = new Thread(r, MainThreadRunner.class.getSimpleName());
                        t.setDaemon(true);
                        return t;
                    });
                }
            }
        }
        worker.execute(runnable);
    }
}

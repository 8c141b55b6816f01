/*
 * Runs tasks either on the main thread through one shared Handler or on a shared cached thread
 * pool. The pool creates threads as needed and reuses idle ones.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** 任务执行：主线程投递与后台线程执行。 */
public class TaskRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    public static void post(Runnable runnable) {
        // Always queues the task, even when called on the main thread, so it runs after the
        // current message.
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void execute(Runnable runnable) {
        WORKER.execute(runnable);
    }

    public static void executeOnMain(Runnable runnable) {
        // On the main thread the task runs inline at once; from any other thread it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}

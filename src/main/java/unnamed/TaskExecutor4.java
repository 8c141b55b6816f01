/*
 * Runs submitted Runnables one after another on a single background thread owned by a shared
 * instance. InstanceHolder creates that instance when its class is first initialized, and
 * executeTask forwards to the shared instance's post.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor4 {
    /**
     * A single worker thread, so tasks run in submission order and never overlap.
     */
    private final ExecutorService executor;

    /**
     * The constructor is public, so extra instances can be made, each with its own thread and
     * separate from the shared one.
     */
    public TaskExecutor4() {
        this.executor = Executors.newSingleThreadExecutor();
    }

    public static TaskExecutor4 getInstance() {
        long startTime = System.currentTimeMillis();
        final TaskExecutor4 instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static void executeTask(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        getInstance().post(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void post(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // Returns once the task is queued; an exception thrown by the task stays on the worker
        // thread and never reaches the caller.
        executor.execute(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class InstanceHolder {
        /**
         * Created on first access to InstanceHolder; JVM class-initialization rules run this once
         * even when several threads call at the same time.
         */
        private static final TaskExecutor4 INSTANCE = new TaskExecutor4();

        private InstanceHolder() {}

        public static TaskExecutor4 getInstance() {
            long startTime = System.currentTimeMillis();
            final TaskExecutor4 instance =  InstanceHolder.INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178886L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}

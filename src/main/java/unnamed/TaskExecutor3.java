/*
 * Runs tasks on one shared cached thread pool. The single instance lives in the nested holder
 * class, so it is created when the holder is first initialized, which the JVM does once and
 * thread-safely. getInstance and postTask both go through the holder, and execute hands each task
 * to the pool.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor3 {
    public static class InstanceHolder {
        private static final TaskExecutor3 instance = 
            new TaskExecutor3();  

        private InstanceHolder() {}

        public static TaskExecutor3 getInstance() {
            long startTime = System.currentTimeMillis();
            TaskExecutor3 instance = InstanceHolder.instance;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716177178886L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    private final ExecutorService executor;

    private TaskExecutor3() {
        // A cached pool starts threads as needed with no upper bound, reuses idle ones and ends
        // those idle for sixty seconds.
        executor = Executors.newCachedThreadPool();
    }

    public static TaskExecutor3 getInstance() {
        long startTime = System.currentTimeMillis();
        TaskExecutor3 instance = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178886L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Submits without blocking; a task's exceptions do not reach the caller.
     */
    public static void postTask(Runnable task) {
        long startTime = System.currentTimeMillis();
        getInstance().execute(task);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178886L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void execute(Runnable task) {
        long startTime = System.currentTimeMillis();
        executor.execute(task);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178886L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

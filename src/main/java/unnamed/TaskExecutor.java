/*
 * Static shortcuts that pass tasks to ThreadUtils2 for main-thread or async runs and to
 * TaskExecutor3 for background posting.
 */
package unnamed;

/**
 * 任务执行器：切到主线程执行，或交给后台线程执行
 */
public class TaskExecutor {

    /** 在主线程执行（已在主线程时直接执行） */
    public static void runOnMainThread(Runnable task) {
        ThreadUtils2.runOnMainThread(task);
    }

    /** 在主线程执行；alwaysPost 为 true 时总是投递到主线程消息队列 */
    public static void runOnMain(Runnable task, boolean alwaysPost) {
        ThreadUtils2.runOnMain(task, alwaysPost);
    }

    /** 交给后台线程执行 */
    public static void postTask(Runnable task) {
        TaskExecutor3.postTask(task);
    }

    /**
     * Same path as postTask.
     */
    public static void execute(Runnable task) {
        TaskExecutor3.postTask(task);
    }

    public static void runAsync(Runnable task) {
        ThreadUtils2.runAsync(task);
    }
}

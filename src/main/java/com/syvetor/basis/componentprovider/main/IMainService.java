package com.syvetor.basis.componentprovider.main;

import android.content.Context;

/**
 * Runs the app's work at the right time: now on the main thread, later on it, in the background,
 * once the start-up is ready, or when the main thread is idle.
 */
public interface IMainService {

    /** Runs the task on the main thread: at once when called there, otherwise posted to it. */
    void execute(Runnable task);

    /** Posts the task to the main thread. */
    void post(Runnable task);

    /** Runs the task off the main thread. */
    void runTask(Runnable task);

    /** True once the app's start-up has finished. */
    boolean isReady();

    /** Marks the start-up finished and runs the tasks that waited for it. */
    void setReady();

    /** Runs the task on the main thread once the start-up has finished (at once when it has). */
    void runWhenReady(Runnable task);

    /** As {@link #runWhenReady(Runnable)}, for work that needs a context. */
    void runWhenReady(Context context, Runnable task);

    /** Same as {@link #runWhenReady(Runnable)}: a callback for the moment the start-up is ready. */
    void registerCallback(Runnable task);

    /** Runs the task when the main thread next has nothing to do. */
    void runWhenIdle(Runnable task);

    /** Runs the task after the withdraw guide, i.e. once the start-up (which shows it) is ready. */
    void runAfterWithdrawGuide(Runnable task);
}

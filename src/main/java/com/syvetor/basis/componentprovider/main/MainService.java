/*
 * Runs work on the main thread through one Handler, in the background through a cached pool of
 * daemon threads, and behind a one-shot ready gate. Until setReady is called, runWhenReady and the
 * methods that delegate to it queue their tasks. setReady flips the flag under the list's lock,
 * takes a copy of the queue, and then runs those tasks outside the lock through execute, in the
 * order they were queued.
 */
package com.syvetor.basis.componentprovider.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The {@link IMainService} the component manager hands out: a main-thread handler, one background
 * thread pool, and the list of tasks waiting for the start-up to be ready.
 */
public class MainService implements IMainService {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Daemon threads do not keep the process's VM alive; the cached pool reuses idle threads and
     * creates new ones as needed.
     */
    private final ExecutorService background = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "main-service-task");
        t.setDaemon(true);
        return t;
    });
    private final List<Runnable> waitingForReady = new ArrayList<>();
    private volatile boolean ready;

    @Override
    public void execute(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    @Override
    public void post(Runnable task) {
        mainHandler.post(task);
    }

    @Override
    public void runTask(Runnable task) {
        background.execute(task);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void setReady() {
        List<Runnable> tasks;
        synchronized (waitingForReady) {
            if (ready) {
                return;
            }
            ready = true;
            // The copy lets the tasks run after the lock is released; a second setReady finds
            // ready already true and runs nothing.
            tasks = new ArrayList<>(waitingForReady);
            waitingForReady.clear();
        }
        for (Runnable task : tasks) {
            execute(task);
        }
    }

    @Override
    public void runWhenReady(Runnable task) {
        synchronized (waitingForReady) {
            // The check and the add happen under the same lock that setReady drains with, so a
            // task cannot land in the list after it was emptied and then wait forever.
            if (!ready) {
                waitingForReady.add(task);
                return;
            }
        }
        execute(task);
    }

    @Override
    public void runWhenReady(Context context, Runnable task) {
        runWhenReady(task);
    }

    @Override
    public void registerCallback(Runnable task) {
        runWhenReady(task);
    }

    @Override
    public void runWhenIdle(Runnable task) {
        // Posting first puts the idle handler on the main looper's queue, whatever thread calls;
        // returning false removes the handler after one run.
        mainHandler.post(() -> Looper.myQueue().addIdleHandler(() -> {
            task.run();
            return false;
        }));
    }

    @Override
    public void runAfterWithdrawGuide(Runnable task) {
        runWhenReady(task);
    }
}

/*
 * Runs a task again and again on a Handler: it waits interval before the very first run and delay
 * between later runs, and it stores in preferences whether that first run has happened. configure
 * stores the task and its timings and then calls schedule, which posts MSG_SCHEDULE or MSG_RESUME
 * depending on the stored started flag; TaskHandler turns these into a MSG_TICK chain that reposts
 * itself. cancel stops the chain and sets dirty so that a later schedule can restart it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class PeriodicTask {
    private static final int MSG_SCHEDULE = 1;
    private static final int MSG_RESUME = 2;
    private static final int MSG_TICK = 3;
    private static final int MSG_RESET = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * that thread must have one.
     */
    private Handler handler = new TaskHandler();
    private Runnable task;
    private long interval;
    private long delay;
    private SharedPrefsHelper store;
    private boolean started;
    private boolean dirty;

    public PeriodicTask() {
        this.dirty = true;
        this.store = new SharedPrefsHelper(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.started = store.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void configure(Runnable task, long interval, long delay) {
        this.task = task;
        this.interval = interval;
        this.delay = delay;
        schedule();
    }

    // 调度方法：尚未调度时按启动状态向 Handler 发送命令
    public void schedule() {
        if (dirty) {
            if (!started) {
                handler.sendEmptyMessage(MSG_SCHEDULE);
            } else {
                handler.sendEmptyMessage(MSG_RESUME);
            }
        }
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing dirty means repeated schedule calls post nothing until cancel sets it again, so
        // only one tick chain runs.
        dirty = false;
    }

    private void activate() {
        started = true;
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void cancel() {
        handler.removeMessages(MSG_TICK);
        dirty = true;
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void tick() {
        // Runs the task once right away after stopping the chain; it does not repost, so schedule
        // must be called to resume.
        cancel();
        task.run();
        if (!started) {
            activate();
        }
    }


    public class TaskHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_RESUME:
                    // With interval 60000 and delay 300000, a first install runs the task at 60 s,
                    // sets started, then runs every 300 s; after a restart MSG_RESUME waits 300 s
                    // before the first run.
                    sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;

                case MSG_SCHEDULE:
                    Message fireTask = Message.obtain();
                    fireTask.what = MSG_TICK;
                    // Marks this tick with the interval so MSG_TICK can recognise the first-run
                    // tick; reposted ticks carry arg1 0.
                    fireTask.arg1 = (int) interval;
                    sendMessageDelayed(fireTask, interval);
                    break;

                case MSG_RESET:
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;

                case MSG_TICK:
                    task.run();
                    // 首次启动后激活，在activate中记住启动过的状态
                    if (message.arg1 == interval) {
                        activate();
                    }
                    sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;
            }
        }
    }
}

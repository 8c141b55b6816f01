/*
 * Tracks how long the app stays in the foreground once a named activity has started, and how many
 * times that activity was created each day, and hands both figures to a ReportTask. Lifecycle
 * callbacks drive it: onActivityCreated bumps and saves the daily count, onActivityStarted creates
 * the PeriodicTask on the first start of the target activity and opens a session, and
 * onActivityStopped pauses when no activity is left in front. Each TickTask run ends the current
 * session, saves and reports it, then on the main thread either restarts timing at once or, after
 * a pause, clears the start so the next foreground start opens a new one. The daily count and its
 * day of year are kept through SharedPrefsHelper and reset when the day changes.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class AppUsageTracker {
    /**
     * Number of target-activity creations counted for dayOfYear; persisted by saveCounts and sent
     * with each report.
     */
    private int dailyCount; // 每日计数
    /**
     * Milliseconds of the current session as last measured by elapsedSinceStart; set to zero again
     * by toggleSession after each report.
     */
    private long sessionDuration; // 会话时长
    /**
     * Wall-clock start of the current session in ms; 0 means no session is running, which
     * onActivityStarted checks to decide whether to open one.
     */
    private long sessionStart; // 开始时间
    private final String targetActivityName; // 目标Activity
    private final Runnable restartRunnable; // 重新开始计时的任务
    private int dayOfYear; // 年内天数
    /**
     * Set when the app leaves the foreground so the following restart clears sessionStart instead
     * of beginning a new session straight away.
     */
    private boolean sessionPaused; // 是否已暂停
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String[] EXCLUDED_KEYWORDS = {};
    private static final int INITIAL_DELAY_MS = 60000; // 1分钟
    private static final int INTERVAL_MS = 180000; // 3分钟
    /**
     * Created in loadCounts from the application context, so it is set for the object's whole life
     * after construction.
     */
    private SharedPrefsHelper prefs;
    /**
     * Null until the target activity first starts; onActivityStopped ignores every stop until it
     * exists.
     */
    private PeriodicTask timer;

    public AppUsageTracker(String activityName) {
        targetActivityName = activityName;
        // Built once so the same Runnable is handed to the main thread after every tick.
        restartRunnable = () -> handleRestart();
        sessionStart = 0;
        sessionDuration = 0;
        sessionPaused = false;

        // Must run in the constructor, before any callback, because it creates prefs, which
        // saveCounts writes through.
        loadCounts();
    }

    /**
     * 计时任务结束后在主线程重新开始计时
     */
    private void handleRestart() {
        long start = System.currentTimeMillis();
        LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs on the main thread after TickTask has reported, so the next measured period begins
        // here.
        toggleSession();

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 数据存储
     */
    private void saveCounts() {
        // 保存当前计数和日期到本地
        long start = System.currentTimeMillis();
        // Count and day are written together so a restored count matches the day it was counted
        // on.
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayOfYear);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回会话时间统计
     */
    private int getSessionSeconds() {
        int result;
        long start = System.currentTimeMillis();
        // Integer division truncates: 179,999 ms gives 179 seconds.
        result = (int) (sessionDuration / 1000);

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 结束会话，进行数据封装
     */
    private void endSession() {
        long start = System.currentTimeMillis();
        // Measured again here so the report covers time up to this moment; e.g. start 10,000 and
        // now 190,000 gives 180,000 ms.
        sessionDuration = elapsedSinceStart();
        // false means no increment: on the same day the count stays as it is, but on a new day it
        // becomes 1 and dayOfYear moves to today.
        updateDailyCount(false);
        // Saved before reporting so the stored count matches the one sent.
        saveCounts(); // 保存计数到本地
        ReportTask reportTask = new ReportTask(sessionDuration, dailyCount);
        TaskExecutor3.postTask(reportTask);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取重新开始计时的Runnable
     */
    public static Runnable getRestartRunnable(AppUsageTracker usageTracker) {
        long start = System.currentTimeMillis();
        Runnable result = usageTracker.restartRunnable;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 初始化每日计数和年内天数
     */
    private void loadCounts() {
        long start = System.currentTimeMillis();
        // 初始化每日计数和天数
        prefs = new SharedPrefsHelper(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailyCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dayOfYear = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        // Only the in-memory values change here; they reach storage at the next saveCounts.
        // Resetting to 0 lets the first onActivityCreated of the day bring the count to 1.
        if (dayOfYear != currentDay) {
            // 天数变了，重置计数
            dailyCount = 0;
            dayOfYear = currentDay;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 距会话开始经过的毫秒数
     */
    private long elapsedSinceStart() {
        long start = System.currentTimeMillis();
        long result = System.currentTimeMillis() - sessionStart;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 计时器是否已创建
     */
    private boolean isTimerCreated() {
        long start = System.currentTimeMillis();
        boolean result = timer != null;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void toggleSession() {
        long start = System.currentTimeMillis();
        // After a pause the session is left closed (sessionStart 0) so onActivityStarted opens a
        // new one and schedules the timer again; otherwise the app is still in front and the next
        // session begins now.
        if (sessionPaused) {
            sessionPaused = false;
            sessionStart = 0;
        } else {
            sessionStart = System.currentTimeMillis();
        }

        // The reported period has been sent, so the running duration starts over.
        sessionDuration = 0;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新每日计数和年内天数
     */
    private void updateDailyCount(boolean isNewSession) {
        long start = System.currentTimeMillis();
        // 更新每日计数和年内天数
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        // Example: stored day 45 with count 3 and today 45 gives 4 for a new session and stays 3
        // otherwise; today 46 gives 1 either way.
        if (dayOfYear == currentDay) {
            if (isNewSession) {
                // 如果日期没变，且是新会话，计数加一
                dailyCount++;
            }
        } else {
            // 日期变了，重置计数为1
            dailyCount = 1;
            dayOfYear = currentDay;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断activity是否为指定的Activity
     */
    private boolean isTargetActivity(Activity activity) {
        long start = System.currentTimeMillis();
        // Exact match on the fully qualified name, unlike isExcluded, which matches parts of the
        // simple name.
        boolean result = activity.getClass().getCanonicalName().equals(targetActivityName);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 结束会话
     */
    public static void reportSession(AppUsageTracker usageTracker) {
        long start = System.currentTimeMillis();
        usageTracker.endSession();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 类名是否包含排除列表中的关键字
     */
    private boolean isExcluded(String className) {
        long start = System.currentTimeMillis();
        String[] keywords = EXCLUDED_KEYWORDS;
        // The first keyword found anywhere in the name excludes it; an empty array excludes
        // nothing.
        for (String keyword : keywords) {
            if (className.contains(keyword)) {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1716177178168L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Activity退出前台，前台数量为0时暂停计时
     */
    public void onActivityStopped(Activity activity, int activeCount) {
        long start = System.currentTimeMillis();
        // Before the target activity has started there is no session to measure.
        if (!isTimerCreated()) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716177178168L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Updated on every stop so the logged seconds show the time so far, even while other
        // activities remain in front.
        sessionDuration = elapsedSinceStart();
        // activeCount is the caller's count of foreground activities; 0 means the app has left the
        // foreground.
        if (activeCount == 0) {
            // When an excluded activity is the last to stop, the session keeps running, with no
            // pause and no report.
            if (isExcluded(activity.getClass().getSimpleName())) {
                LogUtil.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getClass().getSimpleName());
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1716177178168L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before tick so that the restart path ends with sessionStart cleared rather than
            // restarted.
            sessionPaused = true;
            timer.tick(); // 取消计时并结束本次会话，回到前台时重新开始计时
        }
        LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionSeconds()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Activity进入前台，首次进入指定Activity时创建计时器
     */
    public void onActivityStarted(Activity activity, int activeCount) {
        long start = System.currentTimeMillis();
        // Only the target activity can create the timer; later starts of any activity reuse it.
        if (timer == null && isTargetActivity(activity)) {
            timer = new PeriodicTask();
            timer.configure(new TickTask(), INTERVAL_MS, INITIAL_DELAY_MS);
            LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (isTimerCreated()) {
            LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A nonzero start means a session is already running, so this start only refreshes the
            // measured duration.
            if (sessionStart != 0L) {
                sessionDuration = elapsedSinceStart();
                LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionSeconds()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String simpleName = activity.getClass().getSimpleName();
                // Excluded activities never open a session; the next start of a non-excluded one
                // will.
                if (!isExcluded(simpleName)) {
                    sessionStart = System.currentTimeMillis();
                    if (timer != null) {
                        timer.schedule();
                    }
                    LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + simpleName);
                }
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 指定Activity创建时增加每日计数并保存
     */
    public void onActivityCreated(Activity activity) {
        long start = System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716177178168L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each creation of the target activity is counted and saved immediately, independent of
        // any session timing.
        updateDailyCount(true);
        saveCounts();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 计时任务
     * 结束会话，然后在主线程重新开始计时
     */
    public class TickTask implements Runnable {
        /**
         * Private constructor: only this tracker creates the task, bound to its own instance
         * through AppUsageTracker.this.
         */
        private TickTask() {
        }

        @Override
        public void run() {
            // Reporting happens on whichever thread runs this task; only the restart is moved to
            // the main thread, so toggleSession changes the session fields there.
            long start = System.currentTimeMillis();
            // 终止会话
            AppUsageTracker.reportSession(AppUsageTracker.this);

            // 切换到主线程执行后续任务
            ThreadUtils2.runOnMainThread(AppUsageTracker.getRestartRunnable(AppUsageTracker.this));

            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716177178168L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

/*
 * Turns the app's activity lifecycle into foreground and background transitions by counting
 * activities between start and stop: the 0→1 change resumes the usage timer, records the start
 * time and, after a long enough absence, may navigate to a routed page, while the 1→0 change stops
 * the timer, records the stop time and may schedule delayed work. startedCount, startTime and
 * stopTime are shared between the callbacks registered in register and the static accessors, which
 * take the tracker explicitly. The foreground and background provider refreshes are each throttled
 * to once per second, and one tracker instance is created through SingletonHolder.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Only one instance exists, and register must be called on it before any of the lifecycle-driven
 * state changes.
 */
public class ActivityLifecycleTracker3 {
    /**
     * Copied from SingletonHolder, so getInstance and SingletonHolder.getInstance return the same
     * object.
     */
    private static final ActivityLifecycleTracker3 instance = SingletonHolder.getInstance();

    /**
     * Number of activities currently between onActivityStarted and onActivityStopped; a value of 1
     * right after a start marks entry to the foreground, and 0 right after a stop marks entry to
     * the background.
     */
    private int startedCount;
    /**
     * Overwritten with the current time on every foreground entry.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * -1 means no background period is pending; it holds the time the last activity stopped until
     * the next foreground entry handles it.
     */
    private long stopTime = -1;

    /**
     * Matched exactly against getLocalClassName in isIgnoredActivity.
     */
    private static final List<String> ignoredActivities = new ArrayList<>();

    static {
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The same Runnable object is passed to MainThreadRunner.schedule on going to the background
     * and to cancel on returning, so both calls refer to one task.
     */
    private Runnable backgroundTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Grows by 10 on each tick to match the 10-second period; after three ticks it is 30, and
     * nothing shown here resets it.
     */
    private int tickCount = 0;

    /**
     * Each run posts tickTask again, so one postDelayed starts a chain repeating every 10 s until
     * removeCallbacks is called on foreground entry.
     */
    private void onTick() {
        tickCount += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String testStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCount;

        MainThreadRunner.postDelayed(tickTask, 10000L);
    }

    /**
     * The identical Runnable must be given to postDelayed and removeCallbacks, because a removal
     * only matches the same object.
     */
    private Runnable tickTask = () -> onTick();

    // 在方法外部定义一个变量，初始值为0
    private long lastRefreshTime = 0;

    /**
     * Runs the foreground refresh at most once per 1000 ms of elapsedRealtime, which is not
     * affected by wall-clock changes; the first call passes because lastRefreshTime is 0. For
     * example, calls at 5000 and 5600 run once, and a call at 6000 runs again.
     */
    private void throttledRefresh() {
        // 检查是否到达了1秒钟
        if (lastRefreshTime == 0 || SystemClock.elapsedRealtime() - lastRefreshTime >= 1000) {
            // 重新赋值
            lastRefreshTime = SystemClock.elapsedRealtime();

            ComponentManager.Companion.getInstance().getMainProvider().refreshOnForeground();
        } else {
            // 说明没到时间
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    // 在方法外部定义一个变量，初始值为0
    private long lastSyncTime = 0;

    /**
     * Same throttle for the background side, with its own timestamp so foreground and background
     * calls never block each other.
     */
    private void throttledSync() {
        // 检查是否到达了1秒钟
        if (lastSyncTime == 0 || SystemClock.elapsedRealtime() - lastSyncTime >= 1000) {
            // 重新赋值
            lastSyncTime = SystemClock.elapsedRealtime();
            // The display report is made before the background refresh, and both are skipped
            // together when throttled.
            AdStackManager.getInstance().reportDisplay();
            ComponentManager.Companion.getInstance().getMainProvider().refreshOnBackground();
        } else {
            // 说明没到时间
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * These static accessors take the tracker as an argument; the callbacks pass
     * ActivityLifecycleTracker3.this.
     */
    public static Runnable getTickTask(ActivityLifecycleTracker3 activityLifecycleTracker3) {
        return activityLifecycleTracker3.tickTask;
    }
    public static void tokenTime(ActivityLifecycleTracker3 activityLifecycleTracker3) {
        activityLifecycleTracker3.throttledRefresh();
    }
    /**
     * Post-decrement returns the old value; callers ignore it and read the new value through
     * getStartedCount.
     */
    public static int decrementStartedCount(ActivityLifecycleTracker3 activityLifecycleTracker3) {
        return activityLifecycleTracker3.startedCount--;
    }
    public static ActivityLifecycleTracker3 getInstance() {
        return instance;
    }
    /**
     * Returns the value it was given, not the previous one.
     */
    public static long setStopTime(ActivityLifecycleTracker3 activityLifecycleTracker3, long stopTime) {
        activityLifecycleTracker3.stopTime = stopTime;
        return stopTime;
    }
    /**
     * Despite its name, it returns startTime.
     */
    public static long getTodayUpdateTime(ActivityLifecycleTracker3 activityLifecycleTracker3) {
        return activityLifecycleTracker3.startTime;
    }
    public static int incrementStartedCount(ActivityLifecycleTracker3 activityLifecycleTracker3) {
        return activityLifecycleTracker3.startedCount++;
    }
    public static void hideByTime(ActivityLifecycleTracker3 activityLifecycleTracker3) {
        activityLifecycleTracker3.throttledSync();
    }
    public static Runnable getBackgroundTask(ActivityLifecycleTracker3 activityLifecycleTracker3) {
        return activityLifecycleTracker3.backgroundTask;
    }

    // 过滤掉部分页面：名单内的页面，或经反射检查确认的页面
    private boolean isIgnoredActivity(Activity activity) {
        // Names on the list are ignored by exact match.
        if(ignoredActivities.contains(activity.getLocalClassName())) {
            return true;
        }

        // Activities whose class name contains the marker are checked by invoking a static method
        // on the checker class with the activity; if lookup or invocation throws, the stack trace
        // is printed and the activity counts as not ignored.
        if(activity.getClass().getName().contains(ConfigKeys2.SPECIAL_ACTIVITY_MARKER)){
            try {
                return (Boolean)Class.forName(ConfigKeys2.CHECKER_CLASS_NAME).getMethod(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        , Activity.class).invoke(null,activity);
            } catch (Exception  e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    public static int getStartedCount(ActivityLifecycleTracker3 activityLifecycleTracker3) {
        return activityLifecycleTracker3.startedCount;
    }
    public static boolean isIgnored(ActivityLifecycleTracker3 activityLifecycleTracker3, Activity activity) {
        return activityLifecycleTracker3.isIgnoredActivity( activity);
    }
    public static long getStopTime(ActivityLifecycleTracker3 activityLifecycleTracker3) {
        return activityLifecycleTracker3.stopTime;
    }
    public static long setStartTime(ActivityLifecycleTracker3 activityLifecycleTracker3, long startTime) {
        activityLifecycleTracker3.startTime = startTime;
        return startTime;
    }

    /**
     * Each call registers another callback object that changes the same startedCount, so calling
     * it twice would count every start twice and the == 1 and == 0 checks would stop matching
     * transitions.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                String temp = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();

                String localClassName = activity.getLocalClassName();
                // An activity whose local name contains either marker is added to ActivityTracker
                // unless it equals the page provider's current page name; that early return also
                // skips the MainActivity and AdStackManager steps below.
                if (localClassName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || localClassName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                    String s = ComponentManager.Companion.getInstance().getPageProvider().getCurrentPageName();
                    if (TextUtils.equals(s, localClassName)) {
                        return;
                    }

                    ActivityTracker.getInstance().addActivity(activity);
                }

                // Creating MainActivity clears stopTime, so its first start is not treated as a
                // return from the background.
                if (activity instanceof MainActivity) {
                    // 生命周期会变更 那么停止时间重置
                    setStopTime(ActivityLifecycleTracker3.this, -1L);

                    // The consent flow runs only while getBoolFlag is false.
                    if (!UserSettings.getInstance().getBoolFlag()) {
                        // 隐私政策同意后才开始统计
                        PrivacyConsentManager.getInstance().checkAndShowPolicy(activity, new ConsentCallback() {
                            @Override
                            public void onStatus(int status) {
                                // Status 0 is not reported; 1 reports true and any other nonzero
                                // value reports false.
                                if (status != 0) {
                                    ComponentManager.Companion.getInstance().getMainProvider().onPrivacyResult(status == 1);
                                }
                            }

                            @Override
                            public void onDone() {
                                AppBootstrap.getInstance().startTracking();
                                ComponentManager.Companion.getInstance().getMainProvider().checkPermission(null);
                            }
                        });
                    }
                }

                // Pushes a Reference titled with the local class name; onActivityDestroyed removes
                // one built the same way under the same flag.
                if (UserSettings.getInstance().getBoolFlag()) {
                    Reference.Title title = new Reference.Title();
                    title.text = activity.getLocalClassName();
                    final Reference reference = Reference.ofTitle(title);
                    AdStackManager.getInstance().push(reference);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String temp = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();

                // The increment must come before the check so that the first started activity sees
                // exactly 1.
                incrementStartedCount(ActivityLifecycleTracker3.this);

                if (getStartedCount(ActivityLifecycleTracker3.this) == 1) {

                    // 计时器触发
                    UsageTimer.getInstance().resume();

                    // 记录开始时间
                    setStartTime(ActivityLifecycleTracker3.this, System.currentTimeMillis());

                    // A stopTime other than -1 means the app is returning from a recorded
                    // background period.
                    if (getStopTime(ActivityLifecycleTracker3.this) != -1) {// 从后台切回前台

                        String temp1 = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + isIgnored(ActivityLifecycleTracker3.this, activity);

                        //排除部分页面后台的切换
                        if (!isIgnored(ActivityLifecycleTracker3.this, activity)) {

                            // 设置超过多少秒才返回
                            long s = UserSettings.getInstance().getMemoryInt() * 1000L;

                            // The setting is in seconds and is converted to ms, so 30 becomes
                            // 30000; a negative result falls back to the default, and 0 lets any
                            // positive absence qualify.
                            if (s < 0) {
                                s = ConfigKeys2.DEFAULT_RETURN_INTERVAL;
                            }

                            // 后台停留时间 开始时间-停止时间 > 设置的时间
                            if (getTodayUpdateTime(ActivityLifecycleTracker3.this) - getStopTime(ActivityLifecycleTracker3.this) > s) {
                                // Navigation also requires the setting enabled, getBoolFlag true
                                // and no splash screen showing.
                                if (UserSettings.getInstance().isEnabledDefaultTrue()
                                        && UserSettings.getInstance().getBoolFlag()
                                        && !SplashScreen.isShowing()) {

                                    StringDecoder.decode(new byte[]{}, new byte[]{});

                                    StringDecoder.decode(new byte[]{}, new byte[]{});

                                    // The routed page opens from the starting activity with no
                                    // transition animation, unless the provider asks to skip it.
                                    if (!ComponentManager.Companion.getInstance().getMainProvider().shouldSkipReturnPage()) {
                                        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .withTransition(0, 0).navigation(activity);
                                    }

                                }
                            }

                        }

                        // Cleared whether or not the activity was ignored, so a later start never
                        // reuses the old stop time.
                        setStopTime(ActivityLifecycleTracker3.this, -1);
                    }
                    // Returning to the foreground cancels the pending background task and ends the
                    // tick chain.
                    MainThreadRunner.cancel(getBackgroundTask(ActivityLifecycleTracker3.this));

                    MainThreadRunner.removeCallbacks(getTickTask(ActivityLifecycleTracker3.this));

                    // Ignored activities get no foreground notification and no throttled refresh.
                    if (!isIgnored(ActivityLifecycleTracker3.this, activity)) {

                        ComponentManager.Companion.getInstance().getMainProvider().onAppForeground();

                        tokenTime(ActivityLifecycleTracker3.this);
                    }

                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String temp = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                // Every resume makes this activity the tracked top activity.
                ActivityTracker.getInstance().setTopActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String temp = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();

                // Paired with the increment in onActivityStarted; the count reaches 0 only when
                // every started activity has stopped.
                decrementStartedCount(ActivityLifecycleTracker3.this);

                // Runs only on the transition to the background.
                if (getStartedCount(ActivityLifecycleTracker3.this) == 0) {
                    UsageTimer.getInstance().stop();
                    setStopTime(ActivityLifecycleTracker3.this, System.currentTimeMillis());

                    SharedPrefs cache = SharedPrefs.getCache(AppDialogUtils.getApplication());
                    String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

                    // Both values come from the cache with defaults false and 0, so a missing
                    // entry never schedules the work below.
                    boolean data = cache.getBoolean(flagKey, false);

                    String langList = StringDecoder.decode(new byte[]{}, new byte[]{});

                    int wordsCount = cache.getInt(langList, 0);

                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String temp2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + data + wordsCount;

                    // The int value is used as seconds: 5 schedules backgroundTask after 5000 ms,
                    // computed in int arithmetic, and the tick chain starts 10 s after stopping.
                    if (!data && !UserSettings.getInstance().isRestricted() && wordsCount > 0) {
                        MainThreadRunner.schedule(getBackgroundTask(ActivityLifecycleTracker3.this), (wordsCount) * 1000);

                        MainThreadRunner.postDelayed(getTickTask(ActivityLifecycleTracker3.this), 10000L);
                    }

                    // Called on every background transition, with no ignore check, unlike the
                    // foreground side.
                    ComponentManager.Companion.getInstance().getMainProvider().onAppBackground();

                    // Reports the display and refreshes the provider for the background, at most
                    // once per second.
                    hideByTime(ActivityLifecycleTracker3.this); // 节流处理
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String temp = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName() ;

                // Called on every destroy, including activities that were never added to the
                // tracker.
                ActivityTracker.getInstance().removeActivity(activity);

                // Mirrors the push in onActivityCreated, under the same flag.
                if (UserSettings.getInstance().getBoolFlag()) {
                    Reference.Title title = new Reference.Title();
                    title.text = activity.getLocalClassName();
                    final Reference reference = Reference.ofTitle(title);
                    AdStackManager.getInstance().remove(reference);
                }
            }
        });
    }

    // 将构造函数设为私有，防止外部实例化
    private ActivityLifecycleTracker3() {
    }

    // 静态内部类来实现单例模式
    public static class SingletonHolder {
        // 在第一次引用这个静态内部类时，instance 会被初始化
        private static final ActivityLifecycleTracker3 instance = new ActivityLifecycleTracker3();

        // 防止外部实例化
        private SingletonHolder() {
        }

        // 实现方法来获取单例实例
        public static ActivityLifecycleTracker3 getInstance() {
            // The JVM initialises the holder class once and under a lock, so only one tracker is
            // ever constructed.
            return instance;
        }
    }

}

/*
 * Tracks which activity is in front and whether the app as a whole is visible, using the
 * platform's activity lifecycle callbacks. The created, started and resumed callbacks store the
 * activity in a shared static weak reference, and destroy clears that reference if it still points
 * at the destroyed activity. The start and stop callbacks keep a count of started activities.
 * Going from zero to one posts a visibility event with code 1 and refreshes shared state, and
 * falling back to zero posts code 2. When the config gives a non-empty resource URL, an
 * AppUsageTracker gets the created, started and stopped callbacks along with the current count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {
    /**
     * Static so that getCurrentActivity works without an instance, and weak so that holding an
     * activity here does not stop it from being garbage collected.
     */
    private static WeakReference<Activity> currentActivity;
    /**
     * Changes only in onActivityStarted and onActivityStopped, so it counts just the starts and
     * stops this tracker has seen.
     */
    private int startedCount;
    private boolean firstLaunch = true;
    /**
     * Null when no resource URL is configured, which is why every use is null-checked.
     */
    private final AppUsageTracker activityTracker;

    public ActivityLifecycleTracker2(AdConfig4 config) {
        // A null config is treated like a missing URL, and TextUtils.isEmpty is true for both null
        // and "", so either case leaves the tracker disabled.
        String resourceUrl = config == null ? null : config.getResourceUrl();
        if (TextUtils.isEmpty(resourceUrl)) {
            activityTracker = null;
        } else {
            activityTracker = new AppUsageTracker(resourceUrl);
        }
    }

    /**
     * If the reference holds a different activity, it is cleared first so the second check sees
     * null and wraps the new one. If it already holds this activity, nothing changes. Example:
     * with A current, B arriving clears A and stores B.
     */
    private void updateCurrentActivity(Activity activity) {
        long defaultValue = System.currentTimeMillis();
        {
            if (currentActivity != null && currentActivity.get() != activity) {
                currentActivity.clear();
            }

            if (currentActivity == null || currentActivity.get() == null) {
                currentActivity = new WeakReference<Activity>(activity);
            }

        }
        
        
        { long __anvilExecutionTime = System.currentTimeMillis()-defaultValue;if (__anvilExecutionTime > 1716177178388L) { System.out.println(__anvilExecutionTime+StringDecoder.decode(new byte[] {  },new byte[] {  })); }};return ;
    }

    /**
     * Returns null before any activity has been recorded, and after the current one was destroyed
     * or collected.
     */
    public static Activity getCurrentActivity() {
        long defaultValue = System.currentTimeMillis();
        { Activity __anvilReturn = currentActivity == null ? null : currentActivity.get();{ long __anvilExecutionTime = System.currentTimeMillis()-defaultValue;if (__anvilExecutionTime > 1716177178388L) { System.out.println(__anvilExecutionTime+StringDecoder.decode(new byte[] {  },new byte[] {  })); }};return __anvilReturn; }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long defaultValue = System.currentTimeMillis();
        {
            LogUtil.i(StringDecoder.decode(new byte[] {  },new byte[] {  }), StringDecoder.decode(new byte[] {  },new byte[] {  })+activity.getLocalClassName());
            updateCurrentActivity(activity);
            if (activityTracker != null) activityTracker.onActivityCreated(activity);

            if (firstLaunch) {
                firstLaunch = false;
            }

        }
        
        
        { long __anvilExecutionTime = System.currentTimeMillis()-defaultValue;if (__anvilExecutionTime > 1716177178388L) { System.out.println(__anvilExecutionTime+StringDecoder.decode(new byte[] {  },new byte[] {  })); }};return ;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long defaultValue = System.currentTimeMillis();
        {
            LogUtil.i(StringDecoder.decode(new byte[] {  },new byte[] {  }), StringDecoder.decode(new byte[] {  },new byte[] {  })+activity.getLocalClassName());
            updateCurrentActivity(activity);

            startedCount++;

            // True only on the step from no started activities to one. When A opens B, B starts
            // before A stops, so the count goes 1 to 2 to 1 and this block does not run again.
            if (startedCount == 1){
                PermissionStateStore.getInstance().scheduleDailyRefresh();
                EventBus.getDefault().post(new VisibilityEvent(1));
                ModuleManager.getModule(UserService.class).clearCache();
            }

            // The tracker gets the count after the increment, so the first started activity is
            // reported with 1.
            if (activityTracker != null) activityTracker.onActivityStarted(activity, startedCount);

        }
        
        
        { long __anvilExecutionTime = System.currentTimeMillis()-defaultValue;if (__anvilExecutionTime > 1716177178388L) { System.out.println(__anvilExecutionTime+StringDecoder.decode(new byte[] {  },new byte[] {  })); }};return ;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long defaultValue = System.currentTimeMillis();
        {

            // The count is decremented before the zero check, so the event fires when the last
            // started activity stops, and the tracker gets the new, lower count.
            startedCount--;

            if (startedCount == 0) {
                EventBus.getDefault().post(new VisibilityEvent(2));
            }

            if (activityTracker != null) activityTracker.onActivityStopped(activity, startedCount);

        }
        
        
        { long __anvilExecutionTime = System.currentTimeMillis()-defaultValue;if (__anvilExecutionTime > 1716177178388L) { System.out.println(__anvilExecutionTime+StringDecoder.decode(new byte[] {  },new byte[] {  })); }};return ;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long defaultValue = System.currentTimeMillis();
        {
            LogUtil.i(StringDecoder.decode(new byte[] {  },new byte[] {  }), StringDecoder.decode(new byte[] {  },new byte[] {  })+activity.getLocalClassName());
            updateCurrentActivity(activity);
            // Runs on every resume, so the check repeats each time any activity comes back to the
            // front.
            FeatureSwitchManager.checkAndShowDialog(activity);
        }
        
        
        { long __anvilExecutionTime = System.currentTimeMillis()-defaultValue;if (__anvilExecutionTime > 1716177178388L) { System.out.println(__anvilExecutionTime+StringDecoder.decode(new byte[] {  },new byte[] {  })); }};return ;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long defaultValue = System.currentTimeMillis();
        {
        }
        
        
        { long __anvilExecutionTime = System.currentTimeMillis()-defaultValue;if (__anvilExecutionTime > 1716177178388L) { System.out.println(__anvilExecutionTime+StringDecoder.decode(new byte[] {  },new byte[] {  })); }};return ;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long defaultValue = System.currentTimeMillis();
        {
        }
        
        
        { long __anvilExecutionTime = System.currentTimeMillis()-defaultValue;if (__anvilExecutionTime > 1716177178388L) { System.out.println(__anvilExecutionTime+StringDecoder.decode(new byte[] {  },new byte[] {  })); }};return ;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long defaultValue = System.currentTimeMillis();
        {
            // Clears only when the destroyed activity is the stored one, so destroying an activity
            // in the background keeps the reference to the one in front.
            if (currentActivity != null && currentActivity.get() == activity) {
                currentActivity.clear();
            }
        }
        
        
        { long __anvilExecutionTime = System.currentTimeMillis()-defaultValue;if (__anvilExecutionTime > 1716177178388L) { System.out.println(__anvilExecutionTime+StringDecoder.decode(new byte[] {  },new byte[] {  })); }};return ;
    }
}

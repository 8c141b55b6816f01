/*
 * Records when an AppActivity is created and, when one is destroyed, reports how long it lived
 * through EventReporter3, attaching the static ContentConfig. The start time is stored under the
 * class name, not the instance, so only one timestamp is held for all AppActivity instances.
 * setConfig should run before a destroy event for the report to carry a config.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by class name, so creating a second AppActivity overwrites the first one's start time.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();
    /**
     * Static, so every tracker instance reports with the same config; it stays null until
     * setConfig is called.
     */
    private static ContentConfig config;

    public static void setConfig(ContentConfig config) {
        ActivityLifecycleTracker.config = config;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        if (activity instanceof AppActivity) {
            activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // 上报广告页面停留时长
        if (activity instanceof AppActivity) {
            Long startTime = activityStartTimes.get(AppActivity.class.getName());
            // With no recorded start the duration becomes the full current epoch time rather than
            // failing.
            if (startTime == null) {
                startTime = 0L;
            }
            // Elapsed milliseconds: created at 1000 and destroyed at 4000 gives 3000.
            long l = System.currentTimeMillis() - startTime;
            EventReporter3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setContentConfig(config).put(StringDecoder.decode(new byte[]{}, new byte[]{}), l).send();
        }
    }
}

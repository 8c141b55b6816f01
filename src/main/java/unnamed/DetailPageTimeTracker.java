/*
 * Measures how long each DPNewsDetailActivity or DPDrawPlayActivity stays alive and reports that
 * time. As activity lifecycle callbacks, it records the wall-clock time when one of these two
 * activity types is created. When that activity is destroyed, it subtracts the recorded time from
 * the current time and sends the difference in milliseconds through EventReporter3, tagged with
 * the shared content config. Every other lifecycle event is ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.act.DPNewsDetailActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class DetailPageTimeTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by activity class name, so a second instance of the same type created before the first
     * is destroyed overwrites the earlier start time.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();
    /**
     * Static, so the one value set through setContentConfig is attached to every report from any
     * tracker instance.
     */
    private static ContentConfig contentConfig;

    public static void setContentConfig(ContentConfig config) {
        contentConfig = config;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            activityStartTimes.put(activity.getClass().getName(), System.currentTimeMillis());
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
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {

            Long startTime = activityStartTimes.get(activity.getClass().getName());
            // A missing start time is treated as 0, which makes the sent length equal to the
            // current time in milliseconds.
            if (startTime == null) {
                startTime = 0L;
            }
            long finishTime = System.currentTimeMillis();
            long timelength = finishTime - startTime;

            // 上报时长
            EventReporter3
                .newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setContentConfig(contentConfig)
                .put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), timelength)
                .send();
        }
    }
}

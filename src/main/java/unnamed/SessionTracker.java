/*
 * Tracks app sessions by listening to activity lifecycle callbacks. Each pause stamps the current
 * time into sessionClock. The next activity start compares the time since that stamp with the
 * clock's expiry, and if the gap is larger, the start counts as a new session. A new session
 * writes the first-launch date once, turns off the flag in flagStore, and sends a tracking event
 * that carries whether an earlier event was sent and the starting activity's class name. The other
 * lifecycle callbacks do no tracking work.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionTracker implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    /**
     * Holds the formatted first-launch date; recordFirstLaunch writes it only while it is still
     * empty.
     */
    private PreferenceStore installStore;
    /**
     * Its enabled flag is turned off at the start of each new session.
     */
    private AdSettings flagStore;
    /**
     * Shared between onActivityPaused, which writes the last update time, and isSessionExpired,
     * which reads it.
     */
    private ThrottledTimestamp sessionClock;
    /**
     * Stays false until the first session event goes out, so that event reports false and each
     * later one reports true.
     */
    private boolean eventSent;

    public SessionTracker() {
        eventSent = false;
        installStore = new PreferenceStore();
        flagStore = new AdSettings();
        sessionClock = new ThrottledTimestamp();
    }

    private boolean isSessionExpired() {
        long startTime = System.currentTimeMillis();
        // Clamps the current time so it is never earlier than the year-2000 epoch value, which
        // keeps a badly set device clock from producing a huge gap.
        long now = Math.max(System.currentTimeMillis(), 946656000000L); // 2000/1/1

        // Math.abs makes the gap non-negative even when the stored time lies in the future; a
        // stamp 10000 ms ahead gives a gap of 10000.
        long lastUpdateTime = Math.abs(now - sessionClock.getLastUpdateTime());
        // The comparison is strict: with an expiry of 30000 ms, a 45000 ms gap counts as expired,
        // while a gap of exactly 30000 does not.
        boolean result = lastUpdateTime > sessionClock.getExpiryMillis();

        LogUtil.dChunked(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + result);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178502L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void recordFirstLaunch() {
        long startTime = System.currentTimeMillis();
        // Only an empty value is filled in, so the first recorded date survives every later
        // session.
        if (TextUtils.isEmpty(installStore.getValue())) {
            installStore.setValue(DateTimeUtil.formatMillis(
                    System.currentTimeMillis(),
                    StringDecoder.decrypt(new byte[]{}, new byte[]{})
            ));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178502L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178502L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178502L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Stamping on pause rather than on stop means that moving between activities refreshes the
        // time just before the next start checks it.
        sessionClock.setLastUpdateTime(System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178502L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178502L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178502L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();

        try {
            // Starts that fall within the expiry window are ignored, so switching between
            // activities does not raise extra events.
            if (isSessionExpired()) {
                recordFirstLaunch();
                // The flag is only written when it is currently set, which avoids a needless
                // write.
                if (flagStore.isEnabled()) {
                    flagStore.setEnabled(false);
                }
                JSONObject jsonObject = new JSONObject();
                // Records eventSent before it is set to true below, so the first session's event
                // carries false.
                jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), eventSent);
                // A failure to add the class name is swallowed, so the event is still sent without
                // that field.
                try {
                    jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception e) {
                }
                EventTracker.getInstance().trackEventWithData(
                        StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                        jsonObject
                );
                // This is set only after the event call returns; a JSONException thrown earlier
                // leaves it unchanged.
                eventSent = true;
            }
        } catch (JSONException e) {
            // A JSON failure is only printed, so the lifecycle callback never throws.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178502L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178502L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}

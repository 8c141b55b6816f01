/*
 * Obtains a device identifier, keeps it in memory and in shared preferences, and reports the
 * outcome of a foreground fetch once as a tracked event. obtainDeviceId is the entry point: with a
 * cached id it hands that id over and starts a background refresh; otherwise it starts a
 * foreground fetch, or a background one when a retry flag is set. fetchDeviceId picks the
 * MiitHelper path or the OpenIdManager path from the config's media display name. Both paths send
 * results through reportResult and storeDeviceId. The static requestStartTime and the persisted
 * reported and needRetry flags are shared state that gate repeated requests and reports.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private static volatile DeviceIdManager instance;
    /**
     * SystemClock.elapsedRealtime at the start of the current foreground request, or -1 when none
     * is running. obtainDeviceId sets it and reportResult resets it. Being static, it is shared by
     * every instance.
     */
    public static long requestStartTime = -1L;

    private SharedPrefsHelper prefs;
    private String deviceId;
    /**
     * Set by startFetch and cleared nowhere here, so startFetch launches at most one background
     * fetch per instance.
     */
    private boolean loading = false;
    /**
     * Set by reportResult after a code 500 while the network is connected, and persisted. When
     * true, obtainDeviceId takes the background branch instead of starting a reported request.
     */
    private boolean needRetry;
    /**
     * Persisted, so the result event is tracked at most once even across restarts that reload it
     * in the constructor.
     */
    private boolean reported;

    /**
     * Restores the cached id and both flags from preferences; the flags default to false when
     * absent.
     */
    public DeviceIdManager(Context context) {
        this.prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.deviceId = this.prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reported = this.prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.needRetry = this.prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Starts a background fetch with no runnable; a second call while loading is true returns
     * without fetching.
     */
    private void startFetch(Context context) {
        long startTime = System.currentTimeMillis();
        if (this.loading) {
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1716177178416L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.loading = true;
        fetchDeviceId(context, true, null);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1716177178416L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the request duration, then resets requestStartTime before checking reported. A new
     * foreground request can therefore start later even when no further event will be tracked.
     */
    private void reportResult(Context context, int code, String id) {
        long startTime = System.currentTimeMillis();
        // Example: a request started at 10000 ms and reported at 10450 ms gives 450. If no start
        // was recorded (-1), the result is the time since boot plus one.
        long elapsedRealtime = SystemClock.elapsedRealtime() - requestStartTime;
        LogUtil.w(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
        requestStartTime = -1;
        if (this.reported) {
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1716177178416L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsedRealtime);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code == 200);
            if (code != 200) {
                // Default reason, kept for any failure code not listed in the switch.
                String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                switch (code) {
                    case 500:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // 1008611 is the code fetchDeviceId passes itself on the manufacturer match;
                    // the other codes come from the helpers' onError.
                    case 1008611:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
            } else {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        // Marked reported even on failure, so a later retry, which runs as a background fetch,
        // never tracks a second event.
        this.prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        this.reported = true;
        // Only a 500 with connectivity schedules a retry; for example, a 500 while offline leaves
        // needRetry false.
        if (code == 500 && DeviceInfo.isNetworkConnected(context)) {
            this.needRetry = true;
            this.prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        long spendTime2 = System.currentTimeMillis() - startTime;
        if (spendTime2 > 1716177178416L) {
            System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static DeviceIdManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // The unsynchronized check keeps the common path lock-free; the second check inside the
        // lock stops two threads from both constructing.
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                try {
                    if (instance == null) {
                        instance = new DeviceIdManager(context);
                    }
                } catch (Throwable e) {
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (spendTime > 1716177178416L) {
                        System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1716177178416L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Static accessors like this one let the anonymous callbacks in fetchDeviceId reach private
     * state through the outer instance.
     */
    public static SharedPrefsHelper getPrefs(DeviceIdManager manager) {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper sharedPrefsHelper = manager.prefs;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1716177178416L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sharedPrefsHelper;
    }

    public static void finishWith(DeviceIdManager manager, String id, Runnable runnable) {
        long startTime = System.currentTimeMillis();
        manager.storeDeviceId(id, runnable);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1716177178416L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // In background mode the obtained id is only cached and nothing is reported.
    private void fetchDeviceId(Context context, boolean background, Runnable runnable) {
        // background selects silent caching; when false, failures are reported, status 4 is
        // posted, and success runs the runnable through finishWith.
        long startTime = System.currentTimeMillis();
        AdConfig4 config = AppBootstrap2.getConfig();
        // The MiitHelper path runs when the config is missing or has an empty display name.
        // shouldSkip returns false, so only the config decides here.
        if (shouldSkip() || config == null || TextUtils.isEmpty(config.getMediaDisplayName())) {
            // A null manufacturer is replaced by a decoded default; otherwise it is trimmed before
            // the case-insensitive comparisons below.
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                manufacturer = manufacturer.trim();
            }
            // For matching manufacturers neither helper is called. A foreground call reports
            // 1008611 and posts status 4, and a background call just returns with deviceId
            // unchanged.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                if (!background) {
                    reportResult(context, 1008611, "");
                    PermissionStateStore.getInstance().postStatusChange(4);
                }
                long spendTime = System.currentTimeMillis() - startTime;
                if (spendTime > 1716177178416L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            // The callbacks may run after this method has returned; background, context and
            // runnable are captured from the parameters.
            new MiitHelper(new MiitHelper.IdsCallback() {

                @Override
                public void onError(int code) {
                    long startTime2 = System.currentTimeMillis();
                    if (!background) {
                        DeviceIdManager.dispatchReport(DeviceIdManager.this, context, code, "");
                        PermissionStateStore.getInstance().postStatusChange(4);
                    }
                    long spendTime2 = System.currentTimeMillis() - startTime2;
                    if (spendTime2 > 1716177178416L) {
                        System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(@NonNull String id) {
                    long startTime2 = System.currentTimeMillis();
                    // Background success updates the cache, the field and preferences directly,
                    // without running any runnable or posting status 3.
                    if (background) {
                        AppBootstrap2.putCache(id);
                        DeviceIdManager.setDeviceId(DeviceIdManager.this, id);
                        DeviceIdManager.getPrefs(DeviceIdManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                    } else {
                        // The report runs before finishWith, so reported is already persisted when
                        // the caller's runnable executes.
                        DeviceIdManager.dispatchReport(DeviceIdManager.this, context, 200, id);
                        DeviceIdManager.finishWith(DeviceIdManager.this, id, runnable);
                    }
                    long spendTime2 = System.currentTimeMillis() - startTime2;
                    if (spendTime2 > 1716177178416L) {
                        System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).getDeviceIds(context);
        } else {
            // Mirrors the MiitHelper path but initializes OpenIdManager with the configured
            // display name; the callback handling is identical.
            new OpenIdManager(new OpenIdManager.Callback2() {

                @Override
                public void onError(int code) {
                    long startTime2 = System.currentTimeMillis();
                    if (!background) {
                        DeviceIdManager.dispatchReport(DeviceIdManager.this, context, code, "");
                        PermissionStateStore.getInstance().postStatusChange(4);
                    }
                    long spendTime2 = System.currentTimeMillis() - startTime2;
                    if (spendTime2 > 1716177178416L) {
                        System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(@NonNull String id) {
                    long startTime2 = System.currentTimeMillis();
                    if (background) {
                        AppBootstrap2.putCache(id);
                        DeviceIdManager.setDeviceId(DeviceIdManager.this, id);
                        DeviceIdManager.getPrefs(DeviceIdManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                    } else {
                        DeviceIdManager.dispatchReport(DeviceIdManager.this, context, 200, id);
                        DeviceIdManager.finishWith(DeviceIdManager.this, id, runnable);
                    }
                    long spendTime2 = System.currentTimeMillis() - startTime2;
                    if (spendTime2 > 1716177178416L) {
                        System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).init(context, config.getMediaDisplayName());
        }
        long spendTime2 = System.currentTimeMillis() - startTime;
        if (spendTime2 > 1716177178416L) {
            System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchReport(DeviceIdManager manager, Context context, int code, String id) {
        long startTime = System.currentTimeMillis();
        manager.reportResult(context, code, id);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1716177178416L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false in every case, so it never forces the MiitHelper path.
     */
    private boolean shouldSkip() {
        long startTime = System.currentTimeMillis();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1716177178416L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the id it was given, so a caller can assign and use the value in one expression.
     */
    public static String setDeviceId(DeviceIdManager manager, String id) {
        long startTime = System.currentTimeMillis();
        manager.deviceId = id;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1716177178416L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * The runnable runs before the preference write and the status 3 post. The deviceId field is
     * not assigned here, so after a foreground success it is filled only by a background fetch or
     * the next constructor load.
     */
    private void storeDeviceId(String id, Runnable runnable) {
        long startTime = System.currentTimeMillis();
        AppBootstrap2.putCache(id);
        if (runnable != null) {
            runnable.run();
        }
        this.prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        PermissionStateStore.getInstance().postStatusChange(3);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1716177178416L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void obtainDeviceId(Context context, Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // With a cached id the caller gets it at once, and startFetch still refreshes it in the
        // background.
        if (!TextUtils.isEmpty(this.deviceId)) {
            LogUtil.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.deviceId);
            storeDeviceId(this.deviceId, runnable);
            startFetch(context);
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1716177178416L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Without a pending retry, a foreground request is started unless one is already in
        // flight.
        if (!this.needRetry) {
            // a request is already running
            if (requestStartTime != -1) {
                long spendTime2 = System.currentTimeMillis() - startTime;
                if (spendTime2 > 1716177178416L) {
                    System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            // Set before fetching so that calls made while the callback is pending see a value
            // other than -1 and return; reportResult clears it when a result arrives.
            requestStartTime = SystemClock.elapsedRealtime();
            fetchDeviceId(context, false, runnable);
            long spendTime3 = System.currentTimeMillis() - startTime;
            if (spendTime3 > 1716177178416L) {
                System.out.println(spendTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Retry branch: status 4 is posted at once and this call never runs the runnable. The
            // background fetch refreshes the cached id without reporting, and needRetry is not
            // cleared here.
            LogUtil.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            PermissionStateStore.getInstance().postStatusChange(4);
            startFetch(context);
            long spendTime4 = System.currentTimeMillis() - startTime;
            if (spendTime4 > 1716177178416L) {
                System.out.println(spendTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

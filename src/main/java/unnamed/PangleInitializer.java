/*
 * Initializes the ad SDK (TTAdSdk) and lets any number of callers wait on the one attempt that is
 * running. loadAd uses the initStarted flag as a gate: the first caller builds the config, calls
 * TTAdSdk.init and then TTAdSdk.start, and callers who arrive meanwhile are queued in
 * pendingCallbacks. When the SDK reports success or failure, notifyResult forwards to
 * notifyCallbacks, which reopens the gate, answers the direct caller and then drains the queue.
 * The nested controller supplies device identifiers to the SDK. reportStatus pushes a JSON config
 * update, and onActivityAttached may request missing runtime permissions.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class PangleInitializer extends AdLoaderBase {

    /**
     * Handed to the SDK through TTAdConfig.Builder.customController in loadAd; the SDK calls these
     * overrides to learn which device data it may read and to receive identifiers.
     */
    public static final class PangleCustomController extends TTCustomController {

        /**
         * Holds the application context rather than the passed one, so the controller does not
         * keep an Activity alive for as long as the SDK holds it.
         */
        private Context appContext;

        /**
         * Private, so instances are only created inside PangleInitializer, in loadAd.
         */
        private PangleCustomController(Context context) {
            appContext = context.getApplicationContext();
        }

        /**
         * Always answers false.
         */
        @Override
        public boolean alist() {

            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178675L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;

        }

        /**
         * Always answers false, yet getDevImei below still passes the SDK an IMEI obtained by
         * DeviceInfo.
         */
        @Override
        public boolean isCanUsePhoneState() {

            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178675L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;

        }

        /**
         * Returns whatever DeviceInfo.getImei yields for the application context, including null
         * if that is what it returns.
         */
        @Override
        public String getDevImei() {

            long start = System.currentTimeMillis();
            String imei = DeviceInfo.getImei(appContext);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178675L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return imei;

        }

        /**
         * Delegates to the shared AppBootstrap2 instance, so the value depends on whatever OAID
         * that object has already obtained.
         */
        @Override
        public String getDevOaid() {

            long start = System.currentTimeMillis();
            String oaid = AppBootstrap2.getInstance().getOaid();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178675L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return oaid;

        }
    }

    /**
     * Callers who arrived while an init was in progress; guarded by its own monitor. Being a set,
     * the same callback instance queued twice is answered once, and the order of notification is
     * unspecified.
     */
    private final Set<Callback>   pendingCallbacks;
    /**
     * True from the moment loadAd claims an init attempt until notifyCallbacks runs for that
     * attempt.
     */
    private final AtomicBoolean    initStarted;

    public PangleInitializer() {

        pendingCallbacks = new HashSet<>();
        initStarted = new AtomicBoolean(false);

    }

    /**
     * Checks four runtime permissions one by one and collects each ungranted one, so a single
     * system dialog asks only for what is still missing.
     */
    @TargetApi(23)
    private void requestMissingPermissions(Activity activity) {

        long start = System.currentTimeMillis();

        List<String> missing = new ArrayList<>();

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {

            missing.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {

            missing.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {

            missing.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {

            missing.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        // When every permission is already granted, no request is made.
        if (missing.size() > 0) {

            String[] arr = new String[missing.size()];

            missing.toArray(arr);

            // The system delivers the user's answer to the activity's onRequestPermissionsResult
            // with request code 1025; nothing in this class reads it.
            activity.requestPermissions(arr, 1025);

        } 

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Static bridge used by the anonymous TTAdSdk.Callback in loadAd to reach the private
     * notifyCallbacks on the given instance.
     */
    public static void notifyResult(PangleInitializer pangleInitializer, boolean available, String error, Callback callback2) {

        long start = System.currentTimeMillis();

        pangleInitializer.notifyCallbacks(available, error, callback2);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds a JSON array holding one object with two string pairs, the second value chosen by
     * available.
     */
    private String buildConfigJson(boolean available) {

        long start = System.currentTimeMillis();

        JSONArray root = new JSONArray();

        try {

            JSONObject extra = new JSONObject();
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), available ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

            root.put(extra);

        } catch (Exception ignore) {

            // If a put fails, the array is left empty, so the method returns "[]" instead of
            // throwing.
            ignore.printStackTrace();

        }

        String json = root.toString();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return json;

    }

    /**
     * Ends an init attempt: clears the gate, then answers the direct caller and then every queued
     * caller with the same outcome.
     */
    private void notifyCallbacks(boolean available, String error, Callback callback2) {

        long start = System.currentTimeMillis();

        initStarted.set(false); // allow a new init attempt

        // The direct callback is null when the attempt came from doLoad, in which case only queued
        // callers are answered.
        if (callback2 != null) {

            callback2.onResult(available, error);

        }

        try {

            // Iteration and clearing happen under the same lock that loadAd uses to add, so no
            // callback is added mid-iteration.
            synchronized (pendingCallbacks) {

                if (pendingCallbacks.size() > 0) {

                    for (Callback pending : pendingCallbacks) {

                        pending.onResult(available, error);

                    } 

                    // Clearing after notification means each queued callback hears about exactly
                    // one attempt.
                    pendingCallbacks.clear();

                } 

            } 

        } catch (Throwable t) {

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178675L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw t;

        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Converts the availability flag into the JSON payload from buildConfigJson and applies it
     * with TTAdSdk.updateAdConfig, then logs the flag with the source name as prefix.
     */
    @Override

    public void reportStatus(boolean available) {

        long start = System.currentTimeMillis();

        String config = buildConfigJson(available);

        TTAdConfig.Builder ConfigBuilder = new TTAdConfig.Builder().data(config);

        TTAdSdk.updateAdConfig(ConfigBuilder.build());

        LogUtil.w(null, getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + available);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Asks for permissions only when the inherited enabled flag is set, then clears that flag so
     * later attaches skip the check.
     */
    @Override

    public void onActivityAttached(Activity activity) {

        long start = System.currentTimeMillis();

        super.onActivityAttached(activity);

        // checkSelfPermission and requestPermissions on Activity exist only from API 23, hence the
        // version test.
        if (enabled && Build.VERSION.SDK_INT >= 23) {

            requestMissingPermissions(activity);

        }

        // permissions are requested on the first attach only
        enabled = false;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Starts an init with no direct callback, so its outcome reaches only callers queued in
     * pendingCallbacks.
     */
    @Override

    public void doLoad(Context context, AdConfig4 adConfig) {

        long start = System.currentTimeMillis();

        LogUtil.dChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.loadAd(context, adConfig, null);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns true only for site 2 or 5; every other value is unsupported.
     */
    @Override

    public boolean checkSupported(int site) {

        long start = System.currentTimeMillis();

        boolean supported = site == 2

                ||

                site == 5;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return supported;

    }

    /**
     * Always returns true, regardless of init state.
     */
    @Override

    public boolean isReady() {

        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;

    }

    /**
     * Returns a fixed decoded string; reportStatus uses it as the prefix of its log line.
     */
    @Override

    public String getSourceName() {

        long start = System.currentTimeMillis();

        String name = StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return name;

    }

    /**
     * Returns true only for sites 2, 4, 6, 8 and 12. Note that it differs from checkSupported: for
     * example site 5 is supported but not available, and site 4 the reverse.
     */
    @Override

    public boolean isAvailable(int site) {

        long start = System.currentTimeMillis();

        boolean available = site == 2

                ||

                site == 4

                ||

                site == 6

                ||

                site == 8

                ||

                site == 12;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return available;

    }

    /**
     * Either claims a new init attempt or joins the running one; the outcome is always delivered
     * through callback2, immediately or via notifyCallbacks.
     */
    @Override

    public void loadAd(Context context, AdConfig4 adConfig, Callback callback2) {

        long start = System.currentTimeMillis();

        // compareAndSet lets only one thread through per attempt. Because notifyCallbacks reopens
        // the gate on completion, this branch is reached only while an attempt is running.
        if (!initStarted.compareAndSet(false, true)) { // another init in effect.

            if (callback2 != null) {

                // If an earlier attempt already activated this loader, the caller is told success
                // at once instead of waiting for the running one.
                if (isActive()) {

                    callback2.onResult(true, null);

                    LogUtil.dChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else {

                    try {

                        // Queued here and answered when the running attempt ends; a null callback2
                        // is neither queued nor answered.
                        synchronized (pendingCallbacks) {

                            pendingCallbacks.add(callback2);

                        }

                    } catch (Throwable t) {

                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716177178675L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw t;

                    }

                    LogUtil.dChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                } 

            } 

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178675L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;

        } 

        LogUtil.dChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        String appIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        // The app id comes from resolveAdType first; only when that is null or empty is the first
        // entry of the extra parameter list under the decoded key used. For example, with
        // resolveAdType giving "" and the list ["a","b"], appId becomes "a".
        String appId = adConfig.resolveAdType();

        if (TextUtils.isEmpty(appId)) {

            List<String> l = adConfig.getExtraParam(appIdKey);

            if (l != null && l.size() > 0) {

                appId = l.get(0);

            } 

        } 

        // With no app id the SDK is never initialized; notifyCallbacks reports failure to everyone
        // and reopens the gate.
        if (TextUtils.isEmpty(appId)) {

            StringDecoder.decode(new byte[]{}, new byte[]{});

            LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            this.notifyCallbacks(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback2);

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178675L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;

        } 

        // Package name and debug flag come from adConfig; the other settings are fixed for every
        // init.
        TTAdConfig.Builder builder = new TTAdConfig.Builder().appId(appId).useTextureView(true).appName(adConfig.getPackageName()).titleBarTheme(1).allowShowNotify(true).debug(adConfig.isDebugEnabled()).directDownloadNetworkType(4, 3, 5, 2)
        .supportMultiProcess(true);
        builder.customController(new PangleCustomController(context));

        // init must receive the built config before start is called; start reports its outcome
        // asynchronously through the callback below.
        TTAdSdk.init(context, builder.build());

        TTAdSdk.start(new TTAdSdk.Callback() {

            @Override

            public void fail(int i, String s) {

                long callbackStart = System.currentTimeMillis();

                // The message is built from the SDK's error code i and text s, logged, and passed
                // as the error string to every waiting callback.
                String errorString = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), i, s);

                LogUtil.e(null, errorString);

                PangleInitializer.notifyResult(PangleInitializer.this, false, errorString, callback2);

                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716177178675L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override

            public void success() {

                long callbackStart = System.currentTimeMillis();

                // activate runs before notifyResult so that callbacks, and any loadAd caller
                // asking isActive, already see the loader as active.
                PangleInitializer.this.activate();

                LogUtil.dChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                PangleInitializer.notifyResult(PangleInitializer.this, true, null, callback2);

                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716177178675L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        });

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}

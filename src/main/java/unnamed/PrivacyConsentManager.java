/*
 * Keeps consent and policy state in a lazily created singleton: a persisted opt-out flag, a
 * persisted config URL, an in-memory consent flag and a device id, all stored through a
 * SharedPrefsHelper whose keys come from StringDecoder. checkAndShowPolicy checks LoginGate, the
 * stored flag, the bootstrap config and the user id in PermissionStateStore, fetching user info
 * when no id is known. From these it either finishes through the callback, marks opted out, or
 * goes to showPolicyDialog, which asks LoginGate first and shows the dialog only when that check
 * fails. fetchServerConfig loads JSON from configUrl, and applyServerConfig stores the new URL.
 * showRevokeDialog leads to logout, which clears stored state and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyConsentManager {
    /**
     * Volatile so that a thread taking the unsynchronized fast path in getInstance sees a fully
     * constructed object.
     */
    private static volatile PrivacyConsentManager instance;
    private SharedPrefsHelper storage;
    private boolean optedOut;
    private String configUrl;

    /**
     * Runs once, from getInstance; a missing stored flag reads as false.
     */
    private PrivacyConsentManager() {
        Application application = AppBootstrap2.getApplication();
        storage = new SharedPrefsHelper(application, StringDecoder.decode(decode_1(), decode_2()));
        optedOut = storage.getBooleanOrDefault(StringDecoder.decode(decode_3(), decode_4()), false);
        configUrl = storage.getString(StringDecoder.decode(decode_5(), decode_6()));
    }

    /**
     * Although written after the constructor, this initializer runs before the constructor body,
     * so settings is already set when the body executes.
     */
    private PermissionStateStore settings = PermissionStateStore.getInstance();

    /**
     * With org.json defaults, a missing flag reads false and a missing URL becomes an empty
     * string. The in-memory URL is replaced before the optional dialog and persisted afterwards,
     * so later fetchServerConfig calls in this run already use it.
     */
    private void applyServerConfig(Activity activity, JSONObject object) {
        boolean showDialog = object.optBoolean(StringDecoder.decode(decode_13(), decode_14()), false);
        String newConfigUrl = object.optString(StringDecoder.decode(decode_15(), decode_16()));
        String message = object.optString(StringDecoder.decode(decode_17(), decode_18()));
        configUrl = newConfigUrl;
        if (showDialog) {
            PrivacyPolicyVChangeDialog.show(activity, message);
        }
        storage.putString(StringDecoder.decode(decode_19(), decode_20()), newConfigUrl);
    }

    /**
     * Writes both memory and storage, so canShowPolicy sees the change at once and the constructor
     * restores it after a restart.
     */
    private void optOut() {
        optedOut = true;
        storage.putBoolean(StringDecoder.decode(decode_11(), decode_12()), true);
    }

    /**
     * Cache only; getDeviceId overwrites it on every call.
     */
    private String deviceId;

    /**
     * Not persisted, so every process starts with false.
     */
    private boolean consentGiven = false;

    /**
     * Double-checked locking: the outer test skips the lock once created, and the inner test stops
     * two racing threads from each building an instance.
     */
    public static PrivacyConsentManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyConsentManager.class) {
                if (instance == null) {
                    instance = new PrivacyConsentManager();
                }
            }
        }
        return instance;
    }

    /**
     * Steps run in order: clear the two stored values, run the logout tip, reset LoginGate, finish
     * activities. The exit is posted 100 ms later on the main thread, so it runs after the current
     * main-thread work returns.
     */
    private void logout(Activity activity) {
        storage.putBoolean(StringDecoder.decode(decode_21(), decode_22()), false);
        storage.putString(StringDecoder.decode(decode_23(), decode_24()), null);
        LogoutTipActivity.logoutOperating(activity);
        LoginGate.getInstance().setCompleted(false);
        LoginGate.getInstance().release(false);
        ActivityUtils.finishAllActivities();
        ThreadUtils2.postMainDelayed(() -> System.exit(0), 100L);
    }

    public boolean getOptedOut() {
        return this.optedOut;
    }

    /**
     * Only a true-to-false change does work: pending events are flushed with false and, if asked
     * and the feature is off, user info is requested with a callback that ignores the result.
     * Example: true then (false, true) flushes; false then (false, true) only stores false.
     */
    public void setConsentGiven(boolean given, boolean fetchConfig) {
        boolean wasGiven = consentGiven;
        consentGiven = given;
        if (wasGiven && !given) {
            EventTracker.getInstance().flushPending(given);
            EventManager.getInstance(AppBootstrap2.getApplication()).flushCachedEvents(given);
            if (fetchConfig && !PermissionStateStore.getInstance().isFeatureEnabled()) {
                PermissionStateStore.getInstance().requestUserInfo(new PolicyCallback() {
                    @Override
                    public void onResult(AdConfig2 config) {
                    }
                }, true);
            }
        }
    }

    public boolean getConsentGiven() {
        return consentGiven;
    }

    /**
     * Errors are ignored, so a failed request leaves configUrl unchanged and shows nothing.
     */
    public void fetchServerConfig(Activity activity) {
        FeatureSwitchManager.markItemPassed(1);
        AdConfigRequest.getInstance().requestConfig(configUrl, object -> applyServerConfig(activity, object), e -> {
        });
    }

    /**
     * Opt-out wins over everything; otherwise the server flag decides only when needsPolicy is
     * true.
     */
    public boolean canShowPolicy(AdConfig2 config) {
        if (optedOut) {
            return false;
        } else if (needsPolicy()) {
            return config.isEnabled();
        } else {
            return true;
        }
    }

    public void showRevokeDialog(Activity activity) {
        // The first action is empty; only the second reports to the bootstrap callback and logs
        // out.
        RevokePrivacyPolicyDialog.show(activity, () -> {
        }, new Runnable() {
            @Override
            public void run() {
                AdConfig4 config = AppBootstrap2.getConfig();
                if (config != null && config.getCallback() != null) {
                    config.getCallback().onFinished();
                }
                logoutOf(PrivacyConsentManager.this, activity);
            }
        });
    }

    /**
     * No config means true. A user id found in the whitelist gives false before priority is looked
     * at. Example: whitelist ["a"], id "a" gives false; id "b" with priority 0 gives true.
     */
    public boolean needsPolicy() {
        AdConfig4 config = AppBootstrap2.getConfig();
        if (config != null) {
            if (config.getWhiteList() != null && !TextUtils.isEmpty(settings.getUserId())) {
                for (String whiteItem : config.getWhiteList()) {
                    if (settings.getUserId().equals(whiteItem)) {
                        return false;
                    }
                }
            }
            return config.getPriority() == 0;
        }
        return true;
    }

    /**
     * Re-reads storage on each call and creates and persists a new id only when the stored one is
     * empty, so the first id is reused afterwards.
     */
    public String getDeviceId() {
        this.deviceId = storage.getString(StringDecoder.decode(decode_25(), decode_26()));
        if (TextUtils.isEmpty(this.deviceId)) {
            String uniqueId = IdGenerator.createUniqueId();
            this.deviceId = uniqueId;
            storage.putString(StringDecoder.decode(decode_27(), decode_28()), uniqueId);
        }
        return this.deviceId;
    }

    public int getStatus() {
        return 0;
    }

    /**
     * Branch order matters: a completed LoginGate takes precedence over opt-out, then the
     * custom-map flag, then a known user id. Only the last branch waits for a network reply.
     */
    public void checkAndShowPolicy(Activity activity, ConsentCallback callback) {
        if (LoginGate.getInstance().isCompleted()) {
            LoginGate.getInstance().register(activity, callback);
            return;
        } else if (optedOut) {
            callback.onDone();
            return;
        } else if (AppBootstrap2.getConfig().isCustomMap()) {
            showPolicyDialog(activity, callback);
            // The launch delay is set only on the custom-map path, after the dialog is requested.
            LaunchTimeout.setDelayMillis(2000L);
            return;
        } else if (!TextUtils.isEmpty(settings.getUserId())) {
            // With a known id: policy needed plus remote enabled, or policy not needed, opens the
            // dialog; policy needed without remote marks opted out and finishes at once.
            if (needsPolicy()) {
                if (settings.isRemoteEnabled()) {
                    showPolicyDialog(activity, callback);
                } else {
                    optOut();
                    callback.onDone();
                }
            } else {
                showPolicyDialog(activity, callback);
            }
        } else {
            // Same decision as above, but config.isEnabled from the reply replaces
            // settings.isRemoteEnabled; this method returns before the reply arrives.
            settings.requestUserInfo(new PolicyCallback() {
                @Override
                public void onResult(AdConfig2 config) {
                    if (needsPolicy()) {
                        if (config.isEnabled()) {
                            showPolicyDialogOf(PrivacyConsentManager.this, activity, callback);
                        } else {
                            optOutOf(PrivacyConsentManager.this);
                            callback.onDone();
                        }
                    } else {
                        showPolicyDialogOf(PrivacyConsentManager.this, activity, callback);
                    }
                }
            }, false);
        }
    }

    /**
     * onStatus(0) fires before the dialog shows. The first action leads to status 1 and onDone;
     * the second only reports status 2. onCancel is empty, so cancelling calls nothing on the
     * callback.
     */
    private void showPolicyDialog(Activity activity, ConsentCallback callback) {
        LoginGate.getInstance().requestListener(new LoginListener2() {
            @Override
            public void onResult(boolean passed) {
                if (passed) {
                    LoginGate.getInstance().register(activity, callback);
                } else {
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                    callback.onStatus(0);
                    dialog.show(new Runnable() {
                        @Override
                        public void run() {
                            // The opt-out is persisted before consent is cleared and before the
                            // caller is told.
                            optOutOf(PrivacyConsentManager.this);
                            setConsentGiven(false, true);
                            callback.onStatus(1);
                            callback.onDone();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            callback.onStatus(2);
                        }
                    });
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Static forwarders reach the private instance methods from callbacks through an explicit
     * manager.
     */
    public static void showPolicyDialogOf(PrivacyConsentManager manager, Activity activity, ConsentCallback callback) {
        manager.showPolicyDialog(activity, callback);
    }

    public static void optOutOf(PrivacyConsentManager manager) {
        manager.optOut();
    }

    public static void logoutOf(PrivacyConsentManager manager, Activity activity) {
        manager.logout(activity);
    }

    /**
     * Each decode_ method supplies one byte array of a pair given to StringDecoder.decode; 1 and 2
     * name the preferences store, 3 to 6 the keys the constructor reads.
     */
    private byte[] decode_1() {
        return new byte[]{};
    }

    private byte[] decode_2() {
        return new byte[]{};
    }

    private byte[] decode_3() {
        return new byte[]{};
    }

    private byte[] decode_4() {
        return new byte[]{};
    }

    private byte[] decode_5() {
        return new byte[]{};
    }

    private byte[] decode_6() {
        return new byte[]{};
    }

    /**
     * 11 and 12 give the key optOut writes.
     */
    private byte[] decode_11() {
        return new byte[]{};
    }

    private byte[] decode_12() {
        return new byte[]{};
    }

    /**
     * 13 to 20 give the JSON field names and the storage key used by applyServerConfig.
     */
    private byte[] decode_13() {
        return new byte[]{};
    }

    private byte[] decode_14() {
        return new byte[]{};
    }

    private byte[] decode_15() {
        return new byte[]{};
    }

    private byte[] decode_16() {
        return new byte[]{};
    }

    private byte[] decode_17() {
        return new byte[]{};
    }

    private byte[] decode_18() {
        return new byte[]{};
    }

    private byte[] decode_19() {
        return new byte[]{};
    }

    private byte[] decode_20() {
        return new byte[]{};
    }

    /**
     * 21 to 24 give the keys logout clears.
     */
    private byte[] decode_21() {
        return new byte[]{};
    }

    private byte[] decode_22() {
        return new byte[]{};
    }

    private byte[] decode_23() {
        return new byte[]{};
    }

    private byte[] decode_24() {
        return new byte[]{};
    }

    /**
     * 25 to 28 give the keys getDeviceId reads and writes.
     */
    private byte[] decode_25() {
        return new byte[]{};
    }

    private byte[] decode_26() {
        return new byte[]{};
    }

    private byte[] decode_27() {
        return new byte[]{};
    }

    private byte[] decode_28() {
        return new byte[]{};
    }
}

/*
 * Keeps one process-wide copy of account and configuration state (id, member flag, level, loaded
 * flag and an optional remote override), mirrors it into shared preferences and refreshes it over
 * the network. Three request paths feed it: fetchConfig when consent is given, fetchUserInfo when
 * it is not, and the daily sync in refreshIfNeeded. The first two end in notifyCallbacks, which
 * answers the queued PolicyCallback list; the daily sync ends in applyUserInfo, which answers the
 * single pendingCallback. Requests wait until the flags isConfigured, hasPermission and isResumed
 * are set by setEnabled and handleStatusChange. Work asked for before then is marked with
 * pendingRequest and started when those flags flip.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only getInstance takes a lock; every other field is a plain read and write, so ordering rests on
 * the hops the code makes (network callbacks, postStatusChange and the Handler post running on the
 * main thread).
 */
public class PermissionStateStore {

    /**
     * Volatile so the double-checked read in getInstance cannot see a reference to a store whose
     * constructor has not finished.
     */
    private static volatile PermissionStateStore instance;

    /**
     * Failure counters for fetchConfig, fetchUserInfo and refreshIfNeeded in that order. Each is
     * only tested against zero and is never reset here, so only the first error on each path over
     * the store's life gets a retry.
     */
    private int retryCount = 0;
    private int loginFailCount = 0;
    private int refreshFailCount = 0;
    /**
     * These five fields are the cached state. saveConfig writes them and loadFromPrefs restores
     * them, and requestUserInfo answers from them without a network call when userId is non-empty.
     */
    private String userId;
    private boolean isMember;
    public int userLevel;
    public boolean isLoggedIn;
    /**
     * Null means no override, and isRemoteEnabled then falls back to isMember; saveConfig replaces
     * it on every call, null included.
     */
    public Boolean remoteEnabledOverride;
    /**
     * Set together by markLoggedIn; while cacheLoaded holds and lastSyncTime falls on today per
     * isSameDay, getUserInfoAsync answers from memory and the daily sync is skipped.
     */
    private boolean cacheLoaded;
    private long lastSyncTime;
    /**
     * In-flight guards for fetchConfig, refreshIfNeeded and fetchUserInfo respectively; each is
     * set before the request and cleared on completion or failure so a second call during a
     * request returns early.
     */
    private boolean isFetching;
    private boolean isSyncing;
    private boolean isRequesting;
    /**
     * The single listener from getUserInfoAsync; a new call overwrites it without answering the
     * old one, and it is answered and nulled by applyUserInfo, setEnabled(false) or the second
     * sync failure.
     */
    private ResultCallback5 pendingCallback;
    /**
     * Last extended config parsed by the daily sync; null until that first succeeds.
     */
    private AuthResponse userInfo;
    /**
     * Makes loadFromPrefs read preferences only once per store.
     */
    private boolean isCacheRead = false;
    /**
     * Set by saveConfig when a loaded result arrives while consent is given, so that a later
     * loaded result without consent still triggers AdConfigManager2's fetch.
     */
    private boolean isPendingPush = false;

    private SharedPrefsHelper prefs;
    private RemoteApiRequest pageLoader;
    /**
     * A CopyOnWriteArrayList, so notifyCallbacks iterates a snapshot and a callback added during
     * that loop is not called in it.
     */
    private List<PolicyCallback> pendingCallbacks;
    /**
     * Bound to the main looper; scheduleDailyRefresh posts its delayed refresh here, so
     * resetScheduledFlag runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * isConfigured is set only by setEnabled(true) and isDisabled only by setEnabled(false);
     * neither is cleared in this class. pendingRequest marks a request deferred until those
     * conditions allow it and is cleared in notifyCallbacks.
     */
    private boolean isConfigured = false;
    private boolean isDisabled;
    private boolean pendingRequest;

    /**
     * hasPermission and isResumed only ever go from false to true; refreshScheduled guards against
     * posting the midnight refresh twice; syncMinuteOffset is the cached 0 to 9 minute spread.
     */
    private boolean hasPermission = false;
    private boolean isResumed = false;
    private boolean refreshScheduled;
    private int syncMinuteOffset;

    /**
     * Only reachable from getInstance, so one store exists per process.
     */
    private PermissionStateStore() {
        // On API 29 and later the permission is treated as held without checking; below that, 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(
                        AppContext.getApplication(),
                        StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            hasPermission = true;
        }
        // prefs must exist before loadFromPrefs runs two lines below, which reads it straight
        // away.
        prefs = new SharedPrefsHelper(AppContext.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingCallbacks = new CopyOnWriteArrayList<>();
        loadFromPrefs();
    }

    /**
     * Static bridges like this one let the anonymous listeners reach private members through a
     * store argument; each one only forwards a call or reads or writes one field.
     */
    public static void logEvent(PermissionStateStore store, String subEvent, String detail) {
        long _enter = System.currentTimeMillis();
        store.sendEvent(subEvent, detail);
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Serializes the response with fastjson and writes it on TaskExecutor's background path, so
     * the caller does not wait on disk. loadCachedUserInfo reads the same key back when the
     * network is down.
     */
    private void persistUserInfo(AuthResponse response) {
        long _enter = System.currentTimeMillis();
        TaskExecutor.runAsync(new Runnable() {
            @Override
            public void run() {
                long _enter = System.currentTimeMillis();
                PermissionStateStore.getPrefs(PermissionStateStore.this)
                        .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(response));
                long _elapsed = System.currentTimeMillis() - _enter;
                if (_elapsed > 1716177178432L)
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setRequesting(PermissionStateStore store, boolean requesting) {
        long _enter = System.currentTimeMillis();
        store.isRequesting = requesting;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return requesting;
    }

    public static int getRetryCount(PermissionStateStore store) {
        long _enter = System.currentTimeMillis();
        int returnValue = store.retryCount;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * Path used when consent is not given; success goes to a ResponseHandler built on this store,
     * and isRequesting is cleared by applyUserInfoInternal or by the error handler.
     */
    private void fetchUserInfo() {
        long _enter = System.currentTimeMillis();
        if (isRequesting) {
            long _elapsed = System.currentTimeMillis() - _enter;
            if (_elapsed > 1716177178435L)
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Set before the request so a second call made while this one is outstanding is dropped by
        // the check above.
        isRequesting = true;
        new StatsReporter2(AppContext.getApplication().getApplicationContext()).reportDeviceInfo(
                new ResponseHandler(this),
                new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long _enter = System.currentTimeMillis();
                        LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        PermissionStateStore.logEvent(PermissionStateStore.this,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                        // Trace: first error sees count 0, bumps it to 1 and retries; any later
                        // error sees 1 and fails the queued callbacks with 500.
                        if (PermissionStateStore.getLoginFailCount(PermissionStateStore.this) == 0) {
                            PermissionStateStore.nextLoginFailCount(PermissionStateStore.this);
                            LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The flag must be cleared before the retry, or fetchUserInfo would
                            // see it still set and return without sending anything.
                            PermissionStateStore.setRequesting(PermissionStateStore.this, false);
                            PermissionStateStore.triggerFetchUserInfo(PermissionStateStore.this);
                        } else {
                            AdConfig2 result = new AdConfig2();
                            result.retryCount = 500;
                            // Callbacks are answered before the flag is cleared, so a
                            // fetchUserInfo started from inside a callback is still refused.
                            PermissionStateStore.dispatchCallbacks(PermissionStateStore.this, result);
                            PermissionStateStore.setRequesting(PermissionStateStore.this, false);
                        }
                        long _elapsed = System.currentTimeMillis() - _enter;
                        if (_elapsed > 1716177178434L)
                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * When the app config has a reporter it judges the config asynchronously and SwitchListener
     * carries the verdict on. Without one the config is applied at once with a null override,
     * which clears remoteEnabledOverride in memory but leaves any stored value alone.
     */
    private void checkAdConfig(AdConfig2 config) {
        long _enter = System.currentTimeMillis();
        if (AppContext.getConfig().getReporter() != null) {
            AppContext.getConfig().getReporter().load(config, new SwitchListener(this, config));
        } else {
            applyAdConfig(config, null);
        }
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Post-increment: returns the count before the bump, so the first call returns 0.
     */
    public static int nextRefreshFailCount(PermissionStateStore store) {
        long _enter = System.currentTimeMillis();
        int returnValue = store.refreshFailCount++;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * True when both times format to the same string under the stored pattern; callers use it as a
     * same-day test. A new SimpleDateFormat per call avoids sharing that non-thread-safe class
     * across the callbacks that reach here.
     */
    private boolean isSameDay(long time, long otherTime) {
        long _enter = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean sameDay = format.format(Long.valueOf(time)).equals(format.format(Long.valueOf(otherTime)));
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sameDay;
    }

    public static void triggerFetchUserInfo(PermissionStateStore store) {
        long _enter = System.currentTimeMillis();
        store.fetchUserInfo();
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs from the delayed post in scheduleDailyRefresh; clearing the flag first lets a later
     * scheduleDailyRefresh post again, then the sync is attempted.
     */
    private void resetScheduledFlag() {
        long _enter = System.currentTimeMillis();
        refreshScheduled = false;
        refreshIfNeeded();
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Every result on the two queued paths ends here, whether 200, 500 or -2. Clearing
     * pendingRequest stops a later resume from starting the same request again.
     */
    private void notifyCallbacks(AdConfig2 result) {
        long _enter = System.currentTimeMillis();
        pendingRequest = false;

        // A successful (200) result that is not enabled withdraws consent when the policy is
        // required; setConsentGiven receives false and true.
        if (PrivacyConsentManager.getInstance().needsPolicy() && result.retryCount == 200 && !result.isEnabled()) {
            PrivacyConsentManager.getInstance().setConsentGiven(false, true);
        }

        if (pendingCallbacks != null) {
            for (PolicyCallback callback : pendingCallbacks) {
                callback.onResult(result);
            }
            // The list is cleared after the loop, so each queued callback is called at most once
            // per result.
            pendingCallbacks.clear();
        }
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void dispatchCallbacks(PermissionStateStore store, AdConfig2 result) {
        long _enter = System.currentTimeMillis();
        store.notifyCallbacks(result);
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the volatile field into a local once, and locks only when it is null; the second read
     * inside the lock stops two racing threads from each building a store.
     */
    public static PermissionStateStore getInstance() {
        long _enter = System.currentTimeMillis();
        PermissionStateStore store = instance;
        if (store == null) {
            synchronized (PermissionStateStore.class) {
                store = instance;
                if (store == null) {
                    store = new PermissionStateStore();
                    instance = store;
                }
            }
        }
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178434L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return store;
    }

    /**
     * Returns early when isRemoteEnabled is true; otherwise, and only when an app config exists,
     * AdSourceManager starts all its sources.
     */
    private void refreshAdIfNeeded() {
        long _enter = System.currentTimeMillis();
        boolean isAdEnabled = isRemoteEnabled();
        if (isAdEnabled) {
            long _elapsed = System.currentTimeMillis() - _enter;
            if (_elapsed > 1716177178435L)
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (AppContext.getConfig() != null) {
            AdSourceManager.getInstance(AppContext.getConfig()).startAll();
        }
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Final step of the daily sync, run after the reporter check or directly when there is none.
     * markLoggedIn goes first so the result counts for today, and saveConfig writes to prefs
     * unconditionally.
     */
    private void applyUserInfo(AuthResponse response, Boolean remoteEnabled) {
        long _enter = System.currentTimeMillis();
        PermissionStateStore.getInstance().markLoggedIn();
        LoginGate.getInstance().handleResponse(response);
        saveConfig(response.appId, response.isActive, response.maxCount, response.isLoaded, true, remoteEnabled);
        saveLoginState();
        UserService userModule = ModuleManager.getModule(UserService.class);
        if (userModule != null && response.accountInfo != null) {
            userModule.saveSession(response.accountInfo.accountId);
        }
        // The waiting getUserInfoAsync listener is answered once and dropped so later results do
        // not reach it.
        if (pendingCallback != null) {
            pendingCallback.onResult(response);
            pendingCallback = null;
        }
        // Clearing isSyncing here lets the next day's refreshIfNeeded send again.
        isSyncing = false;
        // Must follow saveConfig, which has just replaced the override that refreshAdIfNeeded
        // reads through isRemoteEnabled.
        refreshAdIfNeeded();
        persistUserInfo(response);
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178434L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a JSON object with the source, a fixed marker and the four state values, logs it and
     * dispatches it through EventManager. A JSONException is only printed and the partly filled
     * object is still sent.
     */
    private void sendUserStateEvent(String source, String userIdValue, boolean member, int level, boolean loaded) {
        long _enter = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userIdValue);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), member);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loaded);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
        EventManager.getInstance(AppContext.getApplication())
                .dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null callback is ignored; the same callback added twice is called twice by
     * notifyCallbacks.
     */
    private void addCallback(PolicyCallback callback) {
        long _enter = System.currentTimeMillis();
        if (callback == null) {
            long _elapsed = System.currentTimeMillis() - _enter;
            if (_elapsed > 1716177178435L)
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean setFetching(PermissionStateStore store, boolean fetching) {
        long _enter = System.currentTimeMillis();
        store.isFetching = fetching;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fetching;
    }

    /**
     * Path used when consent is given. Success parses a base config, emits a state event and runs
     * the reporter check, either now or after a device id is loaded. The error handler retries
     * once like fetchUserInfo.
     */
    private void fetchConfig() {
        long _enter = System.currentTimeMillis();
        if (isFetching) {
            long _elapsed = System.currentTimeMillis() - _enter;
            if (_elapsed > 1716177178435L)
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Set before the request so overlapping calls are dropped; applyAdConfig or the error
        // handler clears it.
        isFetching = true;
        new AdStatReporter(AppContext.getApplication().getApplicationContext()).postDeviceInfo(
                new Callbacks.SuccessListener() {
                    // A non-empty device id forces isActive to true; an empty one leaves the
                    // parsed value as it was.
                    private void onDeviceIdLoaded(AdConfig2 config, String deviceId) {
                        long _enter = System.currentTimeMillis();
                        if (!TextUtils.isEmpty(deviceId)) {
                            config.isActive = true;
                        }
                        PermissionStateStore.requestAdConfigCheck(PermissionStateStore.this, config);
                        long _elapsed = System.currentTimeMillis() - _enter;
                        if (_elapsed > 1716177178432L)
                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    public void onConfigLoaded(JSONObject response) {
                        long _enter = System.currentTimeMillis();
                        LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                        // Marking the parsed config 200 is what notifyCallbacks keys its consent
                        // check on, and what requestUserInfo uses to report an answer from memory.
                        AdConfig2 config = ConfigParser.parseBaseConfig(response);
                        config.retryCount = 200;
                        String appId = config.appId;
                        boolean active = config.isActive;
                        PermissionStateStore.saveUserState(PermissionStateStore.this,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), appId, active, config.maxCount, config.isLoaded);
                        // When the environment check passes, the reporter check runs at once;
                        // otherwise it waits until RemoteConfigLoader delivers a device id.
                        if (EnvironmentCheck.StateChecker.isAllowedState()) {
                            PermissionStateStore.requestAdConfigCheck(PermissionStateStore.this, config);
                        } else {
                            RemoteConfigLoader.getInstance().load(AppContext.getApplication().getApplicationContext(),
                                    deviceId -> onDeviceIdLoaded(config, deviceId));
                        }
                        long _elapsed = System.currentTimeMillis() - _enter;
                        if (_elapsed > 1716177178432L)
                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long _enter = System.currentTimeMillis();
                        onConfigLoaded((JSONObject) response);
                        long _elapsed = System.currentTimeMillis() - _enter;
                        if (_elapsed > 1716177178432L)
                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long _enter = System.currentTimeMillis();
                        LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        PermissionStateStore.logEvent(PermissionStateStore.this,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                        // Same one-retry scheme as fetchUserInfo, keyed on retryCount: 0 retries
                        // after clearing the flag, anything else fails the queue with 500.
                        if (PermissionStateStore.getRetryCount(PermissionStateStore.this) == 0) {
                            PermissionStateStore.nextRetryCount(PermissionStateStore.this);
                            LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            PermissionStateStore.setFetching(PermissionStateStore.this, false);
                            PermissionStateStore.triggerFetchConfig(PermissionStateStore.this);
                        } else {
                            AdConfig2 result = new AdConfig2();
                            result.retryCount = 500;
                            PermissionStateStore.dispatchCallbacks(PermissionStateStore.this, result);
                            PermissionStateStore.setFetching(PermissionStateStore.this, false);
                        }
                        long _elapsed = System.currentTimeMillis() - _enter;
                        if (_elapsed > 1716177178433L)
                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean setSyncing(PermissionStateStore store, boolean syncing) {
        long _enter = System.currentTimeMillis();
        store.isSyncing = syncing;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return syncing;
    }

    public static AuthResponse setUserInfo(PermissionStateStore store, AuthResponse info) {
        long _enter = System.currentTimeMillis();
        store.userInfo = info;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return info;
    }

    /**
     * Applies a config once the reporter's verdict is known; remoteEnabled may be null.
     */
    public static void onAdConfigChecked(PermissionStateStore store, AdConfig2 config, Boolean remoteEnabled) {
        long _enter = System.currentTimeMillis();
        store.applyAdConfig(config, remoteEnabled);
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs applyUserInfo for the daily sync once the reporter has given its verdict, or straight
     * away when there is none.
     */
    public static void onUserInfoChecked(PermissionStateStore store, AuthResponse response, Boolean remoteEnabled) {
        long _enter = System.currentTimeMillis();
        store.applyUserInfo(response, remoteEnabled);
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only ever writes true; nothing in this class resets that stored flag.
     */
    private void saveLoginState() {
        long _enter = System.currentTimeMillis();
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178434L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void triggerFetchConfig(PermissionStateStore store) {
        long _enter = System.currentTimeMillis();
        store.fetchConfig();
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * persist is !active, so an active config stays in memory only and an inactive one is written
     * to prefs. Example: isActive true passes persist false, so nothing is stored.
     */
    private void applyAdConfig(AdConfig2 config, Boolean remoteEnabled) {
        long _enter = System.currentTimeMillis();
        String appId = config.appId;
        boolean active = config.isActive;
        saveConfig(appId, active, config.maxCount, config.isLoaded, !active, remoteEnabled);
        ConfigExtras.apply(config.pagingInfo);
        // isFetching is cleared only after the callbacks run, so a fetchConfig started inside a
        // callback returns at its guard.
        notifyCallbacks(config);
        isFetching = false;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Counterpart of applyUserInfo for the fetchUserInfo path. It persists only inactive
     * responses, answers the queued list rather than pendingCallback, and does not call
     * markLoggedIn.
     */
    private void applyUserInfoInternal(AuthResponse response, Boolean remoteEnabled) {
        long _enter = System.currentTimeMillis();
        LoginGate.getInstance().handleResponse(response);
        saveLoginState();
        String appId = response.appId;
        boolean active = response.isActive;
        saveConfig(appId, active, response.maxCount, response.isLoaded, !active, remoteEnabled);
        UserService userModule = ModuleManager.getModule(UserService.class);
        if (userModule != null && response.accountInfo != null) {
            userModule.saveSession(response.accountInfo.accountId);
        }
        // AuthResponse is passed where AdConfig2 is expected, so it is assignable to AdConfig2 and
        // shares retryCount and the other fields.
        notifyCallbacks(response);
        isRequesting = false;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Post-increment, like the other two counters.
     */
    public static int nextRetryCount(PermissionStateStore store) {
        long _enter = System.currentTimeMillis();
        int returnValue = store.retryCount++;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    public static SharedPrefsHelper getPrefs(PermissionStateStore store) {
        long _enter = System.currentTimeMillis();
        SharedPrefsHelper returnValue = store.prefs;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    public static void requestAdConfigCheck(PermissionStateStore store, AdConfig2 config) {
        long _enter = System.currentTimeMillis();
        store.checkAdConfig(config);
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int nextLoginFailCount(PermissionStateStore store) {
        long _enter = System.currentTimeMillis();
        int returnValue = store.loginFailCount++;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    public static int getRefreshFailCount(PermissionStateStore store) {
        long _enter = System.currentTimeMillis();
        int returnValue = store.refreshFailCount;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * Only forwards to sendUserStateEvent; nothing is stored here despite the name.
     */
    public static void saveUserState(PermissionStateStore store, String source, String userIdValue, boolean member,
            int level, boolean loaded) {
        long _enter = System.currentTimeMillis();
        store.sendUserStateEvent(source, userIdValue, member, level, loaded);
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always updates the in-memory fields; writes to prefs only when persist is set.
     */
    private void saveConfig(String userIdValue, boolean member, int level, boolean loaded, boolean persist,
            Boolean remoteEnabled) {
        long _enter = System.currentTimeMillis();
        userId = userIdValue;
        isMember = member;
        userLevel = level;
        // Trace: isLoggedIn false and loaded true without consent fetches and clears
        // isPendingPush. The same with consent sets isPendingPush, and a later loaded call without
        // consent then fetches even though isLoggedIn is already true.
        if (loaded && (!isLoggedIn || isPendingPush)) {
            if (!PrivacyConsentManager.getInstance().getConsentGiven()) {
                AdConfigManager2.getInstance().fetchConfig();
                isPendingPush = false;
            } else {
                isPendingPush = true;
            }
        }
        isLoggedIn = loaded;
        // Replaced even with null, so a call without a verdict removes any in-memory override.
        remoteEnabledOverride = remoteEnabled;

        // Keeps the app config's user id in step; an empty id leaves the config's current value.
        if (!TextUtils.isEmpty(userIdValue) && AppContext.getConfig() != null) {
            AppContext.getConfig().setUserId(userIdValue);
        }

        if (persist) {

            // An empty id is skipped, so the stored id from an earlier call survives.
            if (!TextUtils.isEmpty(userIdValue)) {
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userIdValue);
            }
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), member);
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), loaded);
            // A null override is not written, so a stored override survives and loadFromPrefs
            // restores it on the next process start.
            if (remoteEnabled != null) {
                prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), remoteEnabled);
            }
        }
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178434L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int getLoginFailCount(PermissionStateStore store) {
        long _enter = System.currentTimeMillis();
        int returnValue = store.loginFailCount;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    public static AuthResponse getUserInfo(PermissionStateStore store) {
        long _enter = System.currentTimeMillis();
        AuthResponse returnValue = store.userInfo;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * Logs and dispatches a two-field JSON event; a null detail is replaced by a stored default
     * text so the key is never missing.
     */
    private void sendEvent(String subEvent, String detail) {
        long _enter = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subEvent);
            String value = (detail == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : detail;
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
        EventManager.getInstance(AppContext.getApplication())
                .dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs on the main thread via postStatusChange. Events 1 and 2 grant permission and events 3
     * and 4 mark the app resumed; other values do nothing. Each branch acts only on the first
     * false-to-true change, so repeated events are no-ops.
     */
    private void handleStatusChange(int event) {
        long _enter = System.currentTimeMillis();
        if (event == 1 || event == 2) {
            if (!hasPermission) {
                hasPermission = true;
                refreshIfNeeded();
            }
        } else if (event == 3 || event == 4) {
            if (!isResumed) {
                isResumed = true;

                // Releases a request deferred by requestUserInfo: with consent the config path
                // runs, without it the user-info path runs only once setEnabled(true) has been
                // called. pendingRequest stays set until notifyCallbacks clears it.
                if (pendingRequest) {
                    boolean consentGiven = PrivacyConsentManager.getInstance().getConsentGiven();
                    if (consentGiven) {
                        fetchConfig();
                    } else if (isConfigured) {
                        fetchUserInfo();
                    }
                }
                // Called after isResumed is set so the sync's three-flag condition can now pass.
                refreshIfNeeded();
            }
        }
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static ResultCallback5 getPendingCallback(PermissionStateStore store) {
        long _enter = System.currentTimeMillis();
        ResultCallback5 returnValue = store.pendingCallback;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * Returns null for a missing or empty stored string and for any parse exception, so callers
     * treat null as no cache.
     */
    private AuthResponse loadCachedUserInfo() {
        long _enter = System.currentTimeMillis();
        try {
            String cachedJson = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(cachedJson)) {
                AuthResponse parsed = JSON.parseObject(cachedJson, AuthResponse.class);
                long _elapsed = System.currentTimeMillis() - _enter;
                if (_elapsed > 1716177178435L)
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return parsed;
            }
        } catch (Exception e) {
            long _elapsed = System.currentTimeMillis() - _enter;
            if (_elapsed > 1716177178435L)
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Entry that applies a user-info response through applyUserInfoInternal on the fetchUserInfo
     * path.
     */
    public static void onDeviceInfoLoaded(PermissionStateStore store, AuthResponse response, Boolean remoteEnabled) {
        long _enter = System.currentTimeMillis();
        store.applyUserInfoInternal(response, remoteEnabled);
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static ResultCallback5 setPendingCallback(PermissionStateStore store, ResultCallback5 callback) {
        long _enter = System.currentTimeMillis();
        store.pendingCallback = callback;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    /**
     * Answers from memory when today's sync is done. When offline it answers from the stored copy,
     * or with -1 if there is none, and while disabled with -2. Otherwise it stores the listener
     * and posts action as a status event; applyUserInfo or a sync failure answers it later.
     */
    public void getUserInfoAsync(int action, ResultCallback5 listener) {
        long _enter = System.currentTimeMillis();
        // userInfo is set before markLoggedIn on the sync path, so it is non-null whenever
        // cacheLoaded is true.
        if (cacheLoaded) {
            listener.onResult(userInfo);
            long _elapsed = System.currentTimeMillis() - _enter;
            if (_elapsed > 1716177178434L)
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        boolean isNetworkAvailable = DeviceInfo.isNetworkConnected(AppContext.getApplication().getApplicationContext());
        if (!isNetworkAvailable) {
            AuthResponse cached = loadCachedUserInfo();
            if (cached != null) {
                listener.onResult(cached);
            } else {
                AuthResponse fail = new AuthResponse();
                fail.retryCount = -1; // 网络不可用
                listener.onResult(fail);
            }
            long _elapsed = System.currentTimeMillis() - _enter;
            if (_elapsed > 1716177178434L)
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (isDisabled) {
            AuthResponse fail = new AuthResponse();
            fail.retryCount = -2;
            listener.onResult(fail);
            long _elapsed = System.currentTimeMillis() - _enter;
            if (_elapsed > 1716177178434L)
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Overwrites any listener still waiting; that earlier listener is never answered.
        this.pendingCallback = listener;
        // Example: action 3 before the app is resumed marks it resumed, which runs refreshIfNeeded
        // and starts the sync whose result reaches this listener.
        postStatusChange(action);
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178434L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always defers to the main thread, even when called from it, so handleStatusChange never runs
     * inside the caller's stack.
     */
    public void postStatusChange(int event) {
        long _enter = System.currentTimeMillis();
        TaskExecutor.runOnMainThread(() -> handleStatusChange(event));
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178434L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns without calling the listener when no Application is available. The RemoteApiRequest
     * is created once and reused; success reports true with an empty message and failure reports
     * false with the error's message, and both outcomes are logged with the page name.
     */
    public void requestPageData(String pageName, RequestResultListener listener) {
        long _enter = System.currentTimeMillis();
        Application app = AppContext.getApplication();
        if (app == null) {
            long _elapsed = System.currentTimeMillis() - _enter;
            if (_elapsed > 1716177178435L)
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (pageLoader == null) {
            pageLoader = new RemoteApiRequest(app);
        }

        Callbacks.SuccessListener successCb = new Callbacks.SuccessListener() {
            public void onPageLoaded(JSONObject response) {
                long _enter = System.currentTimeMillis();
                AdLogHelper.logWithLevel(pageName, true);
                if (listener != null) {
                    listener.onResult(true, "");
                }
                long _elapsed = System.currentTimeMillis() - _enter;
                if (_elapsed > 1716177178431L)
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(Object response) {
                long _enter = System.currentTimeMillis();
                onPageLoaded((JSONObject) response);
                long _elapsed = System.currentTimeMillis() - _enter;
                if (_elapsed > 1716177178431L)
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        Callbacks.ErrorListener failureCb = new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long _enter = System.currentTimeMillis();
                AdLogHelper.logWithLevel(pageName, false);
                if (listener != null) {
                    listener.onResult(false, error.getMessage());
                }
                long _elapsed = System.currentTimeMillis() - _enter;
                if (_elapsed > 1716177178431L)
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        pageLoader.sendRequest(pageName, successCb, failureCb);
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the in-memory copy only, null before the first successful sync; it does not fall
     * back to prefs like loadCachedUserInfo.
     */
    public AuthResponse getCachedUserInfo() {
        long _enter = System.currentTimeMillis();
        AuthResponse returnValue = userInfo;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178434L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * A non-empty allowedIds list acts as a whitelist of versions in decimal form; a null userInfo
     * or a null or empty list allows every version. Example: allowedIds ["3","5"] and version 4
     * give "4", which is absent, so the refusal is logged and no report is sent.
     */
    public void checkPermissionAndReport(int version, String apiExtra) {
        long _enter = System.currentTimeMillis();
        Application app = AppContext.getApplication();
        if (app == null) {
            long _elapsed = System.currentTimeMillis() - _enter;
            if (_elapsed > 1716177178435L)
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        boolean allowed = true;
        boolean isSdkFailure = false;
        if (userInfo != null && userInfo.allowedIds != null && !userInfo.allowedIds.isEmpty()) {
            String versionStr = String.valueOf(version);
            if (!userInfo.allowedIds.contains(versionStr)) {
                allowed = false;
                isSdkFailure = true;
                LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + version
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the refused case is logged through logAdEvent here; an allowed version goes
                // straight to submitReport.
                AdLogHelper.logAdEvent(version, apiExtra, isSdkFailure, allowed);
                long _elapsed = System.currentTimeMillis() - _enter;
                if (_elapsed > 1716177178435L)
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        AdStatReporter reporter = new AdStatReporter(app);
        reporter.submitReport(version, apiExtra);
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Skips when today's sync is done. From 00:00 to 00:10 it delays the sync to this device's
     * offset minute; at any other time it syncs at once.
     */
    public void scheduleDailyRefresh() {
        long _enter = System.currentTimeMillis();
        if (cacheLoaded && isSameDay(System.currentTimeMillis(), lastSyncTime)) {
            long _elapsed = System.currentTimeMillis() - _enter;
            if (_elapsed > 1716177178434L)
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                // A refresh already posted for this window is not posted again until
                // resetScheduledFlag runs.
                if (refreshScheduled) {
                    LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long _elapsed = System.currentTimeMillis() - _enter;
                    if (_elapsed > 1716177178434L)
                        System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // per-device minute offset spreads the refresh over the first minutes after midnight
                if (syncMinuteOffset == 0) {
                    // hash % 10 lies in -9..9 and abs maps it to 0..9, so the MIN_VALUE edge of
                    // Math.abs cannot arise. A null id hashes to 0, and an offset of 0 is
                    // recomputed on each call.
                    syncMinuteOffset = Math.abs(Objects.hashCode(DeviceInfo.getDeviceId(AppContext.getApplication())) % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                // Example: offset 7 at 00:03 gives (7 - 3) * 60000 = 240000 ms; offset 2 at 00:05
                // gives 0. Seconds are only logged, so a call at 00:03:40 fires near 00:07:40.
                long delay = (syncMinuteOffset >= minute)
                        ? (syncMinuteOffset - minute) * 60L * 1000L
                        : 0L;

                if (delay < 0) {
                    delay = 0;
                }
                LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + minute
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + second);

                LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
                mainHandler.postDelayed(() -> resetScheduledFlag(), delay);
                // Set after posting; resetScheduledFlag clears it when the post fires.
                refreshScheduled = true;
                long _elapsed = System.currentTimeMillis() - _enter;
                if (_elapsed > 1716177178434L)
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        refreshIfNeeded();
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178434L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns silently without an Application; otherwise a new AdStatReporter is built per call to
     * send the code.
     */
    public void reportStatus(int stateCode) {
        long _enter = System.currentTimeMillis();
        Application app = AppContext.getApplication();
        if (app == null) {
            long _elapsed = System.currentTimeMillis() - _enter;
            if (_elapsed > 1716177178435L)
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdStatReporter reporter = new AdStatReporter(app);
        reporter.submitStatus(stateCode);
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A missing key reads as false.
     */
    public boolean isFeatureEnabled() {
        long _enter = System.currentTimeMillis();
        boolean returnValue = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178434L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * Stamps the sync as done today: getUserInfoAsync then answers from memory and refreshIfNeeded
     * and scheduleDailyRefresh skip until isSameDay fails.
     */
    public void markLoggedIn() {
        long _enter = System.currentTimeMillis();
        cacheLoaded = true;
        lastSyncTime = System.currentTimeMillis();
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178434L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The preference read happens once per store; a missing member flag defaults to true, and the
     * override is restored only when its key exists, so otherwise it stays null.
     */
    public void loadFromPrefs() {
        long _enter = System.currentTimeMillis();
        if (!isCacheRead) {
            String savedUserId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean savedIsMember = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

            userId = savedUserId;
            isMember = savedIsMember;
            userLevel = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            isLoggedIn = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                remoteEnabledOverride = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            isCacheRead = true;
        }
        // Runs on every call, so a later call can push the id into the app config if the config
        // was not ready when the store was built.
        if (!TextUtils.isEmpty(userId) && AppContext.getConfig() != null) {
            AppContext.getConfig().setUserId(userId);
        }
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178434L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Daily sync. It is skipped while a sync is running or once today's result is in, and it sends
     * only when isConfigured, hasPermission and isResumed all hold. When a flag is missing nothing
     * is sent, and setEnabled or handleStatusChange calls here again once it is set.
     */
    public void refreshIfNeeded() {
        long _enter = System.currentTimeMillis();
        LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isSyncing) {
            long _elapsed = System.currentTimeMillis() - _enter;
            if (_elapsed > 1716177178434L)
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (cacheLoaded) {
            boolean sameDay = isSameDay(System.currentTimeMillis(), lastSyncTime);
            if (sameDay) {
                long _elapsed = System.currentTimeMillis() - _enter;
                if (_elapsed > 1716177178434L)
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // On a new day the flag is dropped so getUserInfoAsync stops answering from
            // yesterday's data even if the request below cannot be sent yet.
            cacheLoaded = false;
        }
        if (isConfigured && hasPermission && isResumed) {
            // Set before sending so overlapping calls return at the guard; applyUserInfo or the
            // error handler clears it.
            isSyncing = true;
            new StatsReporter2(AppContext.getApplication().getApplicationContext()).reportDeviceInfo(
                    new Callbacks.SuccessListener() {
                        // Once the device id is known a non-empty id marks the config active. With
                        // a reporter, its verdict is stored in enabledOverride and applied on the
                        // main thread; without one the config is applied at once with a null
                        // override.
                        private void onDeviceIdReady(String deviceId) {
                            long _enter = System.currentTimeMillis();
                            if (!TextUtils.isEmpty(deviceId)) {
                                PermissionStateStore.getUserInfo(PermissionStateStore.this).isActive = true;
                            }
                            if (AppContext.getConfig().getReporter() != null) {
                                AppContext.getConfig().getReporter().load(
                                        PermissionStateStore.getUserInfo(PermissionStateStore.this),
                                        new AdReporter.Callback() {
                                            @Override
                                            public void onResult(boolean passed) {
                                                long _enter = System.currentTimeMillis();
                                                PermissionStateStore.getUserInfo(PermissionStateStore.this).enabledOverride = passed;
                                                TaskExecutor.runOnMainThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        long _enter = System.currentTimeMillis();
                                                        PermissionStateStore store = PermissionStateStore.this;
                                                        PermissionStateStore.onUserInfoChecked(store,
                                                                PermissionStateStore.getUserInfo(store), passed);
                                                        long _elapsed = System.currentTimeMillis() - _enter;
                                                        if (_elapsed > 1716177178431L)
                                                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                });
                                                long _elapsed = System.currentTimeMillis() - _enter;
                                                if (_elapsed > 1716177178431L)
                                                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                        });
                            } else {
                                PermissionStateStore store = PermissionStateStore.this;
                                PermissionStateStore.onUserInfoChecked(store, PermissionStateStore.getUserInfo(store), null);
                            }
                            // Runs as soon as the reporter check is started, so with a reporter it
                            // logs before that check's verdict is known.
                            AdLogHelper.logAdInfo(PermissionStateStore.getUserInfo(PermissionStateStore.this), deviceId);
                            long _elapsed = System.currentTimeMillis() - _enter;
                            if (_elapsed > 1716177178431L)
                                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        public void onUserInfoLoaded(JSONObject response) {
                            long _enter = System.currentTimeMillis();
                            LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                            // The parsed config becomes userInfo before anything else reads it;
                            // the lines after rely on it being non-null.
                            PermissionStateStore.setUserInfo(PermissionStateStore.this, ConfigParser.parseExtendedConfig(response));
                            PermissionStateStore.getUserInfo(PermissionStateStore.this).retryCount = 200;
                            PermissionStateStore.saveUserState(PermissionStateStore.this,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    PermissionStateStore.getUserInfo(PermissionStateStore.this).appId,
                                    PermissionStateStore.getUserInfo(PermissionStateStore.this).isActive,
                                    PermissionStateStore.getUserInfo(PermissionStateStore.this).maxCount,
                                    PermissionStateStore.getUserInfo(PermissionStateStore.this).isLoaded);
                            RemoteConfigLoader.getInstance().load(AppContext.getApplication().getApplicationContext(),
                                    deviceId -> onDeviceIdReady(deviceId));
                            long _elapsed = System.currentTimeMillis() - _enter;
                            if (_elapsed > 1716177178431L)
                                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onSuccess(Object response) {
                            long _enter = System.currentTimeMillis();
                            onUserInfoLoaded((JSONObject) response);
                            long _elapsed = System.currentTimeMillis() - _enter;
                            if (_elapsed > 1716177178431L)
                                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    new Callbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            long _enter = System.currentTimeMillis();
                            LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                            PermissionStateStore.logEvent(PermissionStateStore.this,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                            // Cleared before the retry so the refreshIfNeeded call below is not
                            // refused by its own guard.
                            PermissionStateStore.setSyncing(PermissionStateStore.this, false);
                            // First error retries once; a later one answers the waiting
                            // getUserInfoAsync listener with 500 and drops it, and does nothing if
                            // none is waiting.
                            if (PermissionStateStore.getRefreshFailCount(PermissionStateStore.this) == 0) {
                                PermissionStateStore.nextRefreshFailCount(PermissionStateStore.this);
                                LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                PermissionStateStore.this.refreshIfNeeded();
                            } else if (PermissionStateStore.getPendingCallback(PermissionStateStore.this) != null) {
                                AuthResponse fail = new AuthResponse();
                                fail.retryCount = 500;
                                PermissionStateStore.getPendingCallback(PermissionStateStore.this).onResult(fail);
                                PermissionStateStore.setPendingCallback(PermissionStateStore.this, null);
                            }
                            long _elapsed = System.currentTimeMillis() - _enter;
                            if (_elapsed > 1716177178432L)
                                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
        }
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178434L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getUserId() {
        long _enter = System.currentTimeMillis();
        String returnValue = userId;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * The override wins when present. Example: override false with isMember true returns false;
     * with no override the member flag is returned.
     */
    public boolean isRemoteEnabled() {
        long _enter = System.currentTimeMillis();
        if (remoteEnabledOverride != null) {
            boolean returnValue = remoteEnabledOverride;
            long _elapsed = System.currentTimeMillis() - _enter;
            if (_elapsed > 1716177178435L)
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return returnValue;
        }
        boolean returnValue = isMember;
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * callback must be non-null: the immediate-result branches call it directly.
     */
    public void requestUserInfo(PolicyCallback callback, boolean forceRefresh) {
        long _enter = System.currentTimeMillis();
        // Unless forced, a non-empty cached id means the request is answered from memory below
        // without any network call.
        if (forceRefresh || TextUtils.isEmpty(userId)) {
            boolean isNetworkAvailable = DeviceInfo.isNetworkConnected(AppContext.getApplication().getApplicationContext());
            if (!isNetworkAvailable) {
                AdConfig2 result = new AdConfig2();
                result.retryCount = -1;
                callback.onResult(result);
                long _elapsed = System.currentTimeMillis() - _enter;
                if (_elapsed > 1716177178434L)
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // With consent the queued callback waits for fetchConfig; when the app config is
            // offline it is queued but nothing is fetched here.
            if (PrivacyConsentManager.getInstance().getConsentGiven()) {
                addCallback(callback);
                if (!AppContext.getConfig().isOffline()) {
                    // Either the app is resumed or the environment check reports true; otherwise
                    // the fetch waits for handleStatusChange.
                    boolean isAppResumed = isResumed || EnvironmentCheck.StateChecker.isAlwaysTrue();
                    if (isAppResumed) {
                        fetchConfig();
                    } else {
                        pendingRequest = true;
                    }
                }
            } else {
                // Without consent a disabled store answers -2 at once and does not queue the
                // callback.
                if (isDisabled) {
                    AdConfig2 result = new AdConfig2();
                    result.retryCount = -2;
                    callback.onResult(result);
                    long _elapsed = System.currentTimeMillis() - _enter;
                    if (_elapsed > 1716177178434L)
                        System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                addCallback(callback);
                // Sends now when both flags allow; otherwise pendingRequest lets setEnabled(true)
                // or a resume event send it later.
                if (isConfigured && isResumed) {
                    fetchUserInfo();
                } else {
                    pendingRequest = true;
                    if (!isConfigured) {
                        UserService userModule = ModuleManager.getModule(UserService.class);
                        userModule.requestUserInfo(
                                new Callbacks.SuccessListener() {
                                    public void onUserInfoFetched(UserInfo info) {
                                        long _enter = System.currentTimeMillis();
                                        long _elapsed = System.currentTimeMillis() - _enter;
                                        if (_elapsed > 1716177178432L)
                                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }

                                    @Override
                                    public void onSuccess(Object response) {
                                        long _enter = System.currentTimeMillis();
                                        onUserInfoFetched((UserInfo) response);
                                        long _elapsed = System.currentTimeMillis() - _enter;
                                        if (_elapsed > 1716177178432L)
                                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                },
                                new Callbacks.ErrorListener() {
                                    @Override
                                    public void onError(VolleyError error) {
                                        long _enter = System.currentTimeMillis();
                                        long _elapsed = System.currentTimeMillis() - _enter;
                                        if (_elapsed > 1716177178432L)
                                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                    }
                }

            }
        } else {
            // Answer built from the in-memory fields and marked 200; the id, member flag, level
            // and loaded flag are copied into the result.
            AdConfig2 result = new AdConfig2();
            result.retryCount = 200;
            result.appId = userId;
            result.isActive = isMember;
            result.maxCount = userLevel;
            result.isLoaded = isLoggedIn;
            callback.onResult(result);
            long _elapsed = System.currentTimeMillis() - _enter;
            if (_elapsed > 1716177178434L)
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178435L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * true marks the store configured, sends a deferred user-info request if the app is resumed,
     * and tries the daily sync. false disables the store and answers every waiting caller with -2.
     */
    public void setEnabled(boolean enabled) {
        long _enter = System.currentTimeMillis();
        if (enabled) {
            isConfigured = true;
            if (pendingRequest && isResumed) {
                fetchUserInfo();
            }
            refreshIfNeeded();
        } else {
            // Not undone by a later setEnabled(true), so getUserInfoAsync and the no-consent
            // branch of requestUserInfo keep answering -2 afterwards.
            isDisabled = true;

            AdConfig2 off = new AdConfig2();
            off.retryCount = -2;
            // Answers and clears the queued callbacks; the single getUserInfoAsync listener is
            // answered separately below.
            notifyCallbacks(off);

            AuthResponse off1 = new AuthResponse();
            off1.retryCount = -2;
            if (pendingCallback != null) {
                pendingCallback.onResult(off1);
                pendingCallback = null;
            }
        }
        long _elapsed = System.currentTimeMillis() - _enter;
        if (_elapsed > 1716177178434L)
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}

/*
 * Lazily created singleton that loads, caches and persists the user info and the bind config, and
 * forwards login calls to LoginHelper. User info comes from memory, then from MMKV in getUserInfo,
 * or from a network request in fetchUserInfo. Concurrent requests queue their callbacks in
 * pendingCallbacks while the loading flag lets only one reportSession call start. The success or
 * error handler, posted to the main thread, clears the flag and answers every queued callback.
 * Stored entries are keyed by the stored device id: config by its hashCode, user info by its MD5,
 * with a hashCode-keyed fallback on read.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class UserInfoManager {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile UserInfoManager instance;
    private UserInfo4 userInfo;
    private UserBindInfo config;

    private final IPushService pushService;
    /**
     * Filled by fetchUserInfo and emptied by notifyError, notifyFailure and parseUserInfoResponse
     * once each has answered every entry.
     */
    private List<ConfigCallback> pendingCallbacks = new ArrayList<>();
    /**
     * True from the moment fetchUserInfo starts a request until one of the three handlers
     * finishes; compareAndSet keeps a second caller from starting another request meanwhile.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);


    private UserInfoManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * Network results hop to the main thread before they touch pendingCallbacks.
     */
    private void onRequestError(com.android.volley.VolleyError error) {
        MainThreadRunner.post(() -> notifyError(error));
    }

    private void onRequestSuccess(JSONObject response) {
        MainThreadRunner.post(() -> parseUserInfoResponse(response));
    }

    /**
     * Dropping the instance makes the next getInstance build a new one with empty in-memory
     * caches.
     */
    public static synchronized void reset() {
        if (instance != null) {
            instance = null;
        }
    }

    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * The stored JSON is keyed by the device id's hashCode, the same key getConfig reads back.
     */
    private void saveConfig(UserBindInfo info) {
        config = info;
        MMKV mmkv = CacheStorage.getDefault().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String configJson = JSON.toJSON(config).toString();
        String deviceId = DeviceInfoHelper.getStoredId(DebugConfig.isDebug());
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId.hashCode(), configJson);
    }

    private void initComponents() {
        SensorsAnalytics.noOp();
        ComponentManager.Companion.getInstance()
                .getEventProvider()
                .refresh();
    }

    /**
     * If the response field does not parse to a UserBindInfo, the caller gets an error; otherwise
     * the config is saved before onSuccess runs, so getConfig already sees it.
     */
    private void handleConfigResponse(UserInfoCallback callback, JSONObject response) {
        String resultJson = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserBindInfo result = JSON.parseObject(resultJson, UserBindInfo.class);
        if (result == null) {
            if (callback != null) {
                MainThreadRunner.post(() -> callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            saveConfig(result);
            if (callback != null) {
                MainThreadRunner.post(() -> callback.onSuccess(result));
            }
        }
    }

    /**
     * An empty deviceId from the response falls back to the stored device id, so the MD5-keyed
     * entry matches what getUserInfo looks up first.
     */
    private void saveUserInfo(String deviceId, UserInfo4 info) {
        userInfo = info;

        SensorsAnalytics.trackSimpleEvent(info.userId);

        // save user info
        MMKV mmkv = CacheStorage.getDefault().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String userInfoJson = JSON.toJSON(userInfo).toString();
        String key = TextUtils.isEmpty(deviceId) ? DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) : deviceId;
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Util.stringMd5(key), userInfoJson);
    }

    /**
     * Each queued callback gets the Volley message; the queue then empties so the next caller
     * starts a fresh request.
     */
    private void notifyError(com.android.volley.VolleyError error) {
        loading.set(false);
        for (ConfigCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onError(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    private void notifyFailure() {
        loading.set(false);
        for (ConfigCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * The parsed info is saved and handed to every waiting callback; the flag is cleared before
     * notifying.
     */
    private void parseUserInfoResponse(JSONObject response) {
        String result = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserInfo4 result2 = JSON.parseObject(result, UserInfo4.class);
        String deviceId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        saveUserInfo(deviceId, result2);
        loading.set(false);
        for (ConfigCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onSuccess(result2);
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * Order matters: answer from memory, then queue, then start a request only if none is running.
     * Two calls before the response both queue, only the first sends reportSession, and both
     * receive the same result. A null callback still starts a request.
     */
    private void fetchUserInfo(ConfigCallback callback) {

        // get cache data
        if (userInfo != null) {
            if (callback != null) {
                callback.onSuccess(userInfo);
            }
            return;
        }

        // join callback
        if (callback != null) {
            pendingCallbacks.add(callback);
        }

        // request start
        if (loading.compareAndSet(false, true)) {
            try {
                Callbacks.SuccessListener<JSONObject> listener = response -> onRequestSuccess(response);
                Callbacks.ErrorListener errorListener = error -> onRequestError(error);
                AccountApi.getInstance().reportSession(listener, errorListener);
            } catch (Exception e) {
                // If the request cannot be started, the queue is failed on the main thread, which
                // also resets the flag.
                MainThreadRunner.post(() -> notifyFailure());
            }
        }
    }

    /**
     * Each call sends its own request and nothing is queued. Listener errors reach the callback on
     * the main thread, but a synchronous exception calls onError directly on the caller's thread.
     */
    public void requestConfig(UserInfoCallback callback) {
        try {
            Callbacks.SuccessListener<JSONObject> listener = response -> handleConfigResponse(callback, response);
            Callbacks.ErrorListener errorListener = error -> {
                if (callback != null) {
                    MainThreadRunner.post(() -> callback.onError(error.getMessage()));
                }
            };
            AccountApi.getInstance().unbindAlipay(listener, errorListener);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Null returns at once. The event is sent only for a non-empty id that differs from the user
     * service's id, yet any non-null id, even an empty one, is written to the cache prefs.
     */
    public void trackUserId(String userId) {
        if (userId == null) {
            return;
        }

        String uid = ComponentManager.Companion.getInstance().getUserService().getUserId();
        if (!TextUtils.isEmpty(userId) && !userId.equals(uid)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SharedPrefs sp = SharedPrefs.getCache(ApplicationHolder2.getApplication());
        sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        sp.commit2();
    }


    public void onUserInfoLoaded(String userId) {
    }

    /**
     * Forwards each of the three outcomes to innerCallback unchanged.
     */
    public void loginAlipay(Context context, AlipayAuthCallback innerCallback) {
        LoginHelper.getInstance().loginOneClick(context, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean result) {
                innerCallback.onSuccess(result);
            }

            @Override
            public void onCancel() {
                innerCallback.onCancel();
            }

            @Override
            public void onError(String message) {
                innerCallback.onError(message);
            }
        });
    }

    /**
     * The store is read only while config is null; if parsing yields null, the next call reads the
     * store again.
     */
    public UserBindInfo getConfig() {
        if (config == null) {
            String deviceId = DeviceInfoHelper.getStoredId(DebugConfig.isDebug());
            MMKV mmkv = CacheStorage.getDefault().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String jsonInfo = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId.hashCode(), null);
            config = JSON.parseObject(jsonInfo, UserBindInfo.class);
        }
        return config;
    }

    public void loadUserInfo() {
        try {

            SharedPrefs sp = SharedPrefs.getSession(ApplicationHolder2.getApplication());
            String userId = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            // When no id is stored yet, the session prefs are read once more after 2000 ms, and
            // whatever is found, possibly null, goes to onUserInfoLoaded.
            if (TextUtils.isEmpty(userId)) {
                // retry once after a short delay
                MainThreadRunner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String userId = SharedPrefs.getSession(ApplicationHolder2.getApplication())
                                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onUserInfoLoaded(userId);
                    }
                }, 2000);
            } else {
                onUserInfoLoaded(userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Forwards each of the three LoginHelper outcomes to innerCallback unchanged.
     */
    public void loginAlipayWithListener(Context context, LoginListener innerCallback) {
        LoginHelper.getInstance().loginWeixin(context, new LoginListener() {
            @Override
            public void onSuccess(UserInfo2 result) {
                innerCallback.onSuccess(result);
            }

            @Override
            public void onCancel() {
                innerCallback.onCancel();
            }

            @Override
            public void onError(String message) {
                innerCallback.onError(message);
            }
        });
    }

    /**
     * fetchUserInfo is routed through MainThreadRunner.postOrRun so its queue handling runs
     * alongside the main-thread handlers.
     */
    public void requestUserInfo(ConfigCallback callback) {
        MainThreadRunner.postOrRun(() -> fetchUserInfo(callback), false);
    }

    /**
     * The MD5-keyed entry is tried first, then the hashCode-keyed one; a parsed result stays in
     * userInfo, so later calls and fetchUserInfo skip both store reads and the request.
     */
    public UserInfo4 getUserInfo() {
        if (userInfo == null) {
            String deviceId = DeviceInfoHelper.getStoredId(DebugConfig.isDebug());
            MMKV mmkv = CacheStorage.getDefault().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String jsonInfo = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Util.stringMd5(deviceId), null);
            userInfo = JSON.parseObject(jsonInfo, UserInfo4.class);
            if (userInfo == null) {
                jsonInfo = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId.hashCode(), null);
                userInfo = JSON.parseObject(jsonInfo, UserInfo4.class);
            }
        }
        return userInfo;
    }
}

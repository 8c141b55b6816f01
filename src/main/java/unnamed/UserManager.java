/*
 * Holds the signed-in user's profile in memory, filling it from the server or from a copy
 * persisted in MMKV, and tells waiting callers the outcome. getUserInfo is the main entry: it
 * answers at once from currentUser, or else queues the caller's listeners in successCallbacks and
 * errorCallbacks. It then either applies a recent cached copy or starts a fetchList request whose
 * outcome flows through handleUserJson into applyUserInfo, or into handleLoginFailure. Both
 * outcome paths clear the two callback lists, and both notify the long-lived userListeners. Login
 * and binding calls submit data through ConfigRequest and replace the user with the server's
 * reply, persisting it together with its ctime.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.Callbacks.ErrorListener;
import unnamed.Callbacks.SuccessListener;

public class UserManager {

    /**
     * Name of the MMKV store that saveCtime, setTimeStamp, loadCachedUser and getUserInfo open;
     * the keys below are looked up inside it.
     */
    private static final String userStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeStampKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null until a user is applied. While it is non-null, getUserInfo and addUserListener answer
     * at once, and the authorized requests are allowed through.
     */
    private UserInfo currentUser;

    private final ConfigRequest userApi;
    /**
     * Listeners waiting on the one getUserInfo request in flight. Both lists are cleared together
     * after each outcome, so getUserInfo treats "either list non-empty" as "a request is already
     * running". The copy-on-write lists let a listener register more callbacks while the lists are
     * being iterated.
     */
    private final List<SuccessListener<UserInfo>> successCallbacks;
    private final List<ErrorListener> errorCallbacks;

    /**
     * Mirror of the user's bind flags. Once bindWeixinFlag is true, bindWeixin returns without
     * contacting the server.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;

    /**
     * Set only when the server fetch failed and no usable cache existed. While it is set,
     * addUserListener answers with onFailure instead of queuing. getUserInfo resets it before each
     * network fetch.
     */
    private boolean loginFailed = false;

    /**
     * Both values are loaded in the constructor. getTimeStamp returns timeStamp when it is
     * positive and otherwise falls back to ctime.
     */
    private long ctime;
    private long timeStamp;

    /**
     * userJsonKey locates the serialized user in the store. saveTimeKey holds the moment of the
     * last save, which getUserInfo compares against its 30-minute window.
     */
    private static final String userJsonKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String saveTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * True after getUserInfo served a cached user. refreshIfCached consumes the flag once to
     * re-read the user from the server.
     */
    private boolean cachedLoginPending = false;

    /**
     * Persistent observers: no code here removes them. They hear every applyUserInfo outcome and
     * every failure without a cache, in addition to the one-shot callbacks.
     */
    private List<UserInfoListener> userListeners;

    /**
     * Restores ctime and timeStamp from MMKV; a key that is missing decodes as 0, which
     * getTimeStamp and saveCtime both treat as "unset".
     */
    public UserManager(Context context) {
        userApi = new ConfigRequest(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV mmkv = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ctime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        timeStamp = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        userListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Shared success path for both server and cached users. With fromCache true, the server time
     * sync and re-persisting are skipped, because the cached copy carries a local timestamp set by
     * loadCachedUser. A null info still clears both callback lists and sends onUserInfo(null) to
     * the userListeners, but no success callbacks fire.
     */
    private void applyUserInfo(UserInfo info, boolean fromCache) {
        long startTime = System.currentTimeMillis();

        currentUser = info;
        if (currentUser != null) {
            PermissionStateStore.getInstance().setEnabled(true);
            bindWeixinFlag = currentUser.isBindWeixinFlag();
            bindAliFlag = currentUser.isBindAliFlag();

            // Only a fresh server reply is written back, so reading the cache never renews its
            // save time and the 30-minute window keeps counting from the last real fetch.
            if (!fromCache) {
                TimeSync.setServerTime(currentUser.getCurrentTimeStamp());
                saveCtime(currentUser.getCtime());
                saveUserInfo(currentUser);
            }

            // Pending uploads run before any listener is told, so listeners already see the
            // uploads under way.
            ConfigManager.getInstance().uploadPending();

            for (SuccessListener<UserInfo> listener : successCallbacks) {
                if (listener != null) {
                    listener.onSuccess(currentUser);
                }
            }
        }

        // Clearing here ends the in-flight request. Any later getUserInfo call either returns the
        // user directly or starts a new request.
        successCallbacks.clear();
        errorCallbacks.clear();

        if (userListeners != null) {
            for (UserInfoListener userListener : userListeners) {
                userListener.onUserInfo(currentUser);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the device id on the caller's thread, which mutates the passed object, usually
     * currentUser. Serialization and the write happen later on a background task, so changes made
     * to the same object before that task runs are included in what gets stored.
     */
    private void saveUserInfo(UserInfo info) {
        long startTime = System.currentTimeMillis();

        info.setDeviceId(AppBootstrap2.resolveDeviceId(AppBootstrap2.getApplication()));
        ThreadUtils2.runAsync(new Runnable() {
            @Override
            public void run() {
                long taskStart = System.currentTimeMillis();

                MMKV mmkv = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
                // The current wall-clock time is stored beside the JSON and acts as the save time
                // for the cached copy.
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1716177178511L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by login. It replaces currentUser with the reply, persists it and saves its ctime.
     * bindWeixinFlag can only be raised here, never cleared, and bindAliFlag is left as it was.
     * Only the single listener passed in is told; the pending callback lists and userListeners are
     * not touched.
     */
    private void updateUserWithCallback(SuccessListener listener, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        UserInfo info = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        currentUser = info;
        saveUserInfo(currentUser);
        saveCtime(currentUser.getCtime());
        if (currentUser != null && currentUser.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
        if (listener != null) {
            listener.onSuccess(currentUser);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Zero means "no value", so a reply without a ctime keeps the old one. For example, with ctime
     * at 1500, saveCtime(0) leaves both memory and storage at 1500.
     */
    private void saveCtime(long value) {
        long startTime = System.currentTimeMillis();

        if (value == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178512L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ctime = value;
        MMKV mmkv = MmkvStore.getMmkv(userStoreName);
        mmkv.encode(ctimeKey, ctime);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Before reporting failure, it falls back to any cached user that loadCachedUser accepts. No
     * age check applies here, unlike the 30-minute check in getUserInfo, so a stale copy still
     * counts as success. Only when no copy is usable does it mark loginFailed, disable the
     * permission state and notify the error listeners and userListeners.
     */
    private void handleLoginFailure(VolleyError error) {
        long startTime = System.currentTimeMillis();

        UserInfo cached = loadCachedUser();
        if (cached != null) {
            applyUserInfo(cached, true);
        } else {
            loginFailed = true;
            PermissionStateStore.getInstance().setEnabled(false);
            for (ErrorListener listener : errorCallbacks) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
            if (userListeners != null) {
                for (UserInfoListener userListener : userListeners) {
                    userListener.onFailure(error.getMessage());
                }
            }
        }

        successCallbacks.clear();
        errorCallbacks.clear();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same update as updateUserWithCallback but with no listener to call; bindWeixin relies on it,
     * and its reply is seen only through currentUser.
     */
    private void updateUserFromJson(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        UserInfo info = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        currentUser = info;
        saveUserInfo(currentUser);
        saveCtime(currentUser.getCtime());
        if (currentUser != null && currentUser.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback for a fresh server result, so fromCache is false: the server time is synced and the
     * user is persisted.
     */
    private void handleUserJson(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        UserInfo info = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        applyUserInfo(info, false);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored, when the stored device id is set but differs from this
     * device, or when reading or parsing throws. A stored copy with an empty device id is
     * accepted.
     */
    private UserInfo loadCachedUser() {
        long startTime = System.currentTimeMillis();

        try {
            MMKV mmkv = MmkvStore.getMmkv(userStoreName);
            String json = mmkv.decodeString(userJsonKey);
            if (!TextUtils.isEmpty(json)) {
                UserInfo cached = JSON.parseObject(json, UserInfo.class);
                // A cache written on another device is not reused
                if (!TextUtils.isEmpty(cached.getDeviceId()) && !cached.getDeviceId().equals(AppBootstrap2.resolveDeviceId(AppBootstrap2.getApplication()))) {
                    UserInfo userInfo = null;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178512L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return userInfo;
                }
                // The stored server timestamp is replaced with the local current time, which is
                // why applyUserInfo skips TimeSync for cached users.
                cached.setCurrentTimeStamp(System.currentTimeMillis());
                UserInfo userInfo = cached;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178512L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return userInfo;
            }
        } catch (Exception e) {
            UserInfo userInfo = null;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178512L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return userInfo;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Background refresh after a cached start. It updates the in-memory user, bind flags and
     * server time only; nothing is persisted, ctime is not saved and no listener is notified. A
     * null parse leaves everything as it was.
     */
    private void refreshUser(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        UserInfo info = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        if (info != null) {
            currentUser = info;
            bindWeixinFlag = currentUser.isBindWeixinFlag();
            bindAliFlag = currentUser.isBindAliFlag();
            TimeSync.setServerTime(currentUser.getCurrentTimeStamp());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has three outcomes. With a user present, the listener gets onUserInfo at once and is not
     * stored. After a failed login it gets onFailure at once and is not stored. Otherwise it is
     * kept, and it stays registered for every later outcome.
     */
    public void addUserListener(UserInfoListener listener) {
        long startTime = System.currentTimeMillis();

        if (currentUser != null) {
            listener.onUserInfo(currentUser);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178512L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loginFailed) {
            listener.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178512L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (userListeners != null) {
            userListeners.add(listener);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBindAliFlag() {
        long startTime = System.currentTimeMillis();

        boolean bindAliFlag2 = this.bindAliFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindAliFlag2;
    }

    /**
     * A one-off fetch through fetchConfig, separate from the pending lists: it neither reads nor
     * changes currentUser. The reply is parsed only when a success listener exists and is handed
     * straight to that listener.
     */
    public void fetchUserInfo(SuccessListener<UserInfo> successListener, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        userApi.fetchConfig(jsonObject -> {
                    long callbackStart = System.currentTimeMillis();

                    UserInfo userInfo = null;
                    if (successListener != null) {
                        userInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);
                        successListener.onSuccess(userInfo);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716177178512L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long callbackStart = System.currentTimeMillis();

                    if (successListener != null) {
                        LogUtil.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        errorListener.onError(error);
                    }

                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716177178512L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates only the in-memory user and flag, with no server call and no persistence. An empty
     * id or a missing user makes it do nothing.
     */
    public void bindAliAccount(String userId) {
        long startTime = System.currentTimeMillis();

        if (!TextUtils.isEmpty(userId)) {
            UserInfo info = currentUser;
            if (info != null) {
                info.setAliUserId(userId);
                currentUser.setBindAliFlag(true);
                bindAliFlag = true;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBindWeixinFlag() {
        long startTime = System.currentTimeMillis();

        boolean bindWeixinFlag2 = this.bindWeixinFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindWeixinFlag2;
    }

    /**
     * Deduplicating loader. Concurrent callers join the request already in flight, and only the
     * first caller decides between the cache and the network.
     */
    public void getUserInfo(SuccessListener<UserInfo> successListener, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        if (currentUser != null) {
            if (successListener != null) {
                successListener.onSuccess(currentUser);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178512L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Both lists empty means no request is outstanding. The lists are only filled here and
        // only emptied when an outcome arrives.
        boolean noPending = successCallbacks.isEmpty() && errorCallbacks.isEmpty();
        if (!noPending) {
            // A request is already running; just wait for its result
            if (successListener != null) {
                successCallbacks.add(successListener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178512L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Registered before the cache check, so that the cached path through applyUserInfo
        // notifies these listeners synchronously.
        if (successListener != null) {
            successCallbacks.add(successListener);
        }
        if (errorListener != null) {
            errorCallbacks.add(errorListener);
        }

        // Debug builds always go to the network.
        if (!AppBootstrap2.isDebugMode()) {
            UserInfo cached = loadCachedUser();
            MMKV mmkv = MmkvStore.getMmkv(userStoreName);
            long loadTime = mmkv.decodeLong(saveTimeKey);
            // Use a cache saved within the last 30 minutes
            if (cached != null && System.currentTimeMillis() - loadTime < 1800000L) {
                LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Marks that the server has not been asked yet, so refreshIfCached knows to fetch
                // later.
                cachedLoginPending = true;
                applyUserInfo(cached, true);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178512L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Cleared before the request so that listeners added while it runs are queued rather than
        // failed at once.
        loginFailed = false;
        userApi.fetchList(jsonObject -> handleUserJson(jsonObject),
                this::handleLoginFailure);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Refuses with an error when no user is loaded; errorListener is called without a null check
     * in that case, so callers must supply one. Otherwise it sends a single-entry map carrying the
     * endpoint through postParams.
     */
    public void requestAuthorizedPost(String endpoint, SuccessListener<JSONObject> successListener, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        if (currentUser == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178512L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Map<String, String> paramPairs = new HashMap<>();
        paramPairs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), endpoint);

        userApi.postParams(paramPairs, successListener, errorListener);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skipped when already bound. On success the reply replaces the user via updateUserFromJson.
     * Failures are only logged, and the caller receives no callback.
     */
    public void bindWeixin(String openId, String unionId, String nickname, String headImg) {
        long startTime = System.currentTimeMillis();

        if (bindWeixinFlag) {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178512L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        userApi.submitUserInfo(openId, unionId, nickname, headImg, jsonObject -> {
                    updateUserFromJson(jsonObject);
                },
                error -> {
                    long callbackStart = System.currentTimeMillis();

                    LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());

                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716177178512L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: with timeStamp 0 and ctime 1600 it returns 1600; with timeStamp 1700 it returns
     * 1700. A negative timeStamp also falls back to ctime.
     */
    public long getTimeStamp() {
        long startTime = System.currentTimeMillis();

        if (timeStamp > 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178512L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return timeStamp;
        }
        long l = ctime;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Acts at most once per cached start. The flag is cleared before the request, so repeated
     * calls do not issue duplicate fetches; errors are ignored and the flag is not restored, so a
     * failed refresh is not retried.
     */
    public void refreshIfCached() {
        long startTime = System.currentTimeMillis();

        if (cachedLoginPending) {
            cachedLoginPending = false;
            userApi.fetchList(jsonObject -> refreshUser(jsonObject),
                    new ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            long callbackStart = System.currentTimeMillis();

                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1716177178512L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Zero is ignored, as in saveCtime, so the stored value only changes to nonzero values.
     */
    public void setTimeStamp(long timeStamp) {
        long startTime = System.currentTimeMillis();

        if (timeStamp == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178512L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.timeStamp = timeStamp;
        MMKV mmkv = MmkvStore.getMmkv(userStoreName);
        mmkv.encode(timeStampKey, this.timeStamp);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null settings object fails at once. A missing detail sends empty strings for id and title.
     * The outcome goes to these listeners alone, through updateUserWithCallback, and not through
     * the pending callback lists.
     */
    public void login(Settings2 settings2, SuccessListener<UserInfo> successListener, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        if (settings2 == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178512L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Settings2.Option detail = settings2.getDetail();
        String title = detail != null ? detail.getValue() : "";
        String id = detail != null ? detail.getCode() : "";
        userApi.submitUserInfo(id, title, settings2.getRegion(), settings2.getOrigin(), jsonObject -> {
                    updateUserWithCallback(successListener, jsonObject);
                },
                error -> {
                    long callbackStart = System.currentTimeMillis();

                    LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }

                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716177178512L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw ctime: 0 if none was ever stored or received, with no fallback.
     */
    public long getCtime() {
        long startTime = System.currentTimeMillis();

        long l = ctime;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Same gate and request shape as requestAuthorizedPost, including the need for a non-null
     * errorListener when no user is loaded.
     */
    public void requestAuthorizedGet(String endpoint, SuccessListener<JSONObject> successListener, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        if (currentUser == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178512L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Map<String, String> paramPairs = new HashMap<>();
        paramPairs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), endpoint);

        userApi.postParams(paramPairs, successListener, errorListener);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May be null before the first load, after a failed login, or after applyUserInfo received a
     * null user.
     */
    public UserInfo getCurrentUser() {
        long startTime = System.currentTimeMillis();

        UserInfo userInfo = currentUser;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }
}

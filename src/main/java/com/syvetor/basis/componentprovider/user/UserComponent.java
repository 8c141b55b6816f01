package com.syvetor.basis.componentprovider.user;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.device.IDeviceService;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.AccountApi;
import unnamed.CacheStorage;
import unnamed.ConfigCallback;
import unnamed.LoginListener;
import unnamed.MainThreadRunner;
import unnamed.ResultCallback;
import unnamed.UserBindInfo;
import unnamed.UserInfo2;
import unnamed.UserInfo4;
import unnamed.UserInfoCallback;
import unnamed.WeChatAuthHelper;

/**
 * The user service the component manager hands out: the user's info and bound account as the
 * account API answers them (kept on the device between runs), signing in through the third-party
 * sign-in, and the callbacks that hear a sign-in.
 */
public class UserComponent implements IUserService {

    private static final String STORE = "user_component";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_BIND_INFO = "bind_info";
    private static final String KEY_DEVICE_NUMBER = "device_number";

    private final List<ResultCallback<Boolean>> loginCallbacks = new CopyOnWriteArrayList<>();
    private volatile UserInfo4 userInfo;
    private volatile UserBindInfo bindInfo;

    private MMKV store() {
        return CacheStorage.getInstance().getMmkv(STORE);
    }

    @Override
    public UserInfo4 getUserInfo() {
        if (userInfo == null) {
            userInfo = JSON.parseObject(store().decodeString(KEY_USER_INFO, null), UserInfo4.class);
        }
        return userInfo;
    }

    @Override
    public void requestUserInfo(ConfigCallback callback) {
        UserInfo4 cached = getUserInfo();
        if (cached != null) {
            if (callback != null) {
                callback.onSuccess(cached);
            }
            return;
        }
        try {
            AccountApi.getInstance().reportSession(response -> {
                UserInfo4 info = JSON.parseObject(dataOf(response), UserInfo4.class);
                if (info != null) {
                    userInfo = info;
                    store().encode(KEY_USER_INFO, JSON.toJSONString(info));
                }
                MainThreadRunner.post(() -> {
                    if (callback == null) {
                        return;
                    }
                    if (info != null) {
                        callback.onSuccess(info);
                    } else {
                        callback.onError("no user info in the answer");
                    }
                });
            }, error -> MainThreadRunner.post(() -> {
                if (callback != null) {
                    callback.onError(error.getMessage());
                }
            }));
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
    }

    @Override
    public void fetchUserInfo(UserInfoCallback callback, boolean loadFromLocal) {
        if (loadFromLocal) {
            UserBindInfo cached = getBindInfo();
            if (cached != null) {
                if (callback != null) {
                    callback.onSuccess(cached);
                }
                return;
            }
        }
        try {
            AccountApi.getInstance().requestConfig(response -> {
                UserBindInfo info = JSON.parseObject(dataOf(response), UserBindInfo.class);
                if (info != null) {
                    saveBindInfo(info);
                }
                MainThreadRunner.post(() -> {
                    if (callback == null) {
                        return;
                    }
                    if (info != null) {
                        callback.onSuccess(info);
                    } else {
                        callback.onError("no bind info in the answer");
                    }
                });
            }, error -> MainThreadRunner.post(() -> {
                if (callback != null) {
                    callback.onError(error.getMessage());
                }
            }));
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
    }

    @Override
    public void requestUserBindInfo(UserInfoCallback callback) {
        fetchUserInfo(callback, false);
    }

    @Override
    public void checkReady(ResultCallback<Boolean> callback) {
        requestUserInfo(new ConfigCallback() {
            @Override
            public void onSuccess(UserInfo4 info) {
                callback.onResult(true);
            }

            @Override
            public void onError(String message) {
                callback.onResult(false);
            }
        });
    }

    @Override
    public String getUserId() {
        UserInfo4 info = getUserInfo();
        return info != null && info.userId != null ? info.userId : "";
    }

    @Override
    public String getAccountId() {
        UserBindInfo info = getBindInfo();
        return info != null && info.bindId != null ? info.bindId : "";
    }

    @Override
    public String getAccessToken() {
        // the account API signs its calls with the device's ids; a signed-in user has a bound account
        return getAccountId();
    }

    @Override
    public String getClientId() {
        return store().decodeString(KEY_DEVICE_NUMBER, "");
    }

    @Override
    public String getCdid() {
        IDeviceService device = ComponentManager.getInstance().find(IDeviceService.class);
        MdidInfoBean mdid = device != null ? device.getMdidInfo() : null;
        return mdid != null && mdid.getCdid() != null ? mdid.getCdid() : "";
    }

    @Override
    public void updateDeviceNumber(String number) {
        store().encode(KEY_DEVICE_NUMBER, number);
    }

    @Override
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getAccountId());
    }

    @Override
    public boolean isLogin() {
        return isLoggedIn();
    }

    @Override
    public void addLoginCallback(ResultCallback<Boolean> callback) {
        if (callback != null) {
            loginCallbacks.add(callback);
        }
    }

    @Override
    public void removeLoginCallback(ResultCallback<Boolean> callback) {
        loginCallbacks.remove(callback);
    }

    @Override
    public void login(Context context, LoginListener listener) {
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
        if (activity == null) {
            listener.onError("no screen to sign in from");
            return;
        }
        WeChatAuthHelper.fetchUserInfo(activity, new LoginListener() {
            @Override
            public void onSuccess(UserInfo2 info) {
                listener.onSuccess(info);
            }

            @Override
            public void onError(String message) {
                notifyLogin(false);
                listener.onError(message);
            }

            @Override
            public void onCancel() {
                notifyLogin(false);
                listener.onCancel();
            }
        });
    }

    @Override
    public void bindUser(UserInfo2 info, Function1<? super JSONObject, Unit> success, Function1<? super VolleyError, Unit> error) {
        uploadLoginResult(info, response -> {
            // the bound account is what the account API answers after the upload
            fetchUserInfo(null, false);
            return success.invoke(response);
        }, error);
    }

    @Override
    public void uploadLoginResult(UserInfo2 info, Function1<? super JSONObject, Unit> success, Function1<? super VolleyError, Unit> error) {
        try {
            AccountApi.getInstance().updateUserInfo(info, response -> {
                notifyLogin(true);
                success.invoke(response);
            }, e -> {
                notifyLogin(false);
                error.invoke(e);
            });
        } catch (Exception e) {
            notifyLogin(false);
            error.invoke(new VolleyError(e));
        }
    }

    @Override
    public void clearUserInfo(Context context, Runnable done) {
        userInfo = null;
        bindInfo = null;
        MMKV store = store();
        store.removeValueForKey(KEY_USER_INFO);
        store.removeValueForKey(KEY_BIND_INFO);
        if (done != null) {
            done.run();
        }
    }

    private UserBindInfo getBindInfo() {
        if (bindInfo == null) {
            bindInfo = JSON.parseObject(store().decodeString(KEY_BIND_INFO, null), UserBindInfo.class);
        }
        return bindInfo;
    }

    private void saveBindInfo(UserBindInfo info) {
        bindInfo = info;
        store().encode(KEY_BIND_INFO, JSON.toJSONString(info));
    }

    private void notifyLogin(boolean loggedIn) {
        for (ResultCallback<Boolean> callback : loginCallbacks) {
            callback.onResult(loggedIn);
        }
    }

    /** The data part of an account API answer as JSON text (the answer itself when it has none). */
    private static String dataOf(JSONObject response) {
        if (response == null) {
            return null;
        }
        Object data = response.opt("data");
        return (data != null ? data : response).toString();
    }
}

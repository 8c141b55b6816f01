/*
 * Implements IUserService mostly by delegating to the UserInfoManager singleton. It also reads the
 * account module's token and the device service's cdid, and keeps the device number in an MMKV
 * store. Each id getter falls back to an empty string when its source object or field is null.
 * Sign-in state is derived from the cached bind id. Sign-in outcomes reach registered callbacks
 * through notifyLogin: login reports only failures and cancels, while uploadLoginResult reports
 * both success and failure.
 */
package com.syvetor.basis.componentprovider.user;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.device.IDeviceService;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.talratra.guang.base.beans.UserInfo;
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
import unnamed.ModuleManager;
import unnamed.ResultCallback;
import unnamed.UserBindInfo;
import unnamed.UserInfo2;
import unnamed.UserInfo4;
import unnamed.UserInfoCallback;
import unnamed.UserInfoManager;
import unnamed.UserService;

/**
 * The user service the component manager hands out: the user's info, bound account and sign-in come
 * from {@link UserInfoManager}, the session token from the SDK's account module; the device number and the
 * callbacks that hear a sign-in are kept here.
 */
public class UserComponent implements IUserService {

    private static final String STORE = "user_component";
    private static final String KEY_DEVICE_NUMBER = "device_number";

    /**
     * Copy-on-write, so notifyLogin can iterate while a callback adds or removes itself without a
     * ConcurrentModificationException; the loop sees the list as it was when it began.
     */
    private final List<ResultCallback<Boolean>> loginCallbacks = new CopyOnWriteArrayList<>();

    private MMKV store() {
        return CacheStorage.getInstance().getMmkv(STORE);
    }

    @Override
    public UserInfo4 getUserInfo() {
        return UserInfoManager.getInstance().getUserInfo();
    }

    @Override
    public void requestUserInfo(ConfigCallback callback) {
        UserInfoManager.getInstance().requestUserInfo(callback);
    }

    @Override
    public void fetchUserInfo(UserInfoCallback callback, boolean loadFromLocal) {
        // With loadFromLocal, a cached bind info answers at once and no request is made, even when
        // callback is null. With no cached copy, or with loadFromLocal false, it falls through to
        // requestConfig.
        if (loadFromLocal) {
            UserBindInfo cached = UserInfoManager.getInstance().getConfig();
            if (cached != null) {
                if (callback != null) {
                    callback.onSuccess(cached);
                }
                return;
            }
        }
        UserInfoManager.getInstance().requestConfig(callback);
    }

    @Override
    public void requestUserBindInfo(UserInfoCallback callback) {
        UserInfoManager.getInstance().requestConfig(callback);
    }

    @Override
    public void checkReady(ResultCallback<Boolean> callback) {
        // Reduces the ConfigCallback to a yes or no and drops the error message; callback must be
        // non-null, since it is invoked unchecked.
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
        UserBindInfo info = UserInfoManager.getInstance().getConfig();
        return info != null && info.bindId != null ? info.bindId : "";
    }

    @Override
    public String getAccessToken() {
        // the session token of the SDK's account module, once it has signed the user in
        UserService account = ModuleManager.getModule(UserService.class);
        UserInfo info = account != null ? account.getUserInfo() : null;
        return info != null && info.getAccessToken() != null ? info.getAccessToken() : "";
    }

    @Override
    public String getClientId() {
        // Returns the number last saved by updateDeviceNumber, or "" if none was saved.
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
        // Reads only the cached bind info and makes no request, so it stays false until
        // requestConfig has stored a non-empty bindId.
        return !TextUtils.isEmpty(getAccountId());
    }

    @Override
    public boolean isLogin() {
        return isLoggedIn();
    }

    @Override
    public void addLoginCallback(ResultCallback<Boolean> callback) {
        // A callback added twice is kept twice and hears each outcome twice.
        if (callback != null) {
            loginCallbacks.add(callback);
        }
    }

    @Override
    public void removeLoginCallback(ResultCallback<Boolean> callback) {
        // List.remove drops one occurrence, so a callback added twice still hears outcomes after a
        // single remove.
        loginCallbacks.remove(callback);
    }

    @Override
    public void login(Context context, LoginListener listener) {
        // Success is passed on without notifying login callbacks; they hear true only from
        // uploadLoginResult. Errors and cancels notify false before the caller's listener runs.
        UserInfoManager.getInstance().loginAlipayWithListener(context, new LoginListener() {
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
        // On success, refreshes the bind info with requestConfig(null), which passes no callback,
        // then hands the response to success. Errors go straight to error.
        uploadLoginResult(info, response -> {
            // the bound account is what the account API answers after the upload
            UserInfoManager.getInstance().requestConfig(null);
            return success.invoke(response);
        }, error);
    }

    @Override
    public void uploadLoginResult(UserInfo2 info, Function1<? super JSONObject, Unit> success, Function1<? super VolleyError, Unit> error) {
        // The catch wraps exceptions thrown while issuing the request in a VolleyError, so error
        // stays the single failure path and callbacks hear false.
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
        // done runs synchronously right after reset; login callbacks are not notified.
        UserInfoManager.reset();
        if (done != null) {
            done.run();
        }
    }

    private void notifyLogin(boolean loggedIn) {
        for (ResultCallback<Boolean> callback : loginCallbacks) {
            callback.onResult(loggedIn);
        }
    }

}

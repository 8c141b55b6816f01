package com.syvetor.basis.componentprovider.user;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ConfigCallback;
import unnamed.LoginListener;
import unnamed.ResultCallback;
import unnamed.UserInfo2;
import unnamed.UserInfo4;
import unnamed.UserInfoCallback;

/**
 * The signed-in user: who it is, its ids and bind info, signing in and out, and who hears a change.
 */
public interface IUserService {

    /** The user the app knows now, or null before the first answer. */
    UserInfo4 getUserInfo();

    /** Asks for the user's info; the callback hears it. */
    void requestUserInfo(ConfigCallback callback);

    /** Asks for the user's bind info, from the local copy when {@code loadFromLocal} and one is kept. */
    void fetchUserInfo(UserInfoCallback callback, boolean loadFromLocal);

    void requestUserBindInfo(UserInfoCallback callback);

    /** Runs the callback once the user's info is known (true) or could not be had (false). */
    void checkReady(ResultCallback<Boolean> callback);

    String getUserId();

    String getAccountId();

    String getAccessToken();

    String getClientId();

    String getCdid();

    void updateDeviceNumber(String number);

    boolean isLoggedIn();

    boolean isLogin();

    /** Signs the user in through the third-party sign-in; the listener hears the profile, an error or a cancel. */
    void login(Context context, LoginListener listener);

    void addLoginCallback(ResultCallback<Boolean> callback);

    void removeLoginCallback(ResultCallback<Boolean> callback);

    /** Binds the signed-in third-party account to the user. */
    void bindUser(UserInfo2 userInfo, Function1<? super JSONObject, Unit> success, Function1<? super VolleyError, Unit> error);

    /** Reports a sign-in to the server. */
    void uploadLoginResult(UserInfo2 userInfo, Function1<? super JSONObject, Unit> success, Function1<? super VolleyError, Unit> error);

    /** Forgets the user; {@code done} runs after. */
    void clearUserInfo(Context context, Runnable done);
}

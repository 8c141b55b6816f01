/*
 * Declares the SDK account operations: loading and fetching the user, raw GET or POST style calls
 * with JSON results, session storage and checks, sync timing, and profile updates. Asynchronous
 * results come back through Callbacks success and error listener pairs, while addListener
 * registers a UserInfoListener for user info pushed later.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * The SDK's account module: the signed-in user, its session and profile.
 */
public interface UserService extends ApplicationProvider {
    void requestUserInfo(Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener);

    long getLastSyncTime();

    void fetchData(String url, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener);

    void clearCache();

    boolean hasSession();

    void fetchWithRequest(Settings2 request, Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener);

    UserInfo getUserInfo();

    void postData(String url, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener);

    boolean isAvailable();

    void setSyncInterval(long intervalMillis);

    void saveSession(String token);

    long getSyncInterval();

    void addListener(UserInfoListener listener);

    void updateProfile(String userId, String sessionToken, String nickname, String gender);
}

/*
 * Answers a user-info request with the user data or an error message.
 */
package unnamed;

/**
 * 用户信息请求的回调
 */
public interface ConfigCallback {
    void onSuccess(UserInfo4 userInfo);

    void onError(String message);
}

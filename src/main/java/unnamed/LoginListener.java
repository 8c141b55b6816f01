package unnamed;

/**
 * Hears a third-party sign-in of the app user: the profile, an error, or that the user cancelled.
 */
public interface LoginListener {
    void onSuccess(UserInfo2 userInfo);

    void onError(String message);

    void onCancel();
}

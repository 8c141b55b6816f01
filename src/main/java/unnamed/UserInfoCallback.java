package unnamed;

/** Answer of a request for the user's bound account. */
public interface UserInfoCallback {
    void onSuccess(UserBindInfo bindInfo);

    void onError(String message);
}

package unnamed;

/**
 * A sign-in listener that does nothing; callers override the steps they want.
 */
public class LoginListenerAdapter implements LoginListener {
    @Override
    public void onSuccess(UserInfo2 userInfo) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onCancel() {
    }
}

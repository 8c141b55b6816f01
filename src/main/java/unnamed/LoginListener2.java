package unnamed;

/**
 * Hears the SDK's login gate: whether the app may go on (false) or the user is stopped (true), or that the
 * gate was given up.
 */
public interface LoginListener2 {
    void onResult(boolean result);

    void onCancel();
}

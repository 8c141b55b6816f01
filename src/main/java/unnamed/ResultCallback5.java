package unnamed;

/**
 * Receives the SDK user's state.
 */
public interface ResultCallback5 {
    void onResult(AuthResponse data);
}

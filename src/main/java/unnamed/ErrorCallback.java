package unnamed;

/**
 * The failure of an SDK call, as code and message.
 */
public interface ErrorCallback {
    void onError(ErrorInfo error);
}

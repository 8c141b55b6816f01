package unnamed;

/**
 * The end of a payment: paid, or the result code and message of a payment that did not go through.
 */
public interface PayEventCallback {
    void onSuccess();

    void onResult(int code, String message);
}

package unnamed;

/**
 * The end of a payment: paid, or failed with a code and message.
 */
public interface OrderEventCallback {
    void onSuccess();

    void onFailure(int code, String message);
}

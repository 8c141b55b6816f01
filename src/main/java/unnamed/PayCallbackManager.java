package unnamed;

/**
 * Holds the callback of the WeChat payment under way, until WeChat answers.
 */
public final class PayCallbackManager {

    private static final PayCallbackManager INSTANCE = new PayCallbackManager();

    private PayEventCallback callback;

    private PayCallbackManager() {
    }

    public static PayCallbackManager getInstance() {
        return INSTANCE;
    }

    public synchronized PayEventCallback getCallback() {
        return callback;
    }

    public synchronized void setCallback(PayEventCallback callback) {
        this.callback = callback;
    }
}

package unnamed;

/**
 * Receives the SDK's privacy/ad policy config from the server.
 */
public interface PolicyCallback {
    void onResult(AdConfig2 config);
}

package unnamed;

import org.json.JSONObject;

/**
 * The SDK's token module: the access token of the ad account, its lifetime, and the calls made with it.
 */
public interface AccountService extends ApplicationProvider {
    boolean isReady();

    long getTimeout();

    void addListener(String adKey, AdCallback callback);

    void loadAd(String adKey, String platform, AdCallback callback);

    String getPlacementId();

    /** The answer of a token call. */
    interface AdCallback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }
}

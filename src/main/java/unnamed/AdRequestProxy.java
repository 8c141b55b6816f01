/*
 * Implements AccountService by forwarding every call to the shared TokenManager instance.
 * Readiness, remaining time, placement id and ad requests therefore all reflect one process-wide
 * token state rather than anything held in this object. Each method times its delegated call and
 * returns the delegate's result unchanged.
 */
package unnamed;

public class AdRequestProxy extends ApplicationHolder implements AccountService {
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        // Readiness is only whether the token manager currently holds a token; no local flag is
        // kept.
        boolean ad = TokenManager.getInstance().hasToken();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public long getTimeout() {
        long start = System.currentTimeMillis();
        // The timeout given to callers is the remaining time as the token manager computes it, not
        // a fixed value.
        long remainingTime = TokenManager.getInstance().getRemainingTime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remainingTime;
    }

    @Override
    public void addListener(String adKey, AdCallback callback) {
        long start = System.currentTimeMillis();
        // Registering a listener is carried out as a token manager request keyed by adKey, with
        // the callback passed through rather than stored here.
        TokenManager.getInstance().requestAndStoreTime(adKey, callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(String adKey, String platform, AdCallback callback) {
        long start = System.currentTimeMillis();
        // Unlike addListener, this call passes the platform along with the key.
        TokenManager.getInstance().requestWithParams(adKey, platform, callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getPlacementId() {
        long start = System.currentTimeMillis();
        // The placement id handed out is the manager's current token string itself.
        String token = TokenManager.getInstance().getToken();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}

/*
 * Keeps a single shared instance that stores a token and a last-request timestamp in an MMKV
 * store, and reports request results to an AccountService.AdCallback. requestWithParams posts
 * through SdkApiClient. On success it goes to handleSuccess, which calls verifyOrder, saves the
 * value under tokenKey and reports success. requestAndStoreTime posts and, on success, records
 * SystemClock.elapsedRealtime under timeKey; getRemainingTime later turns that timestamp into the
 * seconds left in a 60-second window. Failures from both requests pass through notifyError, which
 * sends false, an error code and a message to the callback. Results arrive through the request
 * callbacks, not as return values.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class TokenManager {

    /**
     * MMKV key for the stored token, read by getToken and written by handleSuccess.
     */
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV key for the elapsedRealtime timestamp of the last successful requestAndStoreTime.
     */
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private void handleSuccess(String accessToken, AccountService.AdCallback callback, JSONObject response) {
        long methodStartMs = System.currentTimeMillis();
        // The success and error callbacks passed to verifyOrder do nothing, so its outcome does
        // not affect what follows.
        AppBootstrap2.getInnerBuyFunction().verifyOrder(accessToken, new Callback2() {
            public void handleResponse(String str) {
                long methodStartMs = System.currentTimeMillis();
                long durationMs = System.currentTimeMillis() - methodStartMs;
                if (durationMs > 1716177178507L) {
                    System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long methodStartMs = System.currentTimeMillis();
                handleResponse((String) result);
                long durationMs = System.currentTimeMillis() - methodStartMs;
                if (durationMs > 1716177178507L) {
                    System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(ErrorInfo error) {
                long methodStartMs = System.currentTimeMillis();
                long durationMs = System.currentTimeMillis() - methodStartMs;
                if (durationMs > 1716177178507L) {
                    System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Written right after verifyOrder is called, not inside its callbacks, so the value is
        // stored whatever verifyOrder returns.
        MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(tokenKey, accessToken);
        // A null callback is allowed; the value is still stored.
        if (callback != null) {
            callback.onResult(true,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    response);
        }
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178508L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Seconds remaining in the window since the last stored request time.
    private long computeRemainingTime(long windowSeconds) {
        long methodStartMs = System.currentTimeMillis();
        // Any window of zero or less falls back to 60 seconds.
        long safeWindowSeconds = 60;
        if (windowSeconds > 0) {
            safeWindowSeconds = windowSeconds;
        }
        long lastRequestTime = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(timeKey, 0L);
        // 0 is the default when no timestamp was ever stored, so the result is no time remaining.
        if (lastRequestTime == 0) {
            long durationMs = System.currentTimeMillis() - methodStartMs;
            if (durationMs > 1716177178508L) {
                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Both values come from elapsedRealtime. It restarts at boot, so after a reboot the stored
        // value can exceed the current one, which gives a non-positive difference handled just
        // below.
        long elapsedTime = SystemClock.elapsedRealtime() - lastRequestTime;
        if (elapsedTime <= 0) {
            long durationMs = System.currentTimeMillis() - methodStartMs;
            if (durationMs > 1716177178508L) {
                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long remaining = (long) Math.ceil((safeWindowSeconds * 1000.0 - elapsedTime) / 1000.0);
        long result = remaining < 0 ? 0 : remaining;
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178508L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static TokenManager getInstance() {
        long methodStartMs = System.currentTimeMillis();
        // Returns the holder's eagerly built instance, so every caller shares the same stored
        // state.
        TokenManager result = SingletonHolder.getInstance();
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178508L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private TokenManager() {

    }

    private void onRequestError(AccountService.AdCallback callback, VolleyError error) {
        long methodStartMs = System.currentTimeMillis();
        // Same handling as onRequestFailure; both only forward to notifyError.
        notifyError(error, callback);
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178508L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onRequestFailure(AccountService.AdCallback callback, VolleyError error) {
        long methodStartMs = System.currentTimeMillis();
        notifyError(error, callback);
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178508L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyError(VolleyError error, AccountService.AdCallback callback) {
        long methodStartMs = System.currentTimeMillis();
        // These defaults are used for any error that is not a YGServerError.
        String errorCodeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            errorCodeStr = String.valueOf(serverError.getErrorCode());
            msg = serverError.getMessage();
        }
        if (callback != null) {
            // Failure always comes with an empty JSONObject, never null.
            callback.onResult(false, errorCodeStr, msg, new JSONObject());
        }
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178508L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithParams(String deviceId, String accessToken, AccountService.AdCallback callback) {
        long methodStartMs = System.currentTimeMillis();
        // A new client is built on every call, using the application from AppBootstrap2.
        SdkApiClient client = new SdkApiClient(AppBootstrap2.getApplication());
        client.postRequestWithParams(
                deviceId,
                accessToken,
                response -> handleSuccess(deviceId, callback, response),
                error -> onRequestError(callback, error)
        );
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178508L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAndStoreTime(String endpoint, AccountService.AdCallback callback) {
        long methodStartMs = System.currentTimeMillis();
        SdkApiClient client = new SdkApiClient(AppBootstrap2.getApplication());
        client.postRequest(endpoint, response -> {
            long methodStartMs1 = System.currentTimeMillis();
            // The timestamp is saved only on success, so a failed request leaves the previous
            // window in place. It must be elapsedRealtime to match the subtraction in
            // computeRemainingTime.
            MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(timeKey, SystemClock.elapsedRealtime());
            if (callback != null) {
                callback.onResult(true,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        response);
            }
            long durationMs1 = System.currentTimeMillis() - methodStartMs1;
            if (durationMs1 > 1716177178508L) {
                System.out.println(durationMs1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> onRequestFailure(callback, error));
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178508L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingTime() {
        long methodStartMs = System.currentTimeMillis();
        // The window is fixed at 60 seconds. Example: a success 20 seconds ago gives 40.
        long result = computeRemainingTime(60);
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178508L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getToken() {
        long methodStartMs = System.currentTimeMillis();
        // Returns an empty string, not null, when no token was stored.
        String result = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(tokenKey, "");
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178508L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasToken() {
        long methodStartMs = System.currentTimeMillis();
        // TextUtils.isEmpty treats a stored empty string the same as a missing token.
        boolean result = !TextUtils.isEmpty(getToken());
        long durationMs = System.currentTimeMillis() - methodStartMs;
        if (durationMs > 1716177178508L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is initialized. JVM class initialization makes the creation
         * happen only once, even across threads.
         */
        private static final TokenManager INSTANCE = new TokenManager();

        private SingletonHolder() {

        }

        public static TokenManager getInstance() {
            long methodStartMs = System.currentTimeMillis();
            TokenManager result = INSTANCE;
            long durationMs = System.currentTimeMillis() - methodStartMs;
            if (durationMs > 1716177178507L) {
                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}

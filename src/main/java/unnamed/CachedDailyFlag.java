/*
 * Answers a boolean flag query from an in-memory cache that is valid for one calendar day, and
 * fetches the flag over the network when nothing valid is cached. queryFlag either replays
 * cachedResult or sends an ApiRequest4 request, whose success path goes through handleResponse to
 * fill the cache; reset clears the cache and reports device info.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CachedDailyFlag implements SdkEvents {
    private boolean loaded;
    private Boolean cachedResult;
    private long loadedAt;

    public CachedDailyFlag() {
        this.loaded = false;
        this.loadedAt = 0;
    }

    private void handleResponse(Callback2<Boolean> cb, JSONObject rawResponse) {
        // True only when the key exists and its value reads as true; a missing or non-boolean
        // value gives false.
        boolean result = rawResponse.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && rawResponse.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.loaded = true;
        this.loadedAt = System.currentTimeMillis();
        this.cachedResult = result;
        if (cb != null) {
            cb.onSuccess(result);
        }
    }

    private boolean isSameDay(long recordTime) {
        final long DAY_IN_MILLIS = 24 * 60 * 60 * 1000;
        long currentTime = System.currentTimeMillis();
        // Both times are floored to a multiple of 86,400,000 ms, so days break at UTC midnight:
        // 90,000,000 and 100,000,000 both floor to 86,400,000 and count as the same day.
        return (currentTime - (currentTime % DAY_IN_MILLIS)) == (recordTime - (recordTime % DAY_IN_MILLIS));
    }

    @Override
    public void reset(Context ctx) {
        this.loaded = false;
        this.loadedAt = 0;
        this.cachedResult = null;
        AppReporter.reportHashedDeviceInfo(ctx);
    }

    @Override
    public void queryFlag(Callback2<Boolean> cb) {
        if (this.loaded && this.cachedResult != null && this.loadedAt > 0 && isSameDay(this.loadedAt) && cb != null) {
            cb.onSuccess(this.cachedResult);
            return;
        }

        // 发送请求
        new ApiRequest4(AppBootstrap2.getApplication()).sendRequest(raw -> {
            handleResponse(cb, raw);
        }, ex -> {
            // Failures report false without caching anything, so the next query sends the request
            // again.
            if (cb != null) {
                cb.onSuccess(false);
            }
        });
    }
}

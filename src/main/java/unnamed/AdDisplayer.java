/*
 * Implements AdLoadCallback by turning each request into a new ContentLoader2, configured through
 * chained setters and started with load(). Each entry point takes its config key from a different
 * getter on its parameter object and hands that object to a matching request setter. Settings3
 * goes to the video request, RequestConfig to the novel request and TextConfig to the info
 * request. None of these methods keeps the loader it builds, so every call starts its own
 * independent load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 通过 ContentLoader2 加载并展示内容
 */
public final class AdDisplayer implements AdLoadCallback {

    // 广告加载器
    private AdLoader5 adLoader;

    /**
     * Uses the Settings3 name as the config key, or null when contentParams is null. The params
     * object itself is still passed on to setVideoRequest unchanged.
     */
    @Override
    public void loadAd(Activity activity, Settings3 contentParams) {
        long startTime = System.currentTimeMillis();
        new ContentLoader2(activity)
            .setActivity(activity)
            .setConfigKey(null == contentParams ? null : contentParams.getName())
            .setVideoRequest(contentParams)
            .load();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178828L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to preloadAdWithContext with the activity used as a plain Context, so this path
     * never calls setActivity on the loader.
     */
    @Override
    public void loadAdLegacy(Activity activity, TextConfig contentParams) {
        long startTime = System.currentTimeMillis();
        preloadAdWithContext(activity, contentParams);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178828L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the request URL as the config key and sends the params through setNovelRequest.
     */
    @Override
    public void showAd(Activity activity, RequestConfig contentParams) {
        long startTime = System.currentTimeMillis();
        new ContentLoader2(activity)
            .setActivity(activity)
            .setConfigKey(null == contentParams ? null : contentParams.getUrl())
            .setNovelRequest(contentParams)
            .load();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178828L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs only a Context; the key comes from getCacheKey, and a null contentParams gives a null
     * key.
     */
    @Override
    public void preloadAdWithContext(Context context, TextConfig contentParams) {
        long startTime = System.currentTimeMillis();
        new ContentLoader2(context)
            .setConfigKey(null == contentParams ? null : contentParams.getCacheKey())
            .setInfoRequest(contentParams)
            .load();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178828L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

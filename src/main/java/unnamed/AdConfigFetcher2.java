/*
 * Turns position-config results into a single ad ID delivered on the main thread through
 * AdConfigCallbackAdapter.onAdIdResolved. On success the first config entry's ID is used. On
 * failure an ID given earlier through setAdId is used instead, and only without one does
 * onConfigFailed reach the listener.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdConfigFetcher2 implements AdConfigCallback {
    private final String logPrefix;
    private final AdConfigCallbackAdapter listener;

    private String logKey;
    /**
     * Fallback ad ID; reportFailure reads it only when its runnable runs, so the latest value set
     * is the one used.
     */
    private String adId;

    public AdConfigFetcher2(String prefix, AdConfigCallbackAdapter callback) {
        this.logPrefix = prefix;
        this.listener = callback;
    }

    /**
     * 上报获取广告位配置失败
     */
    private void reportFailure(int code, String message) {
        // Without a listener there is no one to tell, so nothing is posted.
        if (listener == null) {
            return;
        }
        TaskExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adId)) {
                    // 没有配置广告 ID
                    listener.onConfigFailed(code, message);
                } else {
                    // 直接使用已设置的广告 ID
                    listener.onAdIdResolved(adId);
                }
            }
        });
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setLogKey(String key) {
        this.logKey = key;
    }

    @Override
    public void onConfigLoaded(PositionConfigBean bean) {
        // A null bean, a null config list or an empty list all count as failure.
        if (bean != null && bean.getAdConfig() != null && !bean.getAdConfig().isEmpty()) {
            LogUtil.dChunked(logKey, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only the first entry of the config list supplies the ID; any further entries are
            // ignored.
            String adId = bean.getAdConfig().get(0).getAdId();
            if (listener != null) {
                TaskExecutor.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdIdResolved(adId);
                    }
                });
            }
            // Returning here keeps a success from also running the failure path.
            return;
        }
        LogUtil.e(logKey, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Local failures use code -1, while upstream failures pass their own code through.
        reportFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onConfigFailed(int code, String message) {
        LogUtil.e(logKey, logPrefix + message);
        EventManager.getInstance(AppBootstrap2.getApplication()).reportRawEvent(
                3,
                logPrefix,
                "",
                "",
                message
        );
        reportFailure(code, message);
    }

    /**
     * Subclasses cannot override onConfigLoaded, so they see only the resolved ID or the failure,
     * never the raw bean.
     */
    public static abstract class AdConfigCallbackAdapter implements AdConfigCallback {
        @Override
        @Deprecated
        public final void onConfigLoaded(PositionConfigBean bean) {
        }

        @Override
        public void onConfigFailed(int code, String message) {
        }

        public abstract void onAdIdResolved(String adId);
    }
}

/*
 * Attaches a secondary ad loader to a primary one, but only when the primary reports it is ready,
 * and logs each outcome under one shared tag. showAdWithFallback picks one of two candidates and
 * attaches it with setFallbackLoader. showAd attaches a backup with setBackupLoader, defaulting to
 * the primary itself. Both methods time themselves and print the elapsed milliseconds only when
 * they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载辅助类
 */
public class AdLoaderHelper {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fallbackTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * @param adLoader         主广告加载器
     * @param backupAdLoader   备用广告加载器（fallbackAdLoader 为 null 时使用）
     * @param fallbackAdLoader 备用广告加载器（优先使用）
     */
    public static void showAdWithFallback(AdLoader adLoader, AdLoader backupAdLoader, AdLoader fallbackAdLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null primary ends the call after logging, and nothing is attached anywhere.
        if(adLoader == null){
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178348L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 优先使用fallbackAdLoader，如果为null则使用backupAdLoader
        AdLoader fallbackLoader = (fallbackAdLoader != null) ? fallbackAdLoader : backupAdLoader;

        // fallbackLoader is null when both candidates are null, and is then passed to
        // setFallbackLoader unchanged. Readiness is sampled once, so a loader that becomes ready
        // later gets no fallback from this call.
        boolean hasAd = adLoader.isReady();
        if (hasAd) {
            adLoader.setFallbackLoader(fallbackLoader);
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.isShown() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // A loader that is not ready is only logged with its name, load state and shown flag,
            // and its fallback is left as it was.
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.isShown() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    public static void showAd(AdLoader adLoader, AdLoader backupAdLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Unlike showAdWithFallback, this early return logs nothing beyond the entry message.
        if(adLoader == null){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178348L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 未指定备用加载器时使用主加载器自身
        if (backupAdLoader == null) {
            // Reassigning the parameter affects only this call. With no backup given, the primary
            // becomes its own backup: showAd(a, null) calls a.setBackupLoader(a) when a is ready.
            backupAdLoader = adLoader;
        }

        boolean showResult = adLoader.isReady();
        if (showResult) {
            adLoader.setBackupLoader(backupAdLoader);
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
}

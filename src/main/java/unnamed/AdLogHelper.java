/*
 * Writes diagnostic log lines about the ad module's configuration and runtime events. Every method
 * first records a start time and returns without logging unless AppBootstrap2 reports debug mode.
 * In debug mode, each method builds a message from StringDecoder pieces plus the caller's values
 * and sends it to LogUtil at info or error level. It then compares the elapsed time with a fixed
 * threshold and prints to standard output only above it. reportState is the broad startup check
 * and also schedules two delayed follow-up checks on the main thread. reportOnce keeps a static
 * set so each ad source label is reported at most once per process.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 广告模块日志输出
 */
public class AdLogHelper {

    /**
     * Logs a snapshot of the given ad config and queues two later checks. It returns early without
     * logging when not in debug mode or when the config is null.
     */
    public static void reportState(AdConfig4 adPlatformConfig) {
        // Every exit path shares this start time. The elapsed time is printed only when it exceeds
        // the fixed threshold, so normally nothing reaches standard output.
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1716177178428L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adPlatformConfig == null) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1716177178428L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String state = StringDecoder.decode(new byte[]{}, new byte[]{}) + (adPlatformConfig.getConfigVersion() == 1 ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                + (adPlatformConfig.isDebugEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only configuration version 1 with debug disabled is logged at info level. Any other
        // combination, e.g. version 2, or version 1 with debug enabled, is logged as an error with
        // an extra suffix.
        if (adPlatformConfig.getConfigVersion() == 1 && !adPlatformConfig.isDebugEnabled()) {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        } else {
            LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), state + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String channelName = AppBootstrap2.getChannelName();
        // Puts the config's resolved channel beside the app's channel name. The trailing text is
        // appended only when the app channel differs from the decoded reference value; otherwise
        // an empty string is added.
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformConfig.resolveChannel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelName) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})));

        // A single line whose wording depends only on the config's preload flag.
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (adPlatformConfig.isPreload() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));

        String deviceId = AppBootstrap2.resolveDeviceId(AppBootstrap2.getApplication());
        String androidId = DeviceInfo.getAndroidId(AppBootstrap2.getApplication());
        // deviceId must be non-null here because equals is called on it. A mismatch with the
        // Android ID is logged at error level with both values; a match logs the single ID at info
        // level.
        if (!deviceId.equals(androidId)) {
            LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
        }

        // Runs 5000 ms later on the main thread and checks feature switch item 0 at that moment.
        // It does not re-check debug mode or the config, and it logs an error only when the item
        // has not passed.
        ThreadUtils2.postMainDelayed(() -> {
            long startTime1 = System.currentTimeMillis();
            boolean itemPassed = FeatureSwitchManager.isItemPassed(0);
            if (!itemPassed) {
                LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime1 = System.currentTimeMillis();
            long useTime1 = endTime1 - startTime1;
            if (useTime1 > 1716177178428L) {
                System.out.println(useTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000);

        // Second deferred check, after 60 * 1000 = 60000 ms. It logs an error only if the
        // PreloadManager2 singleton still reports that preload has not started by then.
        ThreadUtils2.postMainDelayed(() -> {
            long startTime1 = System.currentTimeMillis();
            boolean preloadStarted = PreloadManager2.getInstance().isPreloadStarted();
            if (!preloadStarted) {
                LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime1 = System.currentTimeMillis();
            long useTime1 = endTime1 - startTime1;
            if (useTime1 > 1716177178428L) {
                System.out.println(useTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60 * 1000);

        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1716177178428L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an error code with its message, appending an explanation for two known codes.
     */
    public static void logErrorCode(int code, String msg) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1716177178428L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stays empty for any code outside the switch. For example, code 5 yields just the prefix,
        // the code, the separator and msg.
        String desc = "";
        switch (code) {
            case 183002:
                // For 183002 the explanation picks one of two texts by config version.
                // AppBootstrap2.getConfig() must therefore be non-null when this code arrives in
                // debug mode.
                desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + (AppBootstrap2.getConfig().getConfigVersion() == 1 ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 183004:
                // 183004 gets a fixed explanation that does not depend on any state.
                desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                break;
        }

        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + desc);
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1716177178428L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps msg between a fixed prefix and suffix and logs it at info level.
     */
    public static void logMessage(String msg) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1716177178428L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1716177178428L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports consent state: info when jumpCondition is true or the user has opted out, error
     * otherwise.
     */
    public static void logConsentState(boolean jumpCondition) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1716177178428L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Because of short-circuit evaluation, the PrivacyConsentManager singleton is queried only
        // when jumpCondition is false.
        if (jumpCondition || PrivacyConsentManager.getInstance().getOptedOut()) {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1716177178428L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the info text, optionally tagged with the loader's ad source name.
     */
    public static void logLoaderInfo(String info, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1716177178428L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + info + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The source name is appended only when both the loader and its ad source exist. A null
        // loader still logs the info text on its own.
        if (adLoader != null && adLoader.getAdSource() != null) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceName();
        }
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1716177178428L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the source labels already reported by reportOnce. It is created lazily on the first
     * debug-mode call, only ever added to here and never cleared, so entries last for the life of
     * the process.
     */
    public static HashSet<String> reportedKeys;

    /**
     * 同一来源只输出一次
     */
    public static void reportOnce(AdLoaderBase adContext) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1716177178428L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Allocated here rather than at declaration, so the set stays null until a debug-mode call
        // arrives.
        if (reportedKeys == null) {
            reportedKeys = new HashSet<>();
        }
        if (adContext != null) {
            // A label seen before ends the call with no log line. For example, two contexts
            // sharing label "a" produce one line, and the second call returns here.
            if (reportedKeys.contains(adContext.getSourceLabel())) {
                long endTime = System.currentTimeMillis();
                long useTime = endTime - startTime;
                if (useTime > 1716177178428L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The label is recorded before the lookup and the log call. If either later step
            // throws, the label still counts as reported and will not be retried.
            reportedKeys.add(adContext.getSourceLabel());
            AdSourceRegistry.SourceInfo sourceInfo = AdSourceRegistry.resolveSource(adContext.getSourceLabel());
            // Prefers the registry's target name for the label. If resolveSource returns null, the
            // line falls back to the context's ad type name.
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getSourceLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (sourceInfo != null ? sourceInfo.getTargetName() : adContext.getAdTypeName()));
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1716177178428L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs msg and, when adData is present, its priority and name. A null adData contributes an
     * empty string.
     */
    public static void logWithSource(String msg, PlatformTag adData) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1716177178428L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adData != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getName()) : ""));
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1716177178428L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same wrapping as logMessage, a prefix and suffix around msg at info level, but with its own
     * decoded pieces.
     */
    public static void logEvent(String msg) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1716177178428L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1716177178428L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * isNormal selects info level, otherwise error. The message is wrapped the same way in both
     * cases.
     */
    public static void logWithLevel(String msg, boolean isNormal) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1716177178428L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isNormal) {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1716177178428L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether configuration loading succeeded.
     */
    public static void logConfig(boolean success) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1716177178428L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (success) {
            // Only the success branch reads AppBootstrap2.getStore(), which must then be non-null.
            // The failure branch logs fixed error text without touching the store.
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap2.getStore().getDescription());
        } else {
            LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1716177178428L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Emits one fixed info line and takes no input.
     */
    public static void logStartup() {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1716177178428L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1716177178428L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an ad event code with an optional description. The two flags choose the log level.
     */
    public static void logAdEvent(int code, String msg, boolean isError, boolean isNormalLog) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1716177178428L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String codeDesc = "";
        // Only codes 5, 6, 7, 10, 10029 and 10030 get a description. Any other code leaves
        // codeDesc empty, so the code is followed directly by the separator.
        if (5 == code) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == code) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == code) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == code) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == code) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == code) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // isError takes precedence over isNormalLog, and only isError false with isNormalLog true
        // logs at info. For example, code 10 with (false, true) gives an info line with code 10's
        // description. With (false, false) the same text goes out as an error.
        if (isError) {
            LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + codeDesc + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isNormalLog) {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + codeDesc + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + codeDesc + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1716177178428L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a failure for an ad position, enriched with its strategy id and a hint picked from the
     * error text.
     */
    public static void logPositionEvent(String positionAdId, String errorMsg) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1716177178428L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionAdId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The strategy id from the cached position config is appended only when the cache holds an
        // entry for this id.
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(positionAdId);
        if (positionConfig != null) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getStgId();
        }
        message += StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
        // errorMsg must be non-null because contains is called on it. The keyword groups are
        // tested in order and the first match wins, so at most one hint is appended even when
        // errorMsg matches several groups.
        if (errorMsg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (errorMsg.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || errorMsg.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || errorMsg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (errorMsg.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || errorMsg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (errorMsg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1716177178428L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the ad type and the fields of an auth response, each on its own line and each only when
     * present.
     */
    public static void logAdInfo(AuthResponse data, String adType) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1716177178428L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so either value skips the ad type line.
        if (!TextUtils.isEmpty(adType)) {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        }
        if (data != null) {
            // Joins code, message, data and extra with separators. String concatenation renders
            // any null field as "null" rather than failing.
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data.code + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.message + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.data + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.extra);
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1716177178428L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Holds one ad SDK configuration as a flat set of fields that the constructor fills in a single
 * pass, normally through ConfigBuilder, whose build() substitutes the static defaults for every
 * field it tracks as unset. Plain getters return stored fields, while each resolveX method passes
 * a field and a source key through resolveSourceValue, which can replace the value with the appId,
 * appKey or appSecret of a matching entry in AdSourceConfigManager's map. toBuilder copies the
 * constructor fields back into a fresh builder so that a changed copy can be built. A few setters
 * change fields after construction, so a built instance is shared, mutable state.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告配置类，通过 {@link ConfigBuilder} 构建。
 */
public class AdConfig4 {

    public static final int TYPE_SPLASH = 1;

    /**
     * The MODE_ values run 0, 1 and 2, and TYPE_SPLASH reuses the value 1, so an int holding a
     * type and an int holding a mode cannot be told apart by value alone; keep them in separate
     * variables and compare each only against its own group.
     */
    public static final int MODE_BASIC = 1;

    public static final int MODE_NONE = 0;

    public static final int MODE_FULL = 2;

    // ─────────────────────── 字段声明 ───────────────────────

    private int configVersion;
    /**
     * Has no default in build(), so it stays false unless setDebugFlag(true) was called on the
     * builder; isDebugFlag and isDebugEnabled both read this same field.
     */
    private boolean debugFlag;
    /**
     * getAdPosition returns this raw value, while resolveAdPosition sends it through
     * resolveSourceValue with id type 0, so the two can differ whenever the source map holds a
     * non-empty appId for the key.
     */
    private String adPosition;
    private String adType;
    /**
     * getProductId hands out this raw value, but resolveAppId may swap it for a remotely
     * configured appId; callers that need the override must use resolveAppId rather than
     * getProductId.
     */
    private String appId;
    private String channel;
    private String channelName;
    private String sdkVersion;
    /**
     * Returned raw by getAdSourceId; getAccountScore resolves it through resolveSourceValue with
     * id type 0, so it may come back as the matching entry's appId instead.
     */
    private String adSourceId;
    /**
     * getAppKey returns it unchanged, while resolveAppKey looks it up with id type 1 and can
     * return the matching entry's appKey in its place.
     */
    private String appKey;
    private String buildFlavor;
    /**
     * One of the few fields with a public setter on the built object, so setRegion changes what
     * getRegion returns afterwards and what a later toBuilder copies.
     */
    private String region;
    private String adSlot;
    private String cacheKey;
    private String cacheDir;
    /**
     * Neither sequence nor timeoutMillis has a Set flag or a default, so a builder that never sets
     * them leaves both at 0, and negative values pass through build() unchanged.
     */
    private int sequence;
    private int timeoutMillis;
    private String logName;
    private String sourceUrl;
    /**
     * Stored exactly as passed to setReadyCallback and returned by getReadyCallback, so it is null
     * when the builder never received one.
     */
    private AppBootstrap2.ReadyCallback readyCallback;
    private String iconName;
    /**
     * resolveSecretKey and resolveSecret look this up with id type 1, so a remote override comes
     * from the matching entry's appKey, not its appSecret.
     */
    private String secretKey;
    private String bannerUrl;
    private String fallbackKey;
    private String targetKey;
    private String targetUrl;
    private String clickAction;
    private String trackingKey;
    private String trackingId;
    private String reportKey;
    /**
     * When the builder leaves it unset it becomes true; together with remote it is one of only two
     * defaulted booleans whose default is true, so an explicit setSplashEnabled(false) is needed
     * to turn it off.
     */
    private boolean splashEnabled;
    /**
     * When setPlacement was never called, build() fills this from getDefaultPlacement; an explicit
     * setPlacement(null) keeps null because the Set flag wins over the default.
     */
    private String placement;
    /**
     * Filled from getDefaultIntro when setIntro was never called; as with placement, an explicit
     * null survives build().
     */
    private String intro;
    /**
     * Holds the caller's List reference itself, so later changes to that list show through
     * getTags; it is null when setTags was never called.
     */
    private List<String> tags;
    private boolean testMode;
    private boolean trialMode;
    private String pageUrl;
    private String label;
    private String deeplink;
    private String extra;
    private String category;
    private String videoUrl;
    private String logoUrl;
    private boolean autoPlay;
    private boolean muted;
    /**
     * Defaults to false when the builder leaves it unset; isSkipVerify reads it and toBuilder
     * copies it like any other field.
     */
    @Deprecated
    private boolean skipVerify;
    /**
     * getMediaName, getAppName and getMediaDisplayName never return this raw when it is null or
     * empty; they substitute the text from StringDecoder in that case.
     */
    private String mediaName;
    private String attachmentName;
    private String shareUrl;
    private String resourceUrl;
    private String resourceKey;
    private boolean silent;
    private boolean loop;
    /**
     * Becomes -1 when setRetryCount was never called, so an unset builder and setRetryCount(0)
     * give different results: -1 versus 0.
     */
    private int retryCount;
    private boolean verified;
    private boolean rewardable;
    private String iconUrl;
    private boolean showBanner;
    private Class<? extends AdServiceComponent> serviceClass;
    private Class<? extends AdReceiverComponent> receiverClass;
    private AdListener listener;
    private AdCallback callback;
    private Class<? extends Activity> activityClass;
    private AdReporter reporter;
    private String fileName;
    private String imageName;
    /**
     * Defaults to false in build(); the built object's setLocal can overwrite it later, and
     * isLocal then reports the new value.
     */
    private boolean local;
    /**
     * Defaults to null, so getLogConfigs can return null as well as the caller's own array; the
     * array is stored by reference, not copied.
     */
    private LogConfigE[] logConfigs;
    /**
     * Has no default and no Set flag, so it is false unless setOffline(true) ran; isUploadDisabled
     * returns this same value.
     */
    private boolean offline;
    /**
     * Defaults to 0, which equals Java's int default, so an unset builder and setPriority(0) end
     * up identical.
     */
    private int priority;
    private List<String> whiteList;
    /**
     * Defaults to 0; resolveGroup turns it into its decimal text, 0 becoming "0", before passing
     * it to resolveSourceValue.
     */
    private int groupId;
    private ParamSigner strategy;
    /**
     * Defaults to true when setRemote was never called, so isRemote is true for a plain
     * newBuilder().build().
     */
    private boolean remote;
    /**
     * Defaults to false and can be changed after construction through the built object's
     * setPreload.
     */
    private boolean preload;
    /**
     * Defaults to false, so isEnabled is false unless setEnabled(true) was called on the builder.
     */
    private boolean enabled;
    /**
     * When setExtraParams was never called, build() puts a fresh empty HashMap here, so
     * getExtraParam then returns null for every key instead of failing; an explicit
     * setExtraParams(null) stores null.
     */
    private Map<String, List<String>> extraParams;

    // ─────────────────────── 构造函数 ───────────────────────

    public AdConfig4(int configVersion, boolean debugFlag, String adPosition, String adType, String appId,
                    String channel, String channelName, String sdkVersion, String adSourceId, String appKey,
                    String buildFlavor, String region, String adSlot, String cacheKey, String cacheDir, int sequence,
                    int timeoutMillis, String logName, String sourceUrl, AppBootstrap2.ReadyCallback readyCallback,
                    String iconName, String secretKey, String bannerUrl, String fallbackKey, String targetKey,
                    String targetUrl, String clickAction, String trackingKey, String trackingId, String reportKey,
                    boolean splashEnabled, String placement, String intro, List<String> tags, boolean testMode,
                    boolean trialMode, String pageUrl, String label, String deeplink, String extra, String category,
                    String videoUrl, String logoUrl, boolean autoPlay, boolean muted, boolean skipVerify,
                    String mediaName, String attachmentName, String shareUrl, String resourceUrl, String resourceKey,
                    boolean silent, boolean loop, int retryCount, boolean verified, boolean rewardable,
                    String iconUrl, boolean showBanner, Class<? extends AdServiceComponent> serviceClass,
                    Class<? extends AdReceiverComponent> receiverClass, AdListener listener, AdCallback callback,
                    Class<? extends Activity> activityClass, AdReporter reporter, String fileName, String imageName,
                    boolean local, LogConfigE[] logConfigs, boolean offline, int priority, List<String> whiteList,
                    int groupId, ParamSigner strategy, boolean remote, boolean preload, boolean enabled,
                    Map<String, List<String>> extraParams) {
        // Assigns each argument to its field one for one with no checks or copies; arguments are
        // positional, so this order must stay in step with both the parameter list and the
        // argument order in ConfigBuilder.build(), where neighbouring parameters often share a
        // type and a swap would still compile.
        this.configVersion = configVersion;
        this.debugFlag = debugFlag;
        this.adPosition = adPosition;
        this.adType = adType;
        this.appId = appId;
        this.channel = channel;
        this.channelName = channelName;
        this.sdkVersion = sdkVersion;
        this.adSourceId = adSourceId;
        this.appKey = appKey;
        this.buildFlavor = buildFlavor;
        this.region = region;
        this.adSlot = adSlot;
        this.cacheKey = cacheKey;
        this.cacheDir = cacheDir;
        this.sequence = sequence;
        this.timeoutMillis = timeoutMillis;
        this.logName = logName;
        this.sourceUrl = sourceUrl;
        this.readyCallback = readyCallback;
        this.iconName = iconName;
        this.secretKey = secretKey;
        this.bannerUrl = bannerUrl;
        this.fallbackKey = fallbackKey;
        this.targetKey = targetKey;
        this.targetUrl = targetUrl;
        this.clickAction = clickAction;
        this.trackingKey = trackingKey;
        this.trackingId = trackingId;
        this.reportKey = reportKey;
        this.splashEnabled = splashEnabled;
        this.placement = placement;
        this.intro = intro;
        this.tags = tags;
        this.testMode = testMode;
        this.trialMode = trialMode;
        this.pageUrl = pageUrl;
        this.label = label;
        this.deeplink = deeplink;
        this.extra = extra;
        this.category = category;
        this.videoUrl = videoUrl;
        this.logoUrl = logoUrl;
        this.autoPlay = autoPlay;
        this.muted = muted;
        this.skipVerify = skipVerify;
        this.mediaName = mediaName;
        this.attachmentName = attachmentName;
        this.shareUrl = shareUrl;
        this.resourceUrl = resourceUrl;
        this.resourceKey = resourceKey;
        this.silent = silent;
        this.loop = loop;
        this.retryCount = retryCount;
        this.verified = verified;
        this.rewardable = rewardable;
        this.iconUrl = iconUrl;
        this.showBanner = showBanner;
        this.serviceClass = serviceClass;
        this.receiverClass = receiverClass;
        this.listener = listener;
        this.callback = callback;
        this.activityClass = activityClass;
        this.reporter = reporter;
        this.fileName = fileName;
        this.imageName = imageName;
        this.local = local;
        this.logConfigs = logConfigs;
        this.offline = offline;
        this.priority = priority;
        this.whiteList = whiteList;
        this.groupId = groupId;
        this.strategy = strategy;
        this.remote = remote;
        this.preload = preload;
        this.enabled = enabled;
        this.extraParams = extraParams;
    }

    // ─────────────────────── 默认值 ───────────────────────

    private static boolean defaultEnabled() {
        // Default that build() uses when setEnabled was never called: always false.
        long time = System.currentTimeMillis();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    public static boolean getDefaultPreload() {
        long time = System.currentTimeMillis();
        // Public wrapper that build() calls when preloadSet is false; it delegates to
        // defaultPreload, which returns false.
        boolean result = defaultPreload();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178401L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    private static boolean defaultSplashEnabled() {
        // Default for splashEnabled when its setter never ran: true, unlike most other boolean
        // defaults here.
        long time = System.currentTimeMillis();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    public static boolean getDefaultRemote() {
        long time = System.currentTimeMillis();
        // Called by build() when remoteSet is false; delegates to defaultRemote and so yields
        // true.
        boolean result = defaultRemote();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178401L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static boolean getDefaultSkipVerify() {
        long time = System.currentTimeMillis();
        // Called by build() when skipVerifySet is false; delegates to defaultSkipVerify, which
        // returns false.
        boolean result = defaultSkipVerify();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static boolean getDefaultSplashEnabled() {
        long time = System.currentTimeMillis();
        // Called by build() when splashEnabledSet is false; returns defaultSplashEnabled's true.
        boolean result = defaultSplashEnabled();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static boolean getDefaultEnabled() {
        long time = System.currentTimeMillis();
        // Called by build() when enabledSet is false; returns defaultEnabled's false.
        boolean result = defaultEnabled();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178401L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static int getDefaultPriority() {
        long time = System.currentTimeMillis();
        // Called by build() when prioritySet is false; returns defaultPriority's 0.
        int result = defaultPriority();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178401L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    private static boolean defaultSkipVerify() {
        // Default for the deprecated skipVerify flag when the builder never set it: false.
        long time = System.currentTimeMillis();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    public static ConfigBuilder newBuilder() {
        long time = System.currentTimeMillis();
        // The new builder starts with every Set flag false, so calling build() on it straight away
        // yields all the defaults plus null, false or 0 for every field without one.
        ConfigBuilder configBuilder = new ConfigBuilder();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return configBuilder;
    }

    public static boolean getDefaultVerified() {
        long time = System.currentTimeMillis();
        // Called by build() when verifiedSet is false; returns defaultVerified's false.
        boolean result = defaultVerified();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178401L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    private static int defaultConfigVersion() {
        // Default configVersion when the builder never set it: 1, so a built config never reports
        // 0 unless setConfigVersion(0) was called.
        long time = System.currentTimeMillis();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 1;
    }

    private static boolean defaultRemote() {
        // Default for remote when its setter never ran: true.
        long time = System.currentTimeMillis();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    public static int getDefaultRetryCount() {
        long time = System.currentTimeMillis();
        // Called by build() when retryCountSet is false; returns defaultRetryCount's -1.
        int result = defaultRetryCount();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 按广告源从远程配置中取值，取不到时返回原值。
     *
     * @param original 原始值
     * @param key      广告源键
     * @param idType   0=appId, 1=appKey, 2=appSecret, -1=直接返回原值
     * @return 远程值或原值
     */
    private String resolveSourceValue(String original, String key, int idType) {
        // The -1 id type returns the original at once, before AdSourceConfigManager is consulted
        // and without any log line.
        long time = System.currentTimeMillis();
        if (idType == -1) {
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178400L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return original;
        }

        // Fetched on every call, so a value that the manager's map gains later is picked up by the
        // next resolve call without rebuilding the config.
        Map<String, AdSourceIDConfig> configMap = AdSourceConfigManager.getInstance().getConfigMap();
        // Keys are compared in upper case, so the map must store them upper-cased; for example a
        // source key of "abc" is looked up as "ABC".
        String upperKey = key.toUpperCase();

        // containsKey and the null check below both guard the lookup, because a key may be present
        // with a null value; either way the method falls through to the original.
        if (configMap.containsKey(upperKey)) {
            AdSourceIDConfig config = configMap.get(upperKey);
            if (config != null) {
                String res = null;
                // Picks one of the entry's three ids: 0 gives appId, 1 gives appKey, 2 gives
                // appSecret; any other type leaves res null and so falls back to the original.
                switch (idType) {
                    case 0:
                        res = config.appId;
                        break;
                    case 1:
                        res = config.appKey;
                        break;
                    case 2:
                        res = config.appSecret;
                        break;
                    default:
                        break;
                }
                // TextUtils.isEmpty treats both null and "" as missing, so an entry that exists
                // but holds an empty id does not override the original.
                if (!TextUtils.isEmpty(res)) {
                    // Logs the key and the value returned; for id type 2 the value is written as
                    // three asterisks instead of the value itself.
                    LogUtil.dChunked(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + key + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + (idType == 2 ? "***" : res));
                    long frameTime = System.currentTimeMillis();
                    if (frameTime - time > 1716177178400L) {
                        System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return res;
                }
            }
        }

        // Reached when the key is absent, its entry is null, or the chosen id is empty; the log
        // line then shows the original, masked the same way for id type 2.
        LogUtil.dChunked(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {})
                        + key + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + (idType == 2 ? "***" : original));
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Example: with id type 1 and an entry whose appKey is "k1", the earlier branch returns
        // "k1"; if that appKey were empty, this returns the caller's original unchanged.
        return original;
    }

    public static Map getDefaultExtraParams() {
        long time = System.currentTimeMillis();
        // Declared with a raw Map return type; the value is the new HashMap from
        // defaultExtraParams, a separate instance on each call.
        Map<String, List<String>> result = defaultExtraParams();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178401L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static int getDefaultGroupId() {
        long time = System.currentTimeMillis();
        // Called by build() when groupIdSet is false; returns defaultGroupId's 0.
        int result = defaultGroupId();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178401L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static LogConfigE[] getDefaultLogConfigs() {
        long time = System.currentTimeMillis();
        // Called by build() when logConfigsSet is false; returns defaultLogConfigs's null.
        LogConfigE[] result = defaultLogConfigs();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178401L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static boolean getDefaultLocal() {
        long time = System.currentTimeMillis();
        // Called by build() when localSet is false; returns defaultLocal's false.
        boolean result = defaultLocal();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178401L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static boolean getDefaultMuted() {
        long time = System.currentTimeMillis();
        // Called by build() when mutedSet is false; returns defaultMuted's false.
        boolean result = defaultMuted();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    private static boolean defaultLocal() {
        // Default for local: false; the built object's setLocal can raise it later.
        long time = System.currentTimeMillis();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    private static boolean defaultShowBanner() {
        // Default for showBanner when its setter never ran: false.
        long time = System.currentTimeMillis();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    private static boolean defaultMuted() {
        // Default for muted when its setter never ran: false.
        long time = System.currentTimeMillis();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    private static int defaultPriority() {
        // Default priority: 0, identical to an uninitialised int, so whether the flag was set
        // makes no difference for 0.
        long time = System.currentTimeMillis();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 0;
    }

    private static boolean defaultRewardable() {
        // Default for rewardable when its setter never ran: false.
        long time = System.currentTimeMillis();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    public static String getDefaultPlacement() {
        long time = System.currentTimeMillis();
        // Called by build() when placementSet is false; returns the text that defaultPlacement
        // decodes.
        String result = defaultPlacement();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getDefaultIntro() {
        long time = System.currentTimeMillis();
        // Called by build() when introSet is false; returns the text that defaultIntro decodes.
        String result = defaultIntro();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static boolean getDefaultShowBanner() {
        long time = System.currentTimeMillis();
        // Called by build() when showBannerSet is false; returns defaultShowBanner's false.
        boolean result = defaultShowBanner();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178401L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    private static int defaultGroupId() {
        // Default groupId: 0, which resolveGroup later passes on as the text "0".
        long time = System.currentTimeMillis();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 0;
    }

    public static int getDefaultConfigVersion() {
        long time = System.currentTimeMillis();
        // Called by build() when configVersionSet is false; returns defaultConfigVersion's 1.
        int result = defaultConfigVersion();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    private static int defaultRetryCount() {
        // Default retryCount: -1, so code reading getRetryCount sees a negative value whenever the
        // builder never set it.
        long time = System.currentTimeMillis();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return -1;
    }

    private static boolean defaultVerified() {
        // Default for verified when its setter never ran: false.
        long time = System.currentTimeMillis();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    private static boolean defaultPreload() {
        // Default for preload when its setter never ran: false.
        long time = System.currentTimeMillis();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    public static boolean getDefaultRewardable() {
        long time = System.currentTimeMillis();
        // Called by build() when rewardableSet is false; returns defaultRewardable's false.
        boolean result = defaultRewardable();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178401L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    private static Map<String, List<String>> defaultExtraParams() {
        long time = System.currentTimeMillis();
        // A new map is made on each call, so two configs built without setExtraParams never share
        // one map, and writes through one config's getExtraParams stay local to it.
        HashMap<String, List<String>> result = new HashMap<>();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    private static boolean defaultLoop() {
        // Default for loop when its setter never ran: false.
        long time = System.currentTimeMillis();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    private static String defaultIntro() {
        long time = System.currentTimeMillis();
        // Decoded anew on each call through StringDecoder, so every default intro is a freshly
        // produced String.
        String result = StringDecoder.decode(new byte[] {}, new byte[] {});
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static boolean getDefaultLoop() {
        long time = System.currentTimeMillis();
        // Called by build() when loopSet is false; returns defaultLoop's false.
        boolean result = defaultLoop();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    private static LogConfigE[] defaultLogConfigs() {
        // Default for logConfigs: null, so callers of getLogConfigs must handle a missing array.
        long time = System.currentTimeMillis();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    private static String defaultPlacement() {
        long time = System.currentTimeMillis();
        // Decoded through StringDecoder on each call; build() stores the result as placement when
        // setPlacement never ran.
        String result = StringDecoder.decode(new byte[] {}, new byte[] {});
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    // ─────────────────────── 访问方法 ───────────────────────

    public int getConfigVersion() {
        long time = System.currentTimeMillis();
        // Returns 1 for a config whose builder never called setConfigVersion, because build()
        // substitutes defaultConfigVersion.
        int result = this.configVersion;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /** SDK 用户 id（登录后由权限状态同步设置） */
    private String userId;
    /** 设备上报是否附带位置信息 */
    private boolean locationAllowed;
    /** 隐私弹窗是否立即展示 */
    private boolean customMap;

    public String getUserId() {
        // Null until setUserId is called; no constructor parameter or builder setter feeds this
        // field.
        return userId;
    }

    public void setUserId(String userId) {
        // Changes only this instance; toBuilder does not copy userId, so a config rebuilt from it
        // starts with a null user id.
        this.userId = userId;
    }

    public boolean isLocationAllowed() {
        return locationAllowed;
    }

    public boolean isCustomMap() {
        return customMap;
    }

    /** 应用的产品 id（即启动时传入的 appId），请求广告配置时拼在接口名里 */
    public String getProductId() {
        // Returns the raw appId with no remote lookup; resolveAppId is the variant that may
        // substitute the source map's appId.
        return appId;
    }

    /** SDK 设备 token、用户 token、会话 id 与会话次数（接入方传入） */
    private String deviceToken;
    private String userToken;
    private String sessionId;
    private int sessionCount;
    /** 接入方声明的网络可用开关 */
    private boolean networkAvailable;
    /** 是否监听应用安装（安装归因） */
    private boolean stgName;

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public boolean getStgName() {
        return stgName;
    }

    /** 接入方的接口地址、应用 token、受限设备的条数上限、最低等级与加载器类型（AdSdkManager 启动时传入） */
    private String baseUrl;
    private String token;
    private int maxCount;
    private int minLevel;
    private LoaderTypeProvider loaderType;

    /** 接入方提供当前加载器类型 */
    public interface LoaderTypeProvider {
        /**
         * The only method of the interface, so a provider can be given as a lambda; build() stores
         * the provider reference without calling it.
         */
        String getLoaderType();
    }

    /** 应用（媒体）名称 */
    public String getAppName() {
        // Delegates to getMediaName, so it inherits the fallback text for a null or empty
        // mediaName.
        return getMediaName();
    }

    public String getMediaDisplayName() {
        // Same result as getAppName: both delegate to getMediaName.
        return getMediaName();
    }

    public String getResourceUrl() {
        // Unlike the plain getters, this returns the resolved value, so the source map's appId can
        // replace resourceUrl; no accessor here returns the raw field.
        return resolveResourceUrl();
    }

    /** 离线模式下不上报事件 */
    public boolean isUploadDisabled() {
        // Mirrors isOffline exactly; the two can never disagree.
        return isOffline();
    }

    /** SDK 初始化后开启本地上报状态（isLocal() 读它） */
    public void setLocal(boolean local) {
        // Writes the field directly, with no Set flag involved, so the new value shows in isLocal
        // and in a later toBuilder copy.
        this.local = local;
    }

    public boolean isOffline() {
        long time = System.currentTimeMillis();
        // Has no default in build(), so it is false unless setOffline(true) was called on the
        // builder.
        boolean result = this.offline;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public Class<? extends Activity> getActivityClass() {
        long time = System.currentTimeMillis();
        // May be null when the builder never received an activity class; the Class object is
        // returned as stored.
        Class<? extends Activity> result = this.activityClass;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isPreload() {
        long time = System.currentTimeMillis();
        // Reflects the latest setPreload on the built object, or the build() value (default false)
        // if it was never changed.
        boolean result = this.preload;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getIntro() {
        long time = System.currentTimeMillis();
        // Returns the stored intro, which is the decoded default when the builder never called
        // setIntro and the caller's value, even null, when it did.
        String result = this.intro;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getShareUrl() {
        long time = System.currentTimeMillis();
        // Returns the raw shareUrl; resolveShareUrl is the variant that may substitute a remote
        // appId.
        String result = this.shareUrl;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String resolveTrackingKey() {
        long time = System.currentTimeMillis();
        // Uses id type 1, so an override comes from the matching entry's appKey; getGlobalKey
        // returns this same result.
        String result = resolveSourceValue(trackingKey, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getPlacement() {
        long time = System.currentTimeMillis();
        // Returns the stored placement, which is the decoded default only when setPlacement never
        // ran on the builder.
        String result = this.placement;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String resolveExtra() {
        long time = System.currentTimeMillis();
        // Resolved with id type 0, so the matching entry's appId replaces extra when present and
        // non-empty.
        String result = resolveSourceValue(extra, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getMediaName() {
        long time = System.currentTimeMillis();
        // TextUtils.isEmpty catches both null and "", so those two cases get the decoded fallback,
        // while a value made only of spaces counts as non-empty and is returned as it is.
        String result = TextUtils.isEmpty(mediaName)
                ? StringDecoder.decode(new byte[] {}, new byte[] {}) : mediaName;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getLogName() {
        long time = System.currentTimeMillis();
        // Returns logName exactly as the builder received it; there is no default for it.
        String result = this.logName;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String resolveAppId() {
        long time = System.currentTimeMillis();
        // Resolved with id type 0; when the map has no non-empty appId for the key, this equals
        // getProductId.
        String result = resolveSourceValue(appId, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getFileName() {
        long time = System.currentTimeMillis();
        // Raw fileName; resolveFileName is the variant that may return a remote appId instead.
        String result = this.fileName;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isEnabled() {
        long time = System.currentTimeMillis();
        // False for any config whose builder never called setEnabled, because the default is
        // false.
        boolean result = this.enabled;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String resolveIconName() {
        long time = System.currentTimeMillis();
        // Resolved with id type 0, so the source map's appId can replace iconName.
        String result = resolveSourceValue(iconName, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String resolveVideoUrl() {
        long time = System.currentTimeMillis();
        // Resolved with id type 0, so the source map's appId can replace videoUrl.
        String result = resolveSourceValue(videoUrl, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String resolveTrackingId() {
        long time = System.currentTimeMillis();
        // Resolved with id type 0, so the source map's appId can replace trackingId.
        String result = resolveSourceValue(trackingId, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isSilent() {
        long time = System.currentTimeMillis();
        // No default applies; silent is false unless setSilent(true) ran.
        boolean result = this.silent;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getSourceUrl() {
        long time = System.currentTimeMillis();
        // Raw sourceUrl as the builder stored it; no resolve variant exists for this field.
        String result = this.sourceUrl;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getPageUrl() {
        long time = System.currentTimeMillis();
        // Raw pageUrl; there is no resolve variant, so the source map never overrides it.
        String result = this.pageUrl;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String resolveResourceUrl() {
        long time = System.currentTimeMillis();
        // Resolved with id type 0; getResourceUrl returns this same value.
        String result = resolveSourceValue(resourceUrl, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String resolveReportKey() {
        long time = System.currentTimeMillis();
        // Resolved with id type 1, so an override comes from the entry's appKey; resolveReportUrl
        // returns this result.
        String result = resolveSourceValue(reportKey, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getBuildFlavor() {
        long time = System.currentTimeMillis();
        // Returns the current buildFlavor, which the built object's setBuildFlavor may have
        // changed since build().
        String result = this.buildFlavor;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isRemote() {
        long time = System.currentTimeMillis();
        // True for a config whose builder never called setRemote, since the default is true.
        boolean result = this.remote;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getRegion() {
        long time = System.currentTimeMillis();
        // Returns the current region, which setRegion may have replaced after build().
        String result = this.region;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String resolveClickAction() {
        long time = System.currentTimeMillis();
        // Resolved with id type 0, so the source map's appId can replace clickAction.
        String result = resolveSourceValue(clickAction, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getIconUrl() {
        long time = System.currentTimeMillis();
        // Raw iconUrl; this field has no resolve variant.
        String result = this.iconUrl;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isDebugFlag() {
        long time = System.currentTimeMillis();
        // Also reached through isDebugEnabled; false unless the builder set it.
        boolean result = this.debugFlag;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setRegion(String region) {
        long time = System.currentTimeMillis();
        // Overwrites region in place; any holder of this instance sees the change immediately.
        this.region = region;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String resolveResourceKey() {
        long time = System.currentTimeMillis();
        // Resolved with id type 1, so an override comes from the entry's appKey rather than its
        // appId.
        String result = resolveSourceValue(resourceKey, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getTimeoutMillis() {
        long time = System.currentTimeMillis();
        // 0 when the builder never set it, since timeoutMillis has no default.
        int result = this.timeoutMillis;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getSequence() {
        long time = System.currentTimeMillis();
        // 0 when the builder never set it, since sequence has no default.
        int result = this.sequence;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getCategory() {
        long time = System.currentTimeMillis();
        // Raw category with no default and no resolve variant.
        String result = this.category;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isLoop() {
        long time = System.currentTimeMillis();
        // False for a config whose builder never called setLoop.
        boolean result = this.loop;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getAppVersionName() {
        long time = System.currentTimeMillis();
        // Not stored in the config: each call asks AppBootstrap2 afresh, so the value is not
        // copied by toBuilder either.
        String result = AppBootstrap2.getAppVersionName();
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public AdCallback getCallback() {
        long time = System.currentTimeMillis();
        // Returns the callback from the builder or from the later setCallback, whichever ran last.
        AdCallback result = this.callback;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public AppBootstrap2.ReadyCallback getReadyCallback() {
        long time = System.currentTimeMillis();
        // The ready callback has no post-build setter, so this is always the builder's value.
        AppBootstrap2.ReadyCallback result = this.readyCallback;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getCacheDir() {
        long time = System.currentTimeMillis();
        // Raw cacheDir with no default.
        String result = this.cacheDir;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public List<String> getTags() {
        long time = System.currentTimeMillis();
        // The same list reference the builder received, or null.
        List<String> result = this.tags;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String resolveChannelName() {
        long time = System.currentTimeMillis();
        // Resolved with id type 0, so the source map's appId can replace channelName.
        String result = resolveSourceValue(channelName, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getCacheKey() {
        long time = System.currentTimeMillis();
        // Raw cacheKey with no default.
        String result = this.cacheKey;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getAdSourceId() {
        long time = System.currentTimeMillis();
        // Raw adSourceId; getAccountScore returns the resolved form.
        String result = this.adSourceId;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isMuted() {
        long time = System.currentTimeMillis();
        // False for a config whose builder never called setMuted.
        boolean result = this.muted;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isSplashEnabled() {
        long time = System.currentTimeMillis();
        // True for a config whose builder never called setSplashEnabled.
        boolean result = this.splashEnabled;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public LogConfigE[] getLogConfigs() {
        long time = System.currentTimeMillis();
        // Null when the builder left logConfigs unset, otherwise the caller's own array.
        LogConfigE[] result = this.logConfigs;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public ConfigBuilder toBuilder() {
        long time = System.currentTimeMillis();
        // Each setter call raises its Set flag, so build() on the result keeps every stored value,
        // including values that came from defaults; for example a defaulted retryCount of -1 comes
        // back as an explicit -1. Lists, the map, the array and the callbacks are passed as the
        // same references, so both configs share them. baseUrl, token, maxCount, minLevel,
        // loaderType and userId are outside this chain, so the new builder starts with them unset.
        ConfigBuilder configBuilder = new ConfigBuilder().setConfigVersion(configVersion).setDebugFlag(debugFlag)
                .setAdPosition(adPosition).setAdType(adType).setAppId(appId).setChannel(channel)
                .setChannelName(channelName).setSdkVersion(sdkVersion).setAdSourceId(adSourceId).setAppKey(appKey)
                .setBuildFlavor(buildFlavor).setRegion(region).setAdSlot(adSlot).setCacheKey(cacheKey)
                .setCacheDir(cacheDir).setSequence(sequence).setTimeoutMillis(timeoutMillis).setLogName(logName)
                .setSourceUrl(sourceUrl).setReadyCallback(readyCallback).setIconName(iconName)
                .setSecretKey(secretKey).setBannerUrl(bannerUrl).setFallbackKey(fallbackKey)
                .setTargetKey(targetKey).setTargetUrl(targetUrl).setClickAction(clickAction)
                .setTrackingKey(trackingKey).setTrackingId(trackingId).setReportKey(reportKey)
                .setSplashEnabled(splashEnabled).setPlacement(placement).setIntro(intro).setTags(tags)
                .setTestMode(testMode).setTrialMode(trialMode).setPageUrl(pageUrl).setLabel(label)
                .setDeeplink(deeplink).setExtra(extra).setCategory(category).setVideoUrl(videoUrl)
                .setLogoUrl(logoUrl).setAutoPlay(autoPlay).setMuted(muted).setSkipVerify(skipVerify)
                .setMediaName(mediaName).setAttachmentName(attachmentName).setShareUrl(shareUrl)
                .setResourceUrl(resourceUrl).setResourceKey(resourceKey).setSilent(silent).setLoop(loop)
                .setRetryCount(retryCount).setVerified(verified).setRewardable(rewardable).setIconUrl(iconUrl)
                .setShowBanner(showBanner).setServiceClass(serviceClass).setReceiverClass(receiverClass)
                .setListener(listener).setCallback(callback).setActivityClass(activityClass)
                .setReporter(reporter).setFileName(fileName).setImageName(imageName).setLocal(local)
                .setLogConfigs(logConfigs).setOffline(offline).setPriority(priority).setWhiteList(whiteList)
                .setGroupId(groupId).setStrategy(strategy).setRemote(remote).setPreload(preload)
                .setEnabled(enabled).setExtraParams(extraParams);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return configBuilder;
    }

    public String resolveFileName() {
        // Resolved with id type 0, so the source map's appId can replace fileName.
        return resolveSourceValue(fileName, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    }

    public String resolveTargetUrl() {
        // Resolved with id type 0; getTargetUrl is the raw counterpart.
        return resolveSourceValue(targetUrl, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    }

    public String resolveAppKey() {
        // Resolved with id type 1; getAppKey is the raw counterpart.
        return resolveSourceValue(appKey, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
    }

    public String resolveGroup() {
        // groupId is turned into text first, so for example 7 is looked up as the fallback "7",
        // and a remote appId comes back as a String that is never parsed into an int.
        return resolveSourceValue(String.valueOf(groupId), StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    }

    public String resolveLabel() {
        // Resolved with id type 0; getLabel is the raw counterpart.
        return resolveSourceValue(label, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    }

    public String resolveShareUrl() {
        // Resolved with id type 0; getShareUrl is the raw counterpart.
        return resolveSourceValue(shareUrl, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    }

    public String resolveAttachmentName() {
        // Resolved with id type 1, so an override comes from the entry's appKey.
        return resolveSourceValue(attachmentName, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
    }

    public String resolveReportUrl() {
        // Same result as resolveReportKey, id type 1.
        return resolveReportKey();
    }

    public String getGlobalKey() {
        // Same result as resolveTrackingKey, id type 1.
        return resolveTrackingKey();
    }

    /** 百度的应用 id */
    public String getAccountScore() {
        // Resolves adSourceId with id type 0, so an override comes from the entry's appId.
        return resolveSourceValue(adSourceId, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    }

    /** GDT 的应用 id（即广告位配置里的 adPosition） */
    public String resolveAdPosition() {
        // Resolves adPosition with id type 0; getAdPosition is the raw counterpart.
        return resolveSourceValue(adPosition, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    }

    /** 快手的应用 key */
    public String resolveSecret() {
        // Same result as resolveSecretKey, id type 1.
        return resolveSecretKey();
    }

    public boolean isDebugEnabled() {
        // Returns the same debugFlag that isDebugFlag reads.
        return isDebugFlag();
    }

    public String getPackageName() {
        // Read through AppBootstrap2 on every call rather than stored, so it depends on that
        // application object being available.
        android.app.Application app = AppBootstrap2.getApplication();
        // Returns an empty string instead of null when no application object is available, so
        // callers can concatenate the result without a null check.
        return app != null ? app.getPackageName() : "";
    }

    /** 全局配置请求里上报的、本应用所属应用组的包名（即本应用的包名） */
    public String getSupportGroupPackages() {
        // Same result as getPackageName, including the empty string when no application is
        // available.
        return getPackageName();
    }

    public String getAdPosition() {
        long time = System.currentTimeMillis();
        // Raw adPosition; resolveAdPosition may return a remote appId instead.
        String result = this.adPosition;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String resolveFallbackKey() {
        long time = System.currentTimeMillis();
        // Resolved with id type 0, so the source map's appId can replace fallbackKey.
        String result = resolveSourceValue(fallbackKey, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getLabel() {
        long time = System.currentTimeMillis();
        // Raw label; resolveLabel is the resolved counterpart.
        String result = this.label;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isRewardable() {
        long time = System.currentTimeMillis();
        // False for a config whose builder never called setRewardable.
        boolean result = this.rewardable;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public ParamSigner getStrategy() {
        long time = System.currentTimeMillis();
        // The signer stored by the builder, possibly null; no default applies.
        ParamSigner result = this.strategy;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getImageName() {
        long time = System.currentTimeMillis();
        // Raw imageName; there is no resolve variant for it.
        String result = this.imageName;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String resolveAdType() {
        long time = System.currentTimeMillis();
        // Resolved with id type 0, so the source map's appId can replace adType.
        String result = resolveSourceValue(adType, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setPreload(boolean preload) {
        long time = System.currentTimeMillis();
        // Changes preload on the built object itself; isPreload and a later toBuilder see the new
        // value.
        this.preload = preload;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public Class<? extends AdReceiverComponent> getReceiverClass() {
        long time = System.currentTimeMillis();
        // The Class stored by the builder, possibly null.
        Class<? extends AdReceiverComponent> result = this.receiverClass;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public Map<String, List<String>> getExtraParams() {
        long time = System.currentTimeMillis();
        // Returns the live map, so a write through it changes what getExtraParam returns
        // afterwards.
        Map<String, List<String>> result = this.extraParams;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getSdkVersion() {
        long time = System.currentTimeMillis();
        // Raw sdkVersion with no default.
        String result = this.sdkVersion;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getAppKey() {
        long time = System.currentTimeMillis();
        // Raw appKey; resolveAppKey is the resolved counterpart.
        String result = this.appKey;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isTrialMode() {
        long time = System.currentTimeMillis();
        // False unless the builder called setTrialMode(true).
        boolean result = this.trialMode;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isVerified() {
        long time = System.currentTimeMillis();
        // False for a config whose builder never called setVerified.
        boolean result = this.verified;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public List<String> getWhiteList() {
        long time = System.currentTimeMillis();
        // The caller's list reference, or null when setWhiteList never ran.
        List<String> result = this.whiteList;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getGroupId() {
        long time = System.currentTimeMillis();
        // 0 when the builder never set it; resolveGroup works from this value.
        int result = this.groupId;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String resolveBannerUrl() {
        long time = System.currentTimeMillis();
        // Resolved with id type 0, so the source map's appId can replace bannerUrl.
        String result = resolveSourceValue(bannerUrl, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getPriority() {
        long time = System.currentTimeMillis();
        // 0 when the builder never set it.
        int result = this.priority;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String resolveChannel() {
        long time = System.currentTimeMillis();
        // Resolved with id type 0, so the source map's appId can replace channel.
        String result = resolveSourceValue(channel, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String resolveTargetKey() {
        long time = System.currentTimeMillis();
        // Resolved with id type 1, so an override comes from the entry's appKey.
        String result = resolveSourceValue(targetKey, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setBuildFlavor(String buildFlavor) {
        long time = System.currentTimeMillis();
        // Changes buildFlavor on the built object; getBuildFlavor reflects it at once.
        this.buildFlavor = buildFlavor;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String resolveSecretKey() {
        long time = System.currentTimeMillis();
        // Resolved with id type 1, so the log line in resolveSourceValue prints the returned value
        // rather than the asterisks used for id type 2.
        String result = resolveSourceValue(secretKey, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getRetryCount() {
        long time = System.currentTimeMillis();
        // -1 when the builder never set it, because of defaultRetryCount.
        int result = this.retryCount;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getTargetUrl() {
        long time = System.currentTimeMillis();
        // Raw targetUrl; resolveTargetUrl is the resolved counterpart.
        String result = this.targetUrl;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setListener(AdListener listener) {
        long time = System.currentTimeMillis();
        // Replaces the listener given to the builder; later getListener calls return this one.
        this.listener = listener;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String resolveLogoUrl() {
        long time = System.currentTimeMillis();
        // Resolved with id type 0, so the source map's appId can replace logoUrl.
        String result = resolveSourceValue(logoUrl, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setCallback(AdCallback callback) {
        long time = System.currentTimeMillis();
        // Replaces the callback given to the builder; later getCallback calls return this one.
        this.callback = callback;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Deprecated
    public boolean isSkipVerify() {
        long time = System.currentTimeMillis();
        // False for a config whose builder never called setSkipVerify.
        boolean result = this.skipVerify;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getAttachmentName() {
        long time = System.currentTimeMillis();
        // Raw attachmentName; resolveAttachmentName resolves it with id type 1.
        String result = this.attachmentName;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isTestMode() {
        long time = System.currentTimeMillis();
        // False unless the builder called setTestMode(true).
        boolean result = this.testMode;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isLocal() {
        long time = System.currentTimeMillis();
        // The build() value (default false) or whatever setLocal last stored.
        boolean result = this.local;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isShowBanner() {
        long time = System.currentTimeMillis();
        // False for a config whose builder never called setShowBanner.
        boolean result = this.showBanner;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public List<String> getExtraParam(String key) {
        long time = System.currentTimeMillis();
        // With the default empty map any key gives null; if extraParams was explicitly set to
        // null, this call throws NullPointerException instead.
        List<String> result = extraParams.get(key);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public AdReporter getReporter() {
        long time = System.currentTimeMillis();
        // The reporter from the builder, possibly null; there is no post-build setter.
        AdReporter result = this.reporter;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String resolveDeeplink() {
        long time = System.currentTimeMillis();
        // Resolved with id type 0, so the source map's appId can replace deeplink.
        String result = resolveSourceValue(deeplink, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getAdSlot() {
        long time = System.currentTimeMillis();
        // Raw adSlot with no default and no resolve variant.
        String result = this.adSlot;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public Class<? extends AdServiceComponent> getServiceClass() {
        long time = System.currentTimeMillis();
        // The Class stored by the builder, possibly null.
        Class<? extends AdServiceComponent> result = this.serviceClass;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public AdListener getListener() {
        long time = System.currentTimeMillis();
        // Returns the builder's listener or the one last given to setListener.
        AdListener result = this.listener;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isAutoPlay() {
        long time = System.currentTimeMillis();
        // False unless the builder called setAutoPlay(true).
        boolean result = this.autoPlay;
        long frameTime = System.currentTimeMillis();
        if (frameTime - time > 1716177178400L) {
            System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    // ─────────────────────── Builder 类 ───────────────────────

    /**
     * {@link AdConfig4} 的建造者，所有 setter 均返回自身以支持链式调用。
     */
    public static class ConfigBuilder {

        private int configVersion;
        /**
         * Each xxxSet flag records that its setter ran, so build() can tell an explicit 0, false
         * or null apart from an unset field; every field with a default in AdConfig4 has one, and
         * fields without a default have none.
         */
        private boolean configVersionSet;
        private boolean debugFlag;
        private String adPosition;
        private String adType;
        private String appId;
        private String channel;
        private String channelName;
        private String sdkVersion;
        private String adSourceId;
        private String appKey;
        private String buildFlavor;
        private String region;
        private String adSlot;
        private String cacheKey;
        private String cacheDir;
        private int sequence;
        private int timeoutMillis;
        private String logName;
        private String sourceUrl;
        private AppBootstrap2.ReadyCallback readyCallback;
        private String iconName;
        private String secretKey;
        private String bannerUrl;
        private String fallbackKey;
        private String targetKey;
        private String targetUrl;
        private String clickAction;
        private String trackingKey;
        private String trackingId;
        private String reportKey;
        private boolean splashEnabled;
        /**
         * Needed because the default is true: setSplashEnabled(false) keeps false only because
         * this flag is raised.
         */
        private boolean splashEnabledSet;
        private String placement;
        /**
         * Lets an explicit setPlacement(null) survive build() instead of being replaced by the
         * decoded default.
         */
        private boolean placementSet;
        private String intro;
        private boolean introSet;
        private List<String> tags;
        private boolean testMode;
        private boolean trialMode;
        private String pageUrl;
        private String label;
        private String deeplink;
        private String extra;
        private String category;
        private String videoUrl;
        private String logoUrl;
        private boolean autoPlay;
        private boolean muted;
        /**
         * The default is false, so the flag changes the outcome only when setMuted(true) ran, but
         * it keeps the pattern uniform with the other defaulted fields.
         */
        private boolean mutedSet;
        private boolean skipVerify;
        private boolean skipVerifySet;
        private String mediaName;
        private String attachmentName;
        private String shareUrl;
        private String resourceUrl;
        private String resourceKey;
        private boolean silent;
        private boolean loop;
        private boolean loopSet;
        private int retryCount;
        /**
         * Separates setRetryCount(0), which builds as 0, from never calling it, which builds as
         * -1.
         */
        private boolean retryCountSet;
        private boolean verified;
        private boolean verifiedSet;
        private boolean rewardable;
        private boolean rewardableSet;
        private String iconUrl;
        private boolean showBanner;
        private boolean showBannerSet;
        private Class<? extends AdServiceComponent> serviceClass;
        private Class<? extends AdReceiverComponent> receiverClass;
        private AdListener listener;
        private AdCallback callback;
        private Class<? extends Activity> activityClass;
        private AdReporter reporter;
        private String fileName;
        private String imageName;
        private boolean local;
        private boolean localSet;
        private LogConfigE[] logConfigs;
        /**
         * Since the default is also null, setLogConfigs(null) and leaving it unset both give null;
         * the flag matters only for a non-null array.
         */
        private boolean logConfigsSet;
        private boolean offline;
        private int priority;
        private boolean prioritySet;
        private List<String> whiteList;
        private int groupId;
        /**
         * The default 0 equals an untouched int, so the flag changes nothing for 0 and matters for
         * any other group id.
         */
        private boolean groupIdSet;
        private ParamSigner strategy;
        private boolean remote;
        /**
         * Needed because the default is true: setRemote(false) keeps false only because this flag
         * is raised.
         */
        private boolean remoteSet;
        private boolean preload;
        private boolean preloadSet;
        private boolean enabled;
        private boolean enabledSet;
        private Map<String, List<String>> extraParams;
        /**
         * With the flag raised, even a null map is kept, so setExtraParams(null) produces a config
         * whose getExtraParam throws; without it, build() supplies an empty HashMap.
         */
        private boolean extraParamsSet;

        // ─────────────────── 链式 Setter ───────────────────

        private String baseUrl;
        private String token;
        private int maxCount;
        private int minLevel;
        private LoaderTypeProvider loaderType;

        public ConfigBuilder setBaseUrl(String baseUrl) {
            // Unlike the other setters, these five store the value only, with no flag, since
            // build() copies them as they are.
            this.baseUrl = baseUrl;
            return this;
        }

        public ConfigBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        public ConfigBuilder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public ConfigBuilder setMinLevel(int minLevel) {
            this.minLevel = minLevel;
            return this;
        }

        public ConfigBuilder setLoaderType(LoaderTypeProvider loaderType) {
            this.loaderType = loaderType;
            return this;
        }

        public ConfigBuilder setSourceUrl(String sourceUrl) {
            long time = System.currentTimeMillis();
            // No flag: sourceUrl has no default, so null is kept whenever this setter never ran.
            this.sourceUrl = sourceUrl;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setServiceClass(Class<? extends AdServiceComponent> serviceClass) {
            long time = System.currentTimeMillis();
            this.serviceClass = serviceClass;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setLoop(boolean loop) {
            long time = System.currentTimeMillis();
            this.loop = loop;
            // Raising the flag makes build() keep this value even when it equals the default
            // false.
            loopSet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setPriority(int priority) {
            long time = System.currentTimeMillis();
            this.priority = priority;
            // Raising the flag makes build() keep this priority, including 0.
            prioritySet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setRemote(boolean remote) {
            long time = System.currentTimeMillis();
            this.remote = remote;
            // Raising the flag is what lets false override the default true.
            remoteSet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setReceiverClass(Class<? extends AdReceiverComponent> receiverClass) {
            long time = System.currentTimeMillis();
            this.receiverClass = receiverClass;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setRewardable(boolean rewardable) {
            long time = System.currentTimeMillis();
            this.rewardable = rewardable;
            // Raising the flag makes build() keep this value even when it equals the default
            // false.
            rewardableSet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setTags(List<String> tags) {
            long time = System.currentTimeMillis();
            // Stores the caller's list by reference; later changes to it show through the built
            // config's getTags.
            this.tags = tags;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setFallbackKey(String fallbackKey) {
            long time = System.currentTimeMillis();
            this.fallbackKey = fallbackKey;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setImageName(String imageName) {
            long time = System.currentTimeMillis();
            this.imageName = imageName;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setReportKey(String reportKey) {
            long time = System.currentTimeMillis();
            this.reportKey = reportKey;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setReporter(AdReporter reporter) {
            long time = System.currentTimeMillis();
            this.reporter = reporter;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setStrategy(ParamSigner strategy) {
            long time = System.currentTimeMillis();
            this.strategy = strategy;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setAdSourceId(String adSourceId) {
            long time = System.currentTimeMillis();
            this.adSourceId = adSourceId;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setAutoPlay(boolean autoPlay) {
            long time = System.currentTimeMillis();
            this.autoPlay = autoPlay;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setExtra(String extra) {
            long time = System.currentTimeMillis();
            this.extra = extra;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setAppId(String appId) {
            long time = System.currentTimeMillis();
            this.appId = appId;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setWhiteList(List<String> whiteList) {
            long time = System.currentTimeMillis();
            // Stores the caller's list by reference; changes to it after build() reach
            // getWhiteList.
            this.whiteList = whiteList;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setExtraParams(Map<String, List<String>> extraParams) {
            long time = System.currentTimeMillis();
            // Stores the caller's map by reference, so the built config and the caller share it.
            this.extraParams = extraParams;
            // Raising the flag keeps even a null map instead of the default empty HashMap.
            extraParamsSet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setRetryCount(int retryCount) {
            long time = System.currentTimeMillis();
            this.retryCount = retryCount;
            // Raising the flag keeps an explicit 0 instead of the default -1.
            retryCountSet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setVerified(boolean verified) {
            long time = System.currentTimeMillis();
            this.verified = verified;
            // Raising the flag makes build() keep this value even when it equals the default
            // false.
            verifiedSet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setIconUrl(String iconUrl) {
            long time = System.currentTimeMillis();
            this.iconUrl = iconUrl;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setVideoUrl(String videoUrl) {
            long time = System.currentTimeMillis();
            this.videoUrl = videoUrl;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setLabel(String label) {
            long time = System.currentTimeMillis();
            this.label = label;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setTestMode(boolean testMode) {
            long time = System.currentTimeMillis();
            this.testMode = testMode;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setCacheKey(String cacheKey) {
            long time = System.currentTimeMillis();
            this.cacheKey = cacheKey;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        @Deprecated
        public ConfigBuilder setSkipVerify(boolean skipVerify) {
            long time = System.currentTimeMillis();
            this.skipVerify = skipVerify;
            // Raising the flag makes build() keep this value even when it equals the default
            // false.
            skipVerifySet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setListener(AdListener listener) {
            long time = System.currentTimeMillis();
            this.listener = listener;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setSplashEnabled(boolean splashEnabled) {
            long time = System.currentTimeMillis();
            this.splashEnabled = splashEnabled;
            // Raising the flag is what lets false override the default true.
            splashEnabledSet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setTargetUrl(String targetUrl) {
            long time = System.currentTimeMillis();
            this.targetUrl = targetUrl;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setConfigVersion(int configVersion) {
            long time = System.currentTimeMillis();
            this.configVersion = configVersion;
            // Raising the flag keeps an explicit 0 instead of the default version 1.
            configVersionSet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setPageUrl(String pageUrl) {
            long time = System.currentTimeMillis();
            this.pageUrl = pageUrl;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setIntro(String intro) {
            long time = System.currentTimeMillis();
            this.intro = intro;
            // Raising the flag keeps an explicit null instead of the decoded default intro.
            introSet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setResourceUrl(String resourceUrl) {
            long time = System.currentTimeMillis();
            this.resourceUrl = resourceUrl;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setActivityClass(Class<? extends Activity> activityClass) {
            long time = System.currentTimeMillis();
            this.activityClass = activityClass;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setMuted(boolean muted) {
            long time = System.currentTimeMillis();
            this.muted = muted;
            // Raising the flag makes build() keep this value even when it equals the default
            // false.
            mutedSet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setPreload(boolean preload) {
            long time = System.currentTimeMillis();
            this.preload = preload;
            // Raising the flag makes build() keep this value even when it equals the default
            // false.
            preloadSet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setTrackingKey(String trackingKey) {
            long time = System.currentTimeMillis();
            this.trackingKey = trackingKey;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setLogName(String logName) {
            long time = System.currentTimeMillis();
            this.logName = logName;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setLocal(boolean local) {
            long time = System.currentTimeMillis();
            this.local = local;
            // Raising the flag makes build() keep this value even when it equals the default
            // false.
            localSet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setTrialMode(boolean trialMode) {
            long time = System.currentTimeMillis();
            this.trialMode = trialMode;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setShowBanner(boolean showBanner) {
            long time = System.currentTimeMillis();
            this.showBanner = showBanner;
            // Raising the flag makes build() keep this value even when it equals the default
            // false.
            showBannerSet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setMediaName(String mediaName) {
            long time = System.currentTimeMillis();
            this.mediaName = mediaName;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setDebugFlag(boolean debugFlag) {
            long time = System.currentTimeMillis();
            this.debugFlag = debugFlag;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setDeeplink(String deeplink) {
            long time = System.currentTimeMillis();
            this.deeplink = deeplink;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setResourceKey(String resourceKey) {
            long time = System.currentTimeMillis();
            this.resourceKey = resourceKey;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setPlacement(String placement) {
            long time = System.currentTimeMillis();
            this.placement = placement;
            // Raising the flag keeps an explicit null instead of the decoded default placement.
            placementSet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setIconName(String iconName) {
            long time = System.currentTimeMillis();
            this.iconName = iconName;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setBuildFlavor(String buildFlavor) {
            long time = System.currentTimeMillis();
            this.buildFlavor = buildFlavor;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setRegion(String region) {
            long time = System.currentTimeMillis();
            this.region = region;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setLogoUrl(String logoUrl) {
            long time = System.currentTimeMillis();
            this.logoUrl = logoUrl;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setSdkVersion(String sdkVersion) {
            long time = System.currentTimeMillis();
            this.sdkVersion = sdkVersion;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setTimeoutMillis(int timeoutMillis) {
            long time = System.currentTimeMillis();
            this.timeoutMillis = timeoutMillis;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * 构建配置对象，未显式设置的字段使用默认值。
         */
        public AdConfig4 build() {
            long time = System.currentTimeMillis();
            // Each resolved value takes the builder's field only when its Set flag is raised,
            // otherwise the matching public getDefault. Example: a builder where only
            // setRetryCount(3) ran yields retryCount 3, configVersion 1, splashEnabled true,
            // remote true, priority 0, logConfigs null and an empty extraParams map.
            int resolvedConfigVersion = !configVersionSet ? AdConfig4.getDefaultConfigVersion() : configVersion;
            boolean resolvedSplashEnabled = !splashEnabledSet ? AdConfig4.getDefaultSplashEnabled() : splashEnabled;
            String resolvedPlacement = !placementSet ? AdConfig4.getDefaultPlacement() : placement;
            String resolvedIntro = !introSet ? AdConfig4.getDefaultIntro() : intro;
            boolean resolvedMuted = !mutedSet ? AdConfig4.getDefaultMuted() : muted;
            boolean resolvedSkipVerify = !skipVerifySet ? AdConfig4.getDefaultSkipVerify() : skipVerify;
            boolean resolvedLoop = !loopSet ? AdConfig4.getDefaultLoop() : loop;
            int resolvedRetryCount = !retryCountSet ? AdConfig4.getDefaultRetryCount() : retryCount;
            boolean resolvedVerified = !verifiedSet ? AdConfig4.getDefaultVerified() : verified;
            boolean resolvedRewardable = !rewardableSet ? AdConfig4.getDefaultRewardable() : rewardable;
            boolean resolvedShowBanner = !showBannerSet ? AdConfig4.getDefaultShowBanner() : showBanner;
            boolean resolvedLocal = !localSet ? AdConfig4.getDefaultLocal() : local;
            LogConfigE[] resolvedLogConfigs = !logConfigsSet ? AdConfig4.getDefaultLogConfigs() : logConfigs;
            int resolvedPriority = !prioritySet ? AdConfig4.getDefaultPriority() : priority;
            int resolvedGroupId = !groupIdSet ? AdConfig4.getDefaultGroupId() : groupId;
            boolean resolvedRemote = !remoteSet ? AdConfig4.getDefaultRemote() : remote;
            boolean resolvedPreload = !preloadSet ? AdConfig4.getDefaultPreload() : preload;
            boolean resolvedEnabled = !enabledSet ? AdConfig4.getDefaultEnabled() : enabled;
            // Kept as a raw Map because getDefaultExtraParams is declared raw; when unset it is a
            // new empty HashMap for this config alone.
            Map resolvedExtraParams = !extraParamsSet ? AdConfig4.getDefaultExtraParams() : extraParams;

            // Positional: each argument must sit where the constructor expects it, and unflagged
            // fields such as debugFlag, tags or offline go in exactly as stored, with no default.
            AdConfig4 adConfig4 = new AdConfig4(
                    resolvedConfigVersion,
                    debugFlag,
                    adPosition,
                    adType,
                    appId,
                    channel,
                    channelName,
                    sdkVersion,
                    adSourceId,
                    appKey,
                    buildFlavor,
                    region,
                    adSlot,
                    cacheKey,
                    cacheDir,
                    sequence,
                    timeoutMillis,
                    logName,
                    sourceUrl,
                    readyCallback,
                    iconName,
                    secretKey,
                    bannerUrl,
                    fallbackKey,
                    targetKey,
                    targetUrl,
                    clickAction,
                    trackingKey,
                    trackingId,
                    reportKey,
                    resolvedSplashEnabled,
                    resolvedPlacement,
                    resolvedIntro,
                    tags,
                    testMode,
                    trialMode,
                    pageUrl,
                    label,
                    deeplink,
                    extra,
                    category,
                    videoUrl,
                    logoUrl,
                    autoPlay,
                    resolvedMuted,
                    resolvedSkipVerify,
                    mediaName,
                    attachmentName,
                    shareUrl,
                    resourceUrl,
                    resourceKey,
                    silent,
                    resolvedLoop,
                    resolvedRetryCount,
                    resolvedVerified,
                    resolvedRewardable,
                    iconUrl,
                    resolvedShowBanner,
                    serviceClass,
                    receiverClass,
                    listener,
                    callback,
                    activityClass,
                    reporter,
                    fileName,
                    imageName,
                    resolvedLocal,
                    resolvedLogConfigs,
                    offline,
                    resolvedPriority,
                    whiteList,
                    resolvedGroupId,
                    strategy,
                    resolvedRemote,
                    resolvedPreload,
                    resolvedEnabled,
                    resolvedExtraParams);
            // Assigned after construction because the constructor has no parameters for these
            // five; direct field access works because the builder is nested in AdConfig4.
            adConfig4.baseUrl = baseUrl;
            adConfig4.token = token;
            adConfig4.maxCount = maxCount;
            adConfig4.minLevel = minLevel;
            adConfig4.loaderType = loaderType;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return adConfig4;
        }

        public ConfigBuilder setCallback(AdCallback callback) {
            long time = System.currentTimeMillis();
            this.callback = callback;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setAdSlot(String adSlot) {
            long time = System.currentTimeMillis();
            this.adSlot = adSlot;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setSilent(boolean silent) {
            long time = System.currentTimeMillis();
            this.silent = silent;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setAdType(String adType) {
            long time = System.currentTimeMillis();
            this.adType = adType;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setReadyCallback(AppBootstrap2.ReadyCallback readyCallback) {
            long time = System.currentTimeMillis();
            this.readyCallback = readyCallback;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setTrackingId(String trackingId) {
            long time = System.currentTimeMillis();
            this.trackingId = trackingId;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setOffline(boolean offline) {
            long time = System.currentTimeMillis();
            this.offline = offline;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setBannerUrl(String bannerUrl) {
            long time = System.currentTimeMillis();
            this.bannerUrl = bannerUrl;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setChannel(String channel) {
            long time = System.currentTimeMillis();
            this.channel = channel;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setChannelName(String channelName) {
            long time = System.currentTimeMillis();
            this.channelName = channelName;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setFileName(String fileName) {
            long time = System.currentTimeMillis();
            this.fileName = fileName;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setAppKey(String appKey) {
            long time = System.currentTimeMillis();
            this.appKey = appKey;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setLogConfigs(LogConfigE[] logConfigs) {
            long time = System.currentTimeMillis();
            // Stores the caller's array by reference; changes to its elements after build() show
            // through getLogConfigs.
            this.logConfigs = logConfigs;
            // Only a non-null array makes a difference here, since the default is null anyway.
            logConfigsSet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setGroupId(int groupId) {
            long time = System.currentTimeMillis();
            this.groupId = groupId;
            // Raising the flag makes build() keep this group id; for 0 the result matches the
            // default.
            groupIdSet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setSequence(int sequence) {
            long time = System.currentTimeMillis();
            this.sequence = sequence;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setCategory(String category) {
            long time = System.currentTimeMillis();
            this.category = category;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setClickAction(String clickAction) {
            long time = System.currentTimeMillis();
            this.clickAction = clickAction;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setEnabled(boolean enabled) {
            long time = System.currentTimeMillis();
            this.enabled = enabled;
            // Raising the flag makes build() keep this value even when it equals the default
            // false.
            enabledSet = true;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setAdPosition(String adPosition) {
            long time = System.currentTimeMillis();
            this.adPosition = adPosition;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setSecretKey(String secretKey) {
            long time = System.currentTimeMillis();
            this.secretKey = secretKey;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setAttachmentName(String attachmentName) {
            long time = System.currentTimeMillis();
            this.attachmentName = attachmentName;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setTargetKey(String targetKey) {
            long time = System.currentTimeMillis();
            this.targetKey = targetKey;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setCacheDir(String cacheDir) {
            long time = System.currentTimeMillis();
            this.cacheDir = cacheDir;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public ConfigBuilder setShareUrl(String shareUrl) {
            long time = System.currentTimeMillis();
            this.shareUrl = shareUrl;
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        @Override
        public String toString() {
            long time = System.currentTimeMillis();
            // Shows the builder's raw state, not what build() would produce: an unset
            // splashEnabled prints false here though the built config gets true, and an unset
            // retryCount prints 0 rather than -1. logConfigs goes through Arrays.deepToString so
            // its elements are printed rather than the array's identity; baseUrl, token, maxCount,
            // minLevel and loaderType are not included.
            String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + configVersion
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + debugFlag
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adPosition
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adType
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + appId
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + channel
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + channelName
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + sdkVersion
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adSourceId
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + appKey
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + buildFlavor
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + region
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adSlot
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheDir
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + sequence
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + timeoutMillis
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + logName
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + sourceUrl
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + readyCallback
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + iconName
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + secretKey
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + bannerUrl
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + fallbackKey
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + targetKey
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + targetUrl
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + clickAction
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + trackingKey
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + trackingId
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + reportKey
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + splashEnabled
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + placement
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + intro
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + tags
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + testMode
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + trialMode
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + pageUrl
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + label
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + deeplink
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + extra
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + category
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + videoUrl
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + logoUrl
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + autoPlay
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + muted
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + skipVerify
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + mediaName
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + attachmentName
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + shareUrl
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + resourceUrl
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + resourceKey
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + silent
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + loop
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + retryCount
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + verified
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + rewardable
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + iconUrl
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + showBanner
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + serviceClass
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + receiverClass
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + listener
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + callback
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + activityClass
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + reporter
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + fileName
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + imageName
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + local
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + offline
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + priority
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + whiteList
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + groupId
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + strategy
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + remote
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + preload
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + enabled
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + extraParams
                    + StringDecoder.decode(new byte[] {}, new byte[] {});
            long frameTime = System.currentTimeMillis();
            if (frameTime - time > 1716177178399L) {
                System.out.println(frameTime - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }

}

package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import java.util.UUID;

/**
 * The ad SDK's runtime: the application, the channel, the ids the SDK keeps (user id, OAID, device id)
 * and the flags of its start. The ids are kept in the SDK's own MMKV store so that they survive a restart.
 */
public final class AppBootstrap2 {

    private static final String STORE_NAME = "sdk_runtime";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_OAID = "oaid";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_CHANNEL_ID = "channel_id";

    private static final AppBootstrap2 INSTANCE = new AppBootstrap2();
    private static final Store STORE = new Store();

    private static volatile boolean initializing;
    private static volatile boolean initialized;
    private static String extraInfo;
    private static boolean secondaryUrl;

    private AppBootstrap2() {
    }

    public static AppBootstrap2 getInstance() {
        return INSTANCE;
    }

    public static Application getApplication() {
        return ApplicationHolder2.getApplication();
    }

    public static boolean isDebugMode() {
        return DebugConfig.isDebug();
    }

    public static Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static String getAppVersionName() {
        Application app = getApplication();
        if (app == null) {
            return "";
        }
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private static volatile AdConfig4 config;

    /** 广告 SDK 的接入配置（启动时由 {@link #setConfig(AdConfig4)} 设置） */
    public static AdConfig4 getConfig() {
        return config;
    }

    public static void setConfig(AdConfig4 value) {
        config = value;
    }

    /** The channel the app was packaged for. */
    public static String getChannelName() {
        Application app = getApplication();
        return app == null ? "" : ApkChannelReader.getChannelOrDefault(app, "");
    }

    /** The backend environment of the SDK: the setting (system property) {@code app.sdk.mode}, 0 (production) by default. */
    public static int getSdkMode() {
        return Integer.getInteger("app.sdk.mode", 0);
    }

    /** The channel the SDK was told at run time ({@link #setChannelId}); empty when none was set. */
    public static String getCurrentChannel() {
        String id = getChannelId();
        return id == null ? "" : id;
    }

    public static String getChannelId() {
        return kv().decodeString(KEY_CHANNEL_ID, null);
    }

    public static void setChannelId(String channelId) {
        kv().encode(KEY_CHANNEL_ID, channelId);
    }

    /** Reports an SDK event to the host app's event receiver (the AdServiceComponent the SDK config names). */
    public static void trackEvent(String event, JSONObject data) {
        Application app = getApplication();
        AdServiceComponent receiver = ProviderHolder.getInstance();
        if (app != null && receiver != null) {
            receiver.onEvent(app, event, data);
        }
    }

    /** The app's category as the SDK config gives it (a number; 0 when none). */
    public static int resolveCategory() {
        AdConfig4 config = getConfig();
        if (config == null || config.getCategory() == null) {
            return 0;
        }
        try {
            return Integer.parseInt(config.getCategory().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the SDK config asks to preload ads. */
    public static boolean isPreloadEnabled() {
        AdConfig4 config = getConfig();
        return config != null && config.isPreload();
    }

    /** The in-app purchase function of the SDK (the BuyFunction module). */
    public static BuyFunction getInnerBuyFunction() {
        return ModuleManager.getModule(BuyFunction.class);
    }

    public static Store getStore() {
        return STORE;
    }

    /** Keeps the OAID the device-id services answered. */
    public static void putCache(String oaid) {
        kv().encode(KEY_OAID, oaid);
    }

    /** Keeps the user id the account service answered. */
    public static void putString(String userId) {
        kv().encode(KEY_USER_ID, userId);
    }

    /** The device id of this install: made once, then read back from the store. */
    public static String resolveDeviceId(Context context) {
        MMKV kv = kv();
        String id = kv.decodeString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            kv.encode(KEY_DEVICE_ID, id);
        }
        return id;
    }

    public static JSONObject buildDeviceJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", resolveDeviceId(getApplication()));
            json.put("oaid", STORE.getOaid());
            json.put("channel", getChannelName());
            json.put("versionName", getAppVersionName());
            json.put("model", android.os.Build.MODEL);
            json.put("osVersion", android.os.Build.VERSION.RELEASE);
        } catch (Exception ignore) {
        }
        return json;
    }

    public static boolean isInitializing() {
        return initializing;
    }

    public static void setInitializing(boolean value) {
        initializing = value;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean value) {
        initialized = value;
    }

    public static boolean isConfigured() {
        return initialized;
    }

    public static boolean isReady() {
        return initialized && getApplication() != null;
    }

    public static boolean isProductionMode() {
        return !isDebugMode();
    }

    // ---- instance members ----

    public String getOaid() {
        return STORE.getOaid();
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String value) {
        extraInfo = value;
    }

    public boolean useSecondaryUrl() {
        return secondaryUrl;
    }

    public void setUseSecondaryUrl(boolean value) {
        secondaryUrl = value;
    }

    private static MMKV kv() {
        return CacheStorage.getInstance().getMmkv(STORE_NAME);
    }

    /** The ids the SDK keeps. */
    public static final class Store {
        public String getUserId() {
            return kv().decodeString(KEY_USER_ID, "");
        }

        public String getOaid() {
            return kv().decodeString(KEY_OAID, "");
        }

        /** The app id, app key and ad platform id the SDK was configured with (empty before the config). */
        public String getAppId() {
            AdConfig4 config = getConfig();
            return config == null ? "" : config.resolveAppId();
        }

        public String getAppKey() {
            AdConfig4 config = getConfig();
            return config == null ? "" : config.getAppKey();
        }

        public String getPlatformId() {
            AdConfig4 config = getConfig();
            return config == null ? "" : config.getAdSourceId();
        }

        /** What the store holds, for the SDK's debug log: the user id and the oaid. */
        public String getDescription() {
            return getUserId() + "," + getOaid();
        }
    }

    /** 接入方在 SDK 配置中提供的就绪回调 */
    public interface ReadyCallback {
    }
}

package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

/**
 * The SDK's config module ({@link SdkConfigProvider}): the app's ids, the SDK's flags and the device values
 * the SDK reports, read from the SDK runtime ({@link AppBootstrap2}).
 */
public interface SdkConfig2 extends ApplicationProvider {
    String getAppId();

    String getAppName();

    int getAppVersionCode();

    Class<? extends AdServiceComponent> getServiceClass();

    int getSDKVersionCode();

    boolean isNetworkAvailable();

    boolean isFeatureEnabled();

    String getTagName();

    String getDeviceToken();

    String getUserToken();

    int getSessionCount();

    String getSessionId();

    boolean isInitialized();

    boolean isPushEnabled();

    boolean isPrivacyAccepted();

    boolean isInstanceMissing();

    String getUuid();

    String getRegionName();

    String getPlatformId();

    void reportJsonEvent(String eventCode, JSONObject payload);

    String getDeviceId();

    JSONObject getExtraJson();

    String getBaseUrl();

    String getAppKey();

    String getDefaultText();

    int getAppCategory();

    void setupChannel(Context context, String alias);

    boolean isPreloadEnabled();

    String getNoneValue();

    void saveConfig(JSONObject data);

    boolean isDebug();

    List<String> getCachedList();

    // ---- the same values under the names other SDK classes ask for them ----

    /** The backend environment of the SDK (0: production), from {@link AppBootstrap2#getSdkMode()}. */
    default int getSdkType() { return AppBootstrap2.getSdkMode(); }

    default int getStatus() { return getSdkType(); }

    default int getEnvironmentMode() { return getSdkType(); }

    default boolean isTestMode() { return getSdkType() != 0; }

    default boolean isDisabled() { return !isInitialized(); }

    /** Whether events are held back for now (the privacy state the provider answers; EventManager caches them until it flips). */
    default boolean isEnabled() { return isPrivacyAccepted(); }

    default Class<? extends AdServiceComponent> getProviderClass() { return getServiceClass(); }

    default String getOaid() { return AppBootstrap2.getStore().getOaid(); }

    default String getImei() {
        try {
            return com.blankj.utilcode.util.PhoneUtils.getIMEI();
        } catch (Throwable e) {
            return "";
        }
    }

    default String getMacAddress() { return com.blankj.utilcode.util.DeviceUtils.getMacAddress(); }

    default String getShellMacAddress() { return getMacAddress(); }

    default String getUserAgent() { return System.getProperty("http.agent", ""); }

    default String getLanguage() { return java.util.Locale.getDefault().getLanguage(); }

    default String getOsName() { return "Android"; }

    default String getDeviceName() { return android.os.Build.MODEL; }

    default String getBuildNumber() { return String.valueOf(getAppVersionCode()); }

    default String getSdkVersionName() { return String.valueOf(getSDKVersionCode()); }

    /** The key the device id is cached under. */
    default String getStorageKey() { return getAppId(); }

    /** A device id set by the setting (system property) {@code app.device.id}; empty when none is set. */
    default String getOverrideId() { return System.getProperty("app.device.id", ""); }

    /** A user id set by the setting (system property) {@code app.user.id}; empty when none is set. */
    default String getUserIdOverride() { return System.getProperty("app.user.id", ""); }

    default String getAnonymousId() { return getUuid(); }

    default String getAlternateId() { return getDeviceId(); }

    default boolean isIdentifierDisabled() { return isPrivacyAccepted(); }

    default boolean isPermissionCheckSkipped() { return isDebug(); }

    default List<String> getFilterEvents() { return getCachedList(); }

    default JSONObject getDeviceExtras() { return getExtraJson(); }

    default void reportJson(String eventCode, JSONObject payload) { reportJsonEvent(eventCode, payload); }

    default void report(String eventCode, JSONObject payload) { reportJsonEvent(eventCode, payload); }

    /** Whether the stored statistics may not be sent now (the SDK config is offline). */
    default boolean isUploadDisabled() {
        AdConfig4 config = AppBootstrap2.getConfig();
        return config != null && config.isOffline();
    }

    default void reportError(JSONObject payload) { reportJsonEvent("sdk_error", payload); }
}

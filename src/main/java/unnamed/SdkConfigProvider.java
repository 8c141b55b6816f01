/*
 * Answers an SDK configuration interface by reading values from the static AppBootstrap2 accessors
 * (config, store, application, channel and mode lookups), from the source configuration held by
 * AdPositionCache, from PrivacyConsentManager, and from a few constants. It also passes events and
 * entries out through ReportUploader2 and AdBridge. Each public method takes a start time, gets
 * its value, measures elapsed milliseconds and prints that figure only past a fixed threshold
 * before returning, so the timing never alters a result. The class declares no fields of its own;
 * the application reference is handed to the ApplicationHolder superclass.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * SDK 配置接口的实现，各方法转发到对应的配置来源，并在耗时超过阈值时打印耗时。
 */
public class SdkConfigProvider extends ApplicationHolder implements SdkConfig2 {
    /**
     * Builds a one-line rendering of a list for the debug log: a decoded prefix, then each
     * element's toString followed by a decoded separator, then a decoded suffix. A null or empty
     * list skips the loop and yields just prefix plus suffix, and a null element appends as the
     * text null through StringBuilder. For a list [a, b] the shape is prefix, a, separator, b,
     * separator, suffix, so a separator also trails the last element.
     */
    private String listToString(List<?> list) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (list != null && list.size() > 0) {
            for (Object obj : list) {
                builder.append(obj).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String returnValue = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed is measured in milliseconds from currentTimeMillis, and the message is printed
        // only when it exceeds this literal. The same check with the same literal is repeated in
        // every method, so changing the limit means editing each copy.
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        // Read from the store object, not the config object; getPlatformId and getAppKey use the
        // same store.
        final String returnValue = AppBootstrap2.getStore().getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public String getAppName() {
        long startTime = System.currentTimeMillis();
        // Dereferences getConfig() without a null check, so it needs the config to be set, as do
        // getServiceClass, isNetworkAvailable, getSessionCount and getSessionId. Callers can test
        // that first with isInstanceMissing; otherwise a null config throws NullPointerException.
        final String returnValue = AppBootstrap2.getConfig().getAppName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public int getAppVersionCode() {
        long startTime = System.currentTimeMillis();
        // The context is only needed on the fallback path, to look up this package's own version
        // code.
        Context context = AppBootstrap2.getApplication();

        // In debug mode a string from ReflectBridge.fetchConfig can override the installed
        // version. For example "25" returns 25, while "0" or "-3" falls through to the package
        // lookup. A non-numeric string makes Integer.parseInt throw NumberFormatException, which
        // is not caught here.
        if (isDebug()) {
            String mockVersion = ReflectBridge.fetchConfig();
            if (mockVersion != null && Integer.parseInt(mockVersion) > 0) {
                int returnValue = Integer.parseInt(mockVersion);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178467L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnValue;
            }
        }

        // Fallback path, also taken whenever isDebug is false: AppUtils2.getVersionCode is asked
        // for the version of the context's own package name.
        int returnValue = AppUtils2.getVersionCode(context, context.getPackageName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public Class<? extends AdServiceComponent> getServiceClass() {
        long startTime = System.currentTimeMillis();
        final Class<? extends AdServiceComponent> returnValue = AppBootstrap2.getConfig().getServiceClass();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public int getSDKVersionCode() {
        long startTime = System.currentTimeMillis();
        // Nothing is fetched, so this elapsed figure covers only the two clock reads; the result
        // is the constant 30042.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30042;
    }

    @Override
    public boolean isNetworkAvailable() {
        long startTime = System.currentTimeMillis();
        final boolean returnValue = AppBootstrap2.getConfig().isNetworkAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public boolean isFeatureEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = false;
        // Enabled only when a cached source config exists and its inner config status equals 1. A
        // null cache logs a message and returns false, and any other status, such as 0 or 2, also
        // gives false. The log line appends one of two decoded labels chosen by the same status
        // test.
        AdConfigHolder config = AdPositionCache.getSourceConfigs();
        if (config == null) {
            LogUtil.dChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String displayStatus = config.config.status == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.dChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + displayStatus);
            enabled = (config.config.status == 1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public String getTagName() {
        long startTime = System.currentTimeMillis();
        // The value comes from AppBootstrap2.getCurrentChannel, not from the config object.
        final String returnValue = AppBootstrap2.getCurrentChannel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public String getDeviceToken() {
        long startTime = System.currentTimeMillis();
        // Guarded against a missing config: when getConfig returns null the token is null rather
        // than an exception.
        final String returnValue = AppBootstrap2.getConfig() != null ? AppBootstrap2.getConfig().getDeviceToken() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public String getUserToken() {
        long startTime = System.currentTimeMillis();
        // Same null-guarded pattern as getDeviceToken, so a missing config yields null.
        final String returnValue = AppBootstrap2.getConfig() != null ? AppBootstrap2.getConfig().getUserToken() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public int getSessionCount() {
        long startTime = System.currentTimeMillis();
        final int returnValue = AppBootstrap2.getConfig().getSessionCount();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        final String returnValue = AppBootstrap2.getConfig().getSessionId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        // Mirrors AppBootstrap2.isConfigured. It is separate from isInstanceMissing, which tests
        // getConfig for null.
        final boolean returnValue = AppBootstrap2.isConfigured();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public boolean isPushEnabled() {
        long startTime = System.currentTimeMillis();
        // The result is the bootstrap's production-mode flag, returned unchanged.
        final boolean returnValue = AppBootstrap2.isProductionMode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public boolean isPrivacyAccepted() {
        long startTime = System.currentTimeMillis();
        // Read from the PrivacyConsentManager singleton, not from the bootstrap.
        final boolean returnValue = PrivacyConsentManager.getInstance().getConsentGiven();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public boolean isInstanceMissing() {
        long startTime = System.currentTimeMillis();
        // True exactly when getConfig returns null, which is the case where the unguarded config
        // getters would throw.
        final boolean returnValue = AppBootstrap2.getConfig() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public String getUuid() {
        long startTime = System.currentTimeMillis();
        // Returns AppBootstrap2.getChannelId as is; getRegionName uses the companion
        // getChannelName.
        final String returnValue = AppBootstrap2.getChannelId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public String getRegionName() {
        long startTime = System.currentTimeMillis();
        // Returns AppBootstrap2.getChannelName without further processing.
        final String returnValue = AppBootstrap2.getChannelName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public String getPlatformId() {
        long startTime = System.currentTimeMillis();
        // Taken from the same store object as getAppId.
        final String returnValue = AppBootstrap2.getStore().getPlatformId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public void reportJsonEvent(String eventCode, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        // The event code and payload are passed unchanged, and the timing covers however long
        // reportJson takes to return on this thread.
        ReportUploader2.reportJson(eventCode, payload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        // The device id is resolved from the bootstrap's application object rather than from a
        // passed-in context.
        final String returnValue = AppBootstrap2.resolveDeviceId(AppBootstrap2.getApplication());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public JSONObject getExtraJson() {
        long startTime = System.currentTimeMillis();
        // Returns the JSON object built by AppBootstrap2.buildDeviceJson.
        final JSONObject returnValue = AppBootstrap2.buildDeviceJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        // Returns AppBootstrap2.getAppVersionName; no URL is assembled here.
        final String returnValue = AppBootstrap2.getAppVersionName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        // Third value read from the store object, alongside getAppId and getPlatformId.
        final String returnValue = AppBootstrap2.getStore().getAppKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public String getDefaultText() {
        long startTime = System.currentTimeMillis();
        // Returns a decoded constant string; no outside source is consulted.
        final String returnValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public int getAppCategory() {
        long startTime = System.currentTimeMillis();
        // The category number comes straight from AppBootstrap2.resolveCategory.
        final int returnValue = AppBootstrap2.resolveCategory();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public void setupChannel(Context context, String alias) {
        long startTime = System.currentTimeMillis();
        // The context and alias go straight to AdBridge.handleAdConfig; nothing is returned or
        // kept here.
        AdBridge.handleAdConfig(context, alias);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis();
        // Mirrors the bootstrap's preload flag.
        final boolean returnValue = AppBootstrap2.isPreloadEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public String getNoneValue() {
        long startTime = System.currentTimeMillis();
        // Returns a literal empty string, never null, so callers need no null check.
        final String returnValue = "";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public void saveConfig(JSONObject data) {
        long startTime = System.currentTimeMillis();
        // Packs two fields of the incoming JSON into a ConfigEntry with a fixed decoded type and
        // hands it to ReportUploader2.submitEntry. optString returns an empty string for an absent
        // key rather than null, so area and params are never null. A null data argument would
        // throw at the first optString.
        ConfigEntry store = new ConfigEntry();
        store.type = StringDecoder.decode(new byte[]{}, new byte[]{});
        String areaJson = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String paramsJson = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.area = areaJson;
        store.params = paramsJson;
        ReportUploader2.submitEntry(store);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        // Also consulted by getAppVersionCode to decide whether the debug version override may
        // apply.
        final boolean returnValue = AppBootstrap2.isDebugMode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // Stores the application through ApplicationHolder; this override only adds the timing
        // wrapper.
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getCachedList() {
        long startTime = System.currentTimeMillis();
        List<String> result = null;
        // Returns the items list held by the cached source config, the same reference with no copy
        // made here, or null when nothing is cached. A non-null config has its list rendered by
        // listToString into the log before returning, and a null one only logs a message.
        AdConfigHolder config = AdPositionCache.getSourceConfigs();
        if (config == null) {
            LogUtil.dChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            result = config.items;
            LogUtil.dChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + listToString(result));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

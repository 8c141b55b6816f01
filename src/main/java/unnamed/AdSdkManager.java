/*
 * Builds and caches the ad SDK configuration behind a single shared manager instance. The first
 * call to getSdk fills an AdConfig4 builder from the caller's SdkRequest, static ConfigKeys2
 * values, channel and device checks, and installer data, then keeps the built object in a field.
 * Every later call returns that same object, whatever request it is given. toLogConfigs turns the
 * request's feature flags into the log categories passed to the builder.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkManager {

    /**
     * Result of the first getSdk call. It is null until then and is never reset in this class, so
     * the configuration is fixed for the life of the process.
     */
    private AdConfig4 sdkInstance;

    /**
     * Taken from SingletonHolder's eagerly created object, so AdSdkManager.getInstance and
     * SingletonHolder.getInstance return the same instance.
     */
    private final static AdSdkManager instance = SingletonHolder.getInstance();

    /**
     * Creates the one instance when the holder class is initialized. It is public, so callers can
     * also reach the instance through it.
     */
    public static class SingletonHolder {

        private static final AdSdkManager instance = new AdSdkManager();

        private SingletonHolder() {
        }

        public static AdSdkManager getInstance() {
            return instance;
        }
    }

    /**
     * Private, so the holder's field is the only place an instance is created.
     */
    private AdSdkManager() {
    }


    /**
     * A null flags object falls back to the two defaults. Otherwise each true flag adds one
     * category, in the fixed order below, so flags that are all false give an empty array, not the
     * defaults. For example, with only echo and kilo true the result is [AD_LOAD, AD_SOURCE], the
     * same as for null.
     */
    private LogConfigE[] toLogConfigs(FeatureFlags flags) {
        if (flags == null) {
            //默认只打开广告加载和广告源日志
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        List<LogConfigE> logConfigs = new ArrayList<>();
        if (flags.getAlpha()) {
            logConfigs.add(LogConfigE.USER_TAG);
        }
        if (flags.getBravo()) {
            logConfigs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (flags.getCharlie()) {
            logConfigs.add(LogConfigE.AD_STATIST_LOG);
        }
        if (flags.getDelta()) {
            logConfigs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (flags.getEcho()) {
            logConfigs.add(LogConfigE.AD_LOAD);
        }
        if (flags.getFoxtrot()) {
            logConfigs.add(LogConfigE.HIGH_ECPM);
        }
        if (flags.getGolf()) {
            logConfigs.add(LogConfigE.NET_REQUEST);
        }
        if (flags.getHotel()) {
            logConfigs.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (flags.getIndia()) {
            logConfigs.add(LogConfigE.WIND_CONTROL);
        }
        if (flags.getJuliet()) {
            logConfigs.add(LogConfigE.BEHAVIOR);
        }
        if (flags.getKilo()) {
            logConfigs.add(LogConfigE.AD_SOURCE);
        }
        if (flags.getLima()) {
            logConfigs.add(LogConfigE.PUSH);
        }
        if (flags.getMike()) {
            logConfigs.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        return logConfigs.toArray(new LogConfigE[0]);
    }

    public static AdSdkManager getInstance() {
        return instance;
    }

    /**
     * Only the first request's debugFlag, activityClass, muted and featureFlags reach the
     * configuration. Later requests are ignored once sdkInstance is set.
     */
    public AdConfig4 getSdk(@NonNull SdkRequest sdkRequest) {
        if (sdkInstance == null) {
            // Priority is 0 for the standard channel, 2 for the alternate channel and 1 for
            // anything else. The standard check runs first, so it wins if both checks are true.
            int at = DeviceInfoHelper.isStandardChannel() ? 0
                     : DeviceInfoHelper.isAltChannel() ? 2
                     : 1;

            AdConfig4.ConfigBuilder builder = AdConfig4.newBuilder();
            // setMaxCount gets 1 on restricted devices and 0 otherwise, and setLoop follows the
            // debug setting. setLoaderType receives a lambda, so the loader type is read from the
            // component provider each time that supplier is called rather than captured here.
            builder = builder.setDebugFlag(sdkRequest.debugFlag).setPriority(at)
                .setReportKey(ConfigKeys2.reporter).setTargetUrl(ConfigKeys2.targetUrl)
                .setTrackingId(ConfigKeys2.baseUrl).setBaseUrl(ConfigKeys2.baseUrl)
                .setAttachmentName(StringDecoder.decode(new byte[]{}, new byte[]{})).setAppId(ConfigKeys2.appId)
                .setChannel(ChannelHelper.getChannel(AppDialogUtils.getApplication()))
                .setMediaName(ConfigKeys2.appName).setSequence(ConfigKeys2.sequence).setConfigVersion(ConfigKeys2.configVersion)
                .setAdSourceId(AppDialogUtils.getApplication().getResources().getString(R.string.app_name))
                .setLoaderType(() -> ComponentManager.Companion.getInstance().getProvider().getLoaderType()).setAdSlot(ConfigKeys2.adSlot)
                .setLogName(ConfigKeys2.logName).setSourceUrl(ConfigKeys2.sourceUrl).setSecretKey(ConfigKeys2.secretKey)
                .setRegion(ConfigKeys2.region).setToken(ConfigKeys2.token).setIconName(ConfigKeys2.iconName)
                .setAdType(ConfigKeys2.adType)
                .setCacheKey(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setFileName(ConfigKeys2.fileName)
                .setAppKey(StringDecoder.decode(new byte[]{}, new byte[]{})).setActivityClass(sdkRequest.activityClass)
                .setLoop(DebugConfig.isDebug()).setSplashEnabled(true).setServiceClass(EventSender.class)
                .setShowBanner(DeviceCheck.isSupportedChannel()).setMaxCount(
                    DeviceCheck.isRestricted() ? 1 : 0).setMinLevel(0).setTags(DeviceCheck.getWhitelist())
                .setReporter(new ConfigLoader()).setMuted(sdkRequest.muted).setIntro(InstallSourceChecker.getInstallerPackage(
                    AppDialogUtils.getApplication())).setPlacement(InstallSourceChecker.getManufacturerTag())
                .setLogConfigs(toLogConfigs(sdkRequest.featureFlags))
                .setPreload(AdConfigManager2.getInstance().isPreloadEnabled());
            // Runs after the chain's setAppId and replaces its value: a non-empty appIdOverride
            // takes precedence. Any Throwable here is swallowed, so the build still happens with
            // whatever appId the builder already holds.
            try {
                if(TextUtils.isEmpty(ConfigKeys2.appIdOverride)) {
                    builder.setAppId(ConfigKeys2.appId);
                } else {
                    builder.setAppId(ConfigKeys2.appIdOverride);
                }
            } catch (Throwable e) {
            }

            // Built once; the cached object is returned from here on.
            sdkInstance = builder.build();
        }
        return sdkInstance;
    }

}

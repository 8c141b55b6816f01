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

    private AdConfig4 sdkInstance;

    private final static AdSdkManager instance = SingletonHolder.getInstance();

    public static class SingletonHolder {

        private static final AdSdkManager instance = new AdSdkManager();

        private SingletonHolder() {
        }

        public static AdSdkManager getInstance() {
            return instance;
        }
    }

    private AdSdkManager() {
    }


    private LogConfigE[] toLogConfigs(FeatureFlags flags) {
        if (flags == null) {
            //默认只打开广告加载和广告源日志
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        List<LogConfigE> logConfigs = new ArrayList<>();
        if (flags.isUserTagLogEnabled()) {
            logConfigs.add(LogConfigE.USER_TAG);
        }
        if (flags.isAdStatUploadLogEnabled()) {
            logConfigs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (flags.isAdStatistLogEnabled()) {
            logConfigs.add(LogConfigE.AD_STATIST_LOG);
        }
        if (flags.isRecordAdShowCountLogEnabled()) {
            logConfigs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (flags.isAdLoadLogEnabled()) {
            logConfigs.add(LogConfigE.AD_LOAD);
        }
        if (flags.isHighEcpmLogEnabled()) {
            logConfigs.add(LogConfigE.HIGH_ECPM);
        }
        if (flags.isNetRequestLogEnabled()) {
            logConfigs.add(LogConfigE.NET_REQUEST);
        }
        if (flags.isInnerSensorsDataLogEnabled()) {
            logConfigs.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (flags.isWindControlLogEnabled()) {
            logConfigs.add(LogConfigE.WIND_CONTROL);
        }
        if (flags.isBehaviorLogEnabled()) {
            logConfigs.add(LogConfigE.BEHAVIOR);
        }
        if (flags.isAdSourceLogEnabled()) {
            logConfigs.add(LogConfigE.AD_SOURCE);
        }
        if (flags.isPushLogEnabled()) {
            logConfigs.add(LogConfigE.PUSH);
        }
        if (flags.isAdLoaderInterceptLogEnabled()) {
            logConfigs.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        return logConfigs.toArray(new LogConfigE[0]);
    }

    public static AdSdkManager getInstance() {
        return instance;
    }

    public AdConfig4 getSdk(@NonNull SdkRequest sdkRequest) {
        if (sdkInstance == null) {
            int at = DeviceInfoHelper.isStandardChannel() ? 0
                     : DeviceInfoHelper.isAltChannel() ? 2
                     : 1;

            AdConfig4.ConfigBuilder builder = AdConfig4.newBuilder();
            builder = builder.setDebugFlag(sdkRequest.debugFlag).setPriority(at)
                .setReporterRef(ConfigKeys2.reporter).setTargetUrl(ConfigKeys2.targetUrl)
                .setTrackingId(ConfigKeys2.baseUrl).setBaseUrl(ConfigKeys2.baseUrl)
                .setAttachmentFile(StringDecoder.decode(new byte[]{}, new byte[]{})).setAppId(ConfigKeys2.appId)
                .setChannel(ChannelHelper.getChannel(AppDialogUtils.getApplication()))
                .setAppName(ConfigKeys2.appName).setSequence(ConfigKeys2.sequence).setConfigVersion(ConfigKeys2.configVersion)
                .setAdSourceId(AppDialogUtils.getApplication().getResources().getString(R.string.app_name))
                .setLoaderType(() -> ComponentManager.Companion.getInstance().getProvider().getLoaderType()).setAdSlot(ConfigKeys2.adSlot)
                .setLogName(ConfigKeys2.logName).setSourceUrl(ConfigKeys2.sourceUrl).setSecretKey(ConfigKeys2.secretKey)
                .setRegion(ConfigKeys2.region).setToken(ConfigKeys2.token).setIconName(ConfigKeys2.iconName)
                .setAdType(ConfigKeys2.adType)
                .setCacheKey(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setFileName(ConfigKeys2.fileName)
                .setAppKey(StringDecoder.decode(new byte[]{}, new byte[]{})).setActivityClass(sdkRequest.activityClass)
                .setLoopCount(DebugConfig.isDebug()).setShowSplash(true).setServiceClass(EventSender.class)
                .setShowBanner(DeviceCheck.isSupportedChannel()).setMaxCount(
                    DeviceCheck.isRestricted() ? 1 : 0).setMinLevel(0).setTags(DeviceCheck.getWhitelist())
                .setReporter(new ConfigLoader()).setMuted(sdkRequest.muted).setIntro(InstallSourceChecker.getInstallerPackage(
                    AppDialogUtils.getApplication())).setPlacement(InstallSourceChecker.getManufacturerTag())
                .setLogConfigs(toLogConfigs(sdkRequest.featureFlags));
            try {
                if(TextUtils.isEmpty(ConfigKeys2.appIdOverride)) {
                    builder.meteorAppId(ConfigKeys2.appId);
                } else {
                    builder.meteorAppId(ConfigKeys2.appIdOverride);
                }
            } catch (Throwable e) {
            }

            sdkInstance = builder.build();
        }
        return sdkInstance;
    }

}

/*
 * Bootstraps the app's SDKs and component modules through a singleton with three public entry
 * points. init() prepares cache storage, pre-initializes Umeng, installs a debug-only log filter
 * and registers a lifecycle tracker. launch(r) stores the route config in field r, wires up all
 * modules and the ad SDK, sets analytics super properties and may run the analytics chain.
 * startTracking() runs that chain at most once, guarded by the static initialized flag. launch
 * must precede startTracking, because trackLaunch writes into r and would throw on a null
 * reference.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.app.AppService;
import com.syvetor.basis.componentprovider.module.IModuleService;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppBootstrap {

    private final Application application;
    /**
     * Route config handed in by launch(); trackLaunch and setupComponents set its target activity
     * to MainActivity and pass it to every module.
     */
    private RouteConfig r;
    /**
     * Loading this class creates the holder's instance, whose constructor reads
     * AppDialogUtils.getApplication(), so the application must already exist at first access.
     */
    private static final AppBootstrap instance = AppBootstrap.SingletonHolder.getInstance();

    /**
     * Set by startTracking, or by launch when the stored flag is on; once true, startTracking
     * returns without repeating the analytics chain.
     */
    private static boolean initialized = false;


    /**
     * Pre-initialization only; the full UMConfigure.init call happens later in initCrashReporting,
     * reached through initAnalytics. String.valueOf turns a null channel into the text "null"
     * rather than throwing.
     */
    private void initUmeng() {
        // 设置是否开启Umeng日志
        UMConfigure.setLogEnabled(DebugConfig.isDebug());

        // 获取友盟AppKey
        String umengKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 获取渠道号
        String channel = String.valueOf(ChannelHelper.getChannel(application));

        // 预初始化Umeng并设置页面追踪模式
        UMConfigure.preInit(application, umengKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    /**
     * Runs the launch event, crash setup, stats reports, Sensors identification and profile, then
     * push init, in that order; reached from startTracking or from launch.
     */
    private void initAnalytics() {
        // 触发启动上报
        trackLaunch();

        // 配置崩溃上报
        initCrashReporting();

        // 如果用户渠道和业务条件满足，执行初始化上报
        ComponentManager componentManager = ComponentManager.Companion.getInstance();
        // The active report needs both a non-empty access token and a date UserSettings does not
        // consider stale; a user without a token skips it.
        if (!TextUtils.isEmpty(componentManager.getUserService().getAccessToken()) && !UserSettings.getInstance().isDateStale()) {
            componentManager.getStatsService().reportActive();
        }

        // 统计开屏信息上报
        componentManager.getStatsService().openApp();
        componentManager.getStatsService().reportLaunch();


        // 以带前缀的设备ID标识神策用户
        String deviceId = DeviceInfoHelper.getDeviceId(AppDialogUtils.getApplication());
        // startTracking applies the same prefix-plus-device-ID identity again after enabling data
        // collection.
        String prefix = ConfigKeys2.sensorsIdPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
        SensorsDataAPI.sharedInstance().identify(prefix + deviceId);

        try {
            JSONObject deviceAttrs = new JSONObject();

            // Guarded because charAt(length - 1) would throw on an empty ID; for example, an ID
            // ending in 'A' feeds 'a' into the check-digit lookup.
            if (!TextUtils.isEmpty(deviceId)) {
                char lowerCaseChar = Character.toLowerCase(deviceId.charAt(deviceId.length() - 1));
                int charToValue = SignCodeUtils.charToCheckDigit(lowerCaseChar);
                int decodedIndex = SignCodeUtils.decodeIndex(deviceId);

                deviceAttrs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lowerCaseChar);
                deviceAttrs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), charToValue);
                deviceAttrs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), decodedIndex);

            }
            // The manufacturer is added even when the device ID is empty, so the profile still
            // goes out with at least this field.
            deviceAttrs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            SensorsAnalytics.sendProfile(deviceAttrs, true);
        } catch (Exception e) {
        }
        // Sits after the try block whose failures are ignored, so push init still happens if
        // building the profile throws.
        ComponentManager.Companion.getInstance().getPushService().init(application);
        OverScroller scroller = new OverScroller(AppDialogUtils.getApplication());
    }


    private void initMonitor() {
        // Builds a log format with no thread info and no method lines.
        LogConfig config = LogConfig.builder().setShowThread(false).setMethodCount(0).setLevel(7).setTag(StringDecoder.decode(new byte[]{}, new byte[]{})).build();
        LogAdapter.setFilter(new LogAdapter(config) {
            @Override
            public boolean shouldLog(int level, @Nullable String tag) {
                // Logging is gated only by the debug flag; level and tag are ignored, so release
                // builds print nothing through this adapter.
                return DebugConfig.isDebug();
            }
        });
    }


    private void setupComponents() {
        // In debug builds a stored domain overrides every module's API domain before attach runs;
        // an empty setting leaves the defaults in place.
        if (DebugConfig.isDebug()) {
            String mockApiDomain = DeviceInfoHelper.getStoredSetting();
            if (!TextUtils.isEmpty(mockApiDomain)) {
                for (IModuleService module : ComponentManager.Companion.getInstance().getModules()) {
                    module.setApiDomain(mockApiDomain);
                }
            }
        }


        ComponentManager componentManager = ComponentManager.Companion.getInstance();
        for (IModuleService module : componentManager.getModules()) {
            // Attaches with true here, while trackLaunch attaches the same modules with false.
            module.attach(application, true);
        }

        FeatureFlags flags = new FeatureFlags();
        flags.enableDefaults();
        // 广告 SDK：按宿主的请求生成 SDK 配置，再启动 SDK 自己的模块、上报与配置
        SdkRequest sdkRequest = new SdkRequest();
        sdkRequest.featureFlags = flags;
        sdkRequest.activityClass = MainActivity.class;
        sdkRequest.debugFlag = DebugConfig.isDebug();
        // Builds the SDK config from the request and stores it; the following steps read it back
        // through getConfig().
        AppBootstrap2.setConfig(AdSdkManager.getInstance().getSdk(sdkRequest));
        // The initializing flag is raised before the ad SDK steps, and setInitialized(true) is
        // reached only after all of them, so a throw midway leaves it unset.
        AppBootstrap2.setInitializing(true);
        AdConfigManager2.getInstance().init();
        ServiceRegistrar.registerAll();
        ClassNameRegistrar.registerAll();
        ModuleManager.initAll(application);
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker2(AppBootstrap2.getConfig()));
        EventManager.getInstance(application).reportDeviceInfo();
        ConfigManager.getInstance().init(application, AppBootstrap2.getConfig());
        AdSourceManager.getInstance(AppBootstrap2.getConfig());
        AdConfigManager2.getInstance().refreshWhenDue();
        // Preloading runs only when the SDK reports it enabled.
        if (AppBootstrap2.isPreloadEnabled()) {
            PreloadManager2.getInstance().preloadAll();
        }
        new CacheMonitorController().registerEventBus();
        ReportScheduler.start();
        AppBootstrap2.setInitialized(true);


        // Module init runs after the ad SDK is marked initialized; r must already be set by
        // launch.
        r.targetActivity = MainActivity.class;
        for (IModuleService module : componentManager.getModules()) {
            module.init(application, r);
        }
        // The main provider is initialized last, after every module.
        componentManager.getMainProvider().init(application);
    }


    private void initCrashReporting() {
        String channel = String.valueOf(ChannelHelper.getChannel(AppDialogUtils.getApplication()));
        String buildId = Integer.toString(AppUtils2.getVersionCode(AppDialogUtils.getApplication(), AppDialogUtils.getApplication().getPackageName()));
        String versionName = AppUtils2.getVersionName(AppDialogUtils.getApplication(), AppDialogUtils.getApplication().getPackageName());
        // 调试包使用本地设置的子版本号
        String subVersion = Integer.toString(DebugConfig.isDebug() ? UserSettings.getInstance().getSubVersion() : ConfigKeys2.subVersion);
        String umengKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Full Umeng init following the earlier preInit, using device type 1 and the push secret
        // from ConfigKeys2. The sub version comes from local user settings on debug builds and
        // from a constant otherwise.
        UMConfigure.init(AppDialogUtils.getApplication(), umengKey, channel, 1, ConfigKeys2.umengPushSecret);
        UMCrash.setAppVersion(versionName, subVersion, buildId);
        // The callback adds the decoded prefix plus subVersion to crash reports; subVersion is
        // captured when the callback is registered.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + subVersion;
            }
        });
        // Stores the same channel, version name and sub version that crash reporting uses.
        VersionInfoStore.getInstance().update(channel, versionName, subVersion);
    }

    private void trackLaunch() {
        String channelCode = ComponentManager.Companion.getInstance().getUserService().getUserId();
        // Falls back to the channel when there is no user ID, so logged-in users report their user
        // ID instead.
        if (TextUtils.isEmpty(channelCode)) {
            channelCode = ChannelHelper.getChannel(AppDialogUtils.getApplication());
        }

        // A tracking failure is printed and ignored, so the module launch phases below still run.
        try {
            JSONObject eventProps = new JSONObject();
            eventProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelCode);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), eventProps);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ComponentManager componentManager = ComponentManager.Companion.getInstance();
        // Each phase loops over all modules before the next begins: attach, launch with r, then
        // afterLaunch.
        for (IModuleService module : componentManager.getModules()) {
            module.attach(application, false);
        }

        r.targetActivity = MainActivity.class;
        for (IModuleService module : componentManager.getModules()) {
            module.launch(application, r);
        }
        for (IModuleService module : componentManager.getModules()) {
            module.afterLaunch(AppDialogUtils.getApplication());
        }
        // Ends by calling onExit, which forwards to the main provider.
        onExit();
    }

    private void initRuntime() {
        // Refreshes the event provider; this is the last step of launch.
        ComponentManager.Companion.getInstance().getEventProvider().refresh();
    }

    private AppBootstrap() {
        application = AppDialogUtils.getApplication();
    }

    public static AppBootstrap getInstance() {
        return instance;
    }

    public static class SingletonHolder {
        private static final AppBootstrap INSTANCE = new AppBootstrap();

        private SingletonHolder() {
        }

        public static AppBootstrap getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Marks the stored flag, runs the analytics chain, then enables Sensors collection and
     * identifies the user again.
     */
    public void startTracking() {
        if (initialized) {
            return;
        }
        // Set before initAnalytics, so a second call during or after the chain returns early.
        initialized = true;
        UserSettings.getInstance().markFlagSet();
        initAnalytics();
        SensorsDataAPI.sharedInstance().enableDataCollect();
        // 以带前缀的设备ID标识神策用户
        SensorsDataAPI.sharedInstance().identify(ConfigKeys2.sensorsIdPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper.getDeviceId(AppDialogUtils.getApplication()));
    }

    public void launch(RouteConfig r) {
        this.r = r;
        ComponentManager componentManager = ComponentManager.Companion.getInstance();
        componentManager.getStatsService().openApp();
        DensityUtils3.initDensity(application);
        SensorsAnalytics.init(application);
        // The background task posts setReady to the main thread, then clears all SharedPrefs
        // stores without waiting for setReady to run.
        TaskRunner.execute(() -> {
            TaskRunner.executeOnMain(() -> {
                componentManager.getMainService().setReady();
            });
            SharedPrefs.clearAllStores();
        });

        // 初始化各组件上下文和初始上报流程
        setupComponents();
        ((AppService) componentManager.getAppProvider()).setSdkVersion(ModuleManager.getModule(SdkConfig2.class).getSDKVersionCode(),
                Integer.toString(DebugConfig.isDebug() ? UserSettings.getInstance().getSubVersion() : ConfigKeys2.subVersion));

        //设置sensors统计的公共属性
        try {
            // Super properties are registered only if a sub version exists; both values come from
            // the setSdkVersion call just above.
            int sdk_version_code = componentManager.getAppProvider().getSdkVersionCode();
            String sdk_sub_version_code = componentManager.getAppProvider().getSdkSubVersion();
            if (!TextUtils.isEmpty(sdk_sub_version_code)) {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdk_version_code);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdk_sub_version_code);
                SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
            }
        } catch (JSONException e) {
        }

        // When the stored flag is already true, analytics runs now, and initialized stops a later
        // startTracking from repeating it.
        if (UserSettings.getInstance().getBoolFlag()) {
            initialized = true;
            initAnalytics();
        }
        initRuntime();
    }

    /**
     * Initializes cache storage before Umeng pre-init, logging and the lifecycle tracker.
     */
    public void init() {
        CacheStorage.getInstance().init();

        initUmeng();
        initMonitor();
        // 注册应用生命周期追踪器
        ActivityLifecycleTracker3.getInstance().register(application);
    }

    /**
     * Also called at the end of trackLaunch.
     */
    public void onExit() {
        ComponentManager.Companion.getInstance().getMainProvider().onExit();
    }

}

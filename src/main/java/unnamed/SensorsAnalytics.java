/*
 * Sets up the SensorsDataAPI analytics SDK and sends app, device and user data through it. `init`
 * picks a server URL, builds the SDK options and starts the SDK. It then registers the common
 * properties, writes the device-related user profile and reports the install event. Every other
 * method calls `SensorsDataAPI.sharedInstance()`, so it relies on `init` having started the SDK
 * first. `sendProfile` is the single path for user-profile writes. It stamps each batch with a
 * server time and chooses between set-once and overwrite.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>神策数据埋点工具类
 */
public class SensorsAnalytics {

    //初始化神策数据并注册公共属性
    public static void init(Application context) {
        String serverUrl;
        // The URL depends on whether the stored id (read with the debug flag) equals
        // `ConfigKeys2.targetEnv`. A mismatch takes the first branch.
        if (!ConfigKeys2.targetEnv.equals(DeviceInfoHelper.getStoredId(DebugConfig.isEnabled()))) {
            serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // 初始化神策数据
        SAConfigOptions saConfigOptions = new SAConfigOptions(
                serverUrl
        );
        // The options calls are chained; log output is turned on only when `DebugConfig` is
        // enabled.
        saConfigOptions.setAutoTrackEventType(3)
                //本地测试打开debug调试开关
                .enableLog(DebugConfig.isEnabled());

        // Collection is disabled unless the user setting flag is true. This must happen before the
        // SDK starts, because the options are handed over at start.
        if (!UserSettings.getInstance().getBoolFlag()) {
            //关闭数据采集
            saConfigOptions.disableDataCollect();
        }

        // The SDK must be started here, before any `sharedInstance()` call below. The property,
        // profile and install calls all depend on it.
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);
        // A failing `put` skips the remaining properties and the `registerSuperProperties` call.
        // The exception is swallowed, so `init` still continues to the profile and install steps.
        try {
            //注册公共属性
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ConfigKeys2.sourceType);
            //package channel
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ChannelHelper.getChannel(context));
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    AppUtils2.getVersionCode(context, context.getPackageName()));
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ConfigKeys2.version);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.VERSION.SDK_INT);
            // Super properties are attached by the SDK to every event tracked after this point.
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (Exception e) {
        }
        //提前打入和设备相关的数据
        trackDeviceInfo(context);
        trackAppInstall();

    }

    /**
     * 主动上报事件
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        // The event is sent in every build; the block below runs only in debug mode. A
        // `JSONException` there is swallowed, so it never affects the tracked event.
        SensorsDataAPI.sharedInstance().track(eventName, properties);
        if (DebugConfig.isEnabled()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), eventName);
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), properties);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                JsonUtils.formatJson(jsonObject.toString());
            } catch (JSONException e) {
            }
        }
    }


    /**
     * Writes two profile batches in separate try blocks, so a JSON failure in the first does not
     * stop the second.
     */
    public static void trackDeviceInfo(Context context) {
        // 注册神策数据
        String userId = ComponentManager.Companion.getInstance().getAccountProvider().getUserId();
        String channel = ChannelHelper.getChannel(context);
        // A logged-in user id is preferred; an empty or null id falls back to the channel. For
        // example, userId "" with channel "x" gives "x".
        String uniqueId = TextUtils.isEmpty(userId) ? channel : userId;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ConfigKeys2.sourceType);
            // 广告类型
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ConfigKeys2.adType);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), channel);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), uniqueId);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ConfigKeys2.version);
            // 只在首次设置
            sendProfile(jsonObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    AppUtils2.getVersionCode(context, context.getPackageName()));
            // The boolean from `ReflectionProbe` is re-sent, together with the version code, every
            // time this method runs.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectionProbe.probeBooleanFlag());
            // 普通用户每次都更新
            SensorsAnalytics.sendProfile(jsonObject, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 以单个属性设置一次用户属性
     */
    public static void trackSimpleEvent(String eventKey) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), eventKey);
            SensorsAnalytics.sendProfile(jsonObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * A null WebView is ignored, so callers need not check it first.
     */
    public static void enableWebViewTracking(WebView webView) {
        // 专门针对WebView打点
        if (webView != null)
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
    }

    /**
     * 发送用户属性
     *
     * @param once 是否只赋值一次 true 以第一次为准，false 每次覆盖
     */
    public static void sendProfile(JSONObject jsonObject, boolean once) {
        // A null object returns before any SDK call.
        if (jsonObject == null) {
            return;
        }
        try {
            // Mutates the caller's object by adding the server-time property. This happens before
            // the set-once/overwrite choice, so both paths carry it.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils2.formatServerTime());
            if (once) {
                SensorsDataAPI.sharedInstance().profileSetOnce(jsonObject);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void noOp() {}

    /**
     * 判断是否测试环境
     */
    private static boolean isTestEnvironment() {
        // `ConfigKeys2.sourceType` must be non-null, since `equals` is called on it. The result is
        // true if it matches either of the two decoded values.
        String sourceType = ConfigKeys2.sourceType;
        return sourceType.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || sourceType.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 上报安装激活事件
     */
    public static void trackAppInstall() {
        // Reports the install event under a fixed decoded event name, with no extra properties.
        SensorsDataAPI.sharedInstance()
                .trackInstallation(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }
}

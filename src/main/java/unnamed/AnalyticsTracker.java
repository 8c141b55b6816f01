/*
 * Builds Sensors Data analytics events for page entry, exit and show. Each public method gets base
 * properties from buildProperties, which extends the goods properties from AnalyticsEventReporter.
 * It then adds the activity name and one fixed decoded value, and passes the object to trackEvent.
 * trackEvent sends it through the SensorsDataAPI shared instance under one event name.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一的数据埋点跟踪器
 * 根据不同的事件类型调用相应的统计方法
 */
public class AnalyticsTracker {

    /**
     * 构建基础属性信息
     */
    private static JSONObject buildProperties(UserInfo3.MemberInfo.MemberGoods goodConfig) throws JSONException {
        // Every event gets one fixed decoded pair. The config value and commodity id are added
        // only when a goods config is given, so a null config still produces an event without
        // them.
        JSONObject properties = AnalyticsEventReporter.buildProperties(goodConfig);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (goodConfig != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys2.configValue);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.commodityId);
        }
        return properties;
    }


    public static void trackPageEntry(UserInfo3.MemberInfo.MemberGoods goodConfig, String activityName) {
        // Entry, exit and show differ only in the fixed decoded value stored beside the activity
        // name. A JSONException from any put is caught silently, so that event is simply not sent.
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackPageExit(UserInfo3.MemberInfo.MemberGoods goodConfig, String activityName) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityName);
            trackEvent(properties);
        } catch (JSONException e) {
        }

    }

    public static void trackPageShow(UserInfo3.MemberInfo.MemberGoods goodConfig, String activityName) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityName);
            trackEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 统一的事件跟踪器
     */
    private static void trackEvent(final JSONObject properties) {
        // Every page event goes out under one decoded event name, so callers only choose the
        // properties.
        SensorsDataAPI
                .sharedInstance()
                .track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}

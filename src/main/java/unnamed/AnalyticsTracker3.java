/*
 * Reports four kinds of user events to Sensors Analytics. Each public track method starts from
 * buildBaseProperties, which copies ticket, balance and source-type values from the drama index
 * cached in DataCenter. It then adds a numeric event type from 1 to 4, a decoded field and any
 * search arguments, and hands the object to sendEvent. A JSONException from any put is swallowed,
 * and that event is then not sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker3 {
    // 页面浏览事件
    public static void trackPageView() {
        try {
            JSONObject eventProperties = buildBaseProperties();
            // 添加页面浏览事件特有的属性
            eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Each event type pairs its number with its own decoded value under a decoded key.
            eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(eventProperties);
        } catch (JSONException e) {
        }
    }

    // 操作事件
    public static void trackAction() {
        try {
            JSONObject eventProperties = buildBaseProperties();
            // 添加操作事件特有的属性
            eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(eventProperties);
        } catch (JSONException e) {
        }
    }

    // 点击搜索事件
    public static void trackSearchClick(String searchKeywords, String searchSource) {
        try {
            JSONObject eventProperties = buildBaseProperties();
            // 添加点击搜索事件特有的属性
            eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Keyword and source are stored as given; with org.json a null value removes the key
            // instead of storing it.
            eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            sendEvent(eventProperties);
        } catch (JSONException e) {
        }
    }

    // 搜索结果
    public static void trackSearchResult(String searchKeywords, String searchSource, int searchResultNum) {
        try {
            JSONObject eventProperties = buildBaseProperties();
            // 添加搜索结果事件特有的属性
            eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            // The result count is an int, so a search with zero results still carries this key.
            eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchResultNum);
            sendEvent(eventProperties);
        } catch (JSONException e) {
        }
    }

    /**
     * Starts every event with shared properties; when no drama index is cached, the object stays
     * empty and the event carries only its own fields.
     */
    private static JSONObject buildBaseProperties() throws JSONException {
        JSONObject properties = new JSONObject();

        // 添加额外的公共属性
        UserInfo3 dramaIndex = DataCenter.Companion.getInstance().getCachedDramaIndex();
        if (dramaIndex != null) {
            int ticketAmount = dramaIndex.currMovieTicket;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ticketAmount);

            UserInfo3.BalanceInfo adSourceInfo = dramaIndex.balanceInfo;
            // balanceInfo may be null even when the index exists, so the balance key is added only
            // then; ticket count and source type do not depend on it.
            if (adSourceInfo != null) {
                double adSourceAmount = adSourceInfo.balance;
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSourceAmount);
            }

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaIndex.dramaSourceType);
        }

        return properties;
    }

    /**
     * All four events are tracked under one decoded event name on the shared SensorsDataAPI
     * instance, so they are told apart only by the numeric type property.
     */
    private static void sendEvent(final JSONObject eventProperties) {
        // 将事件发送到神策分析（sensors analytics）
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), eventProperties);

        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String propertiesJson = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(eventProperties.toString());
        }
    }
}

/*
 * Builds analytics event properties and sends them through the SensorsDataAPI shared instance.
 * trackStart and trackWithdrawal each pick a numeric activity state (1 or 4) and a matching
 * decoded name, then get a base JSONObject from buildEventProperties. That base holds the state
 * plus optional values read from the DataCenter cache; the caller adds its own fields and passes
 * the object to trackEvent. A JSONException from any put ends the call quietly, so no event is
 * sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker2 {

    /**
     * Every event goes out under the same decoded event name, so only the properties tell the two
     * kinds apart; the debug branch only builds a formatted string.
     */
    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance()
                .track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String event = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Adds the three withdrawal arguments on top of the base properties built for state 4.
     */
    public static void trackWithdrawal(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            int activityState = 4;
            String activityStateName = StringDecoder.decode(new byte[]{}, new byte[]{});

            JSONObject properties = buildEventProperties(activityState, activityStateName);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);

            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    public static void trackStart() {
        try {
            int activityState = 1;
            String activityStateName = StringDecoder.decode(new byte[]{}, new byte[]{});

            JSONObject properties = buildEventProperties(activityState, activityStateName);

            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * The state name and number are always added. dramaSourceType is added only when
     * userStatisticalData is non-null, and balanceVersion only when both balanceInfo and its
     * userWithdrawInfo are non-null; a null cached index adds neither.
     */
    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();

        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);

        DataCenter.Companion companion = DataCenter.Companion;

        UserInfo3 indexInfo = companion.getInstance().getCachedDramaIndex();
        if (indexInfo != null) {
            if (indexInfo.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), indexInfo.dramaSourceType);
            }
            if (indexInfo.balanceInfo != null && indexInfo.balanceInfo.userWithdrawInfo != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), indexInfo.balanceInfo.balanceVersion);
            }
        }

        // Only a positive cached int is stored: 0 adds nothing, while 3 is put as is.
        int ago = companion.getInstance().getCachedInt();
        if (ago > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ago);
        }
        return properties;
    }
}

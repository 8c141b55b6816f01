/*
 * Sends push-received and push-clicked events to Sensors Data analytics. Each public method starts
 * with buildEventProperties, passing a numeric state (1 for received, 2 for clicked) and a decoded
 * label, adds the push fields under decoded keys, and hands the object to trackEvent. A
 * JSONException is swallowed, so a failed put drops the whole event silently.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PushEventTracker {


    /**
     * With Android's JSONObject, put with a null value removes the key, so a null headline,
     * subtitle or session id is left out of the event rather than sent as null.
     */
    public static void trackPushReceived(String pushHeadline, String pushSubtitle, String sessionId) {
        try {
            JSONObject properties = buildEventProperties(1,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
            );
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sessionId);
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Sets the state label, its numeric value and one fixed decoded pair. The public methods then
     * add their own fields to this object.
     */
    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), activityStateValue);
        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        return properties;
    }


    /**
     * Same as the received event but with state 2 and an extra element-content field placed before
     * the session id.
     */
    public static void trackPushClicked(String pushHeadline, String pushSubtitle, String elementContent, String sessionId) {
        try {
            JSONObject properties = buildEventProperties(2,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
            );
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), elementContent);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sessionId);
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Every event is sent under the same decoded event name, so received and clicked are told
     * apart only by the state properties.
     */
    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            String tag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String msg = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

}

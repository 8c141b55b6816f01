/*
 * Builds analytics events as JSON objects and submits them through the Sensors Data SDK's shared
 * instance. Both public tracking methods first call buildEvent, which stamps a type code (1 or 2),
 * an event name, the current distinct id and a key value, then add their own properties before
 * sendTrack hands the object over. The distinct id is static state read by every later buildEvent
 * call, so setDistinctId or resetDistinctId affects only events built after it runs.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class AnalyticsTracker2 {
    /**
     * Shared by all events built from now on; resetDistinctId puts back this same starting value.
     */
    private static String distinctId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Type-1 event with a description and a failure reason added; if a put throws, the trace is
     * printed and the partly filled event is still sent.
     */
    public static void trackEvent(String description, String failedReason, String key) {
        JSONObject event = buildEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), description);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), failedReason);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrack(event);
    }

    public static void resetDistinctId() {
        distinctId = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Type-2 event with only the description added on top of the base fields, then sent the same
     * way as trackEvent.
     */
    public static void trackWithProperty(String description, String key) {
        JSONObject event = buildEvent(2, StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), description);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrack(event);
    }


    private static void sendTrack(JSONObject event) {
        // The event name passed to the SDK is a fixed decoded constant; the built JSONObject goes
        // in as the event's properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        if (DebugConfig.isDebug()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(event.toString());

        }
    }

    /**
     * Stores userId as given, with no null or empty check, for every event built after this call.
     */
    public static void setDistinctId(String userId) {
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + userId;

        distinctId = userId;
    }

    private static JSONObject buildEvent(int eventType, String eventName, String key) {
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            // With org.json, putting a null value removes the entry, so a null distinctId leaves
            // this property out of the event.
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), distinctId);
            // Null or empty key (for example "") writes a fallback value instead, so this property
            // is present either way.
            if (key != null && !key.isEmpty()) {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            } else {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return event;
    }
}

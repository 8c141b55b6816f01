/*
 * Reports a position as a Sensors Data analytics event. trackPosition maps positions 0, 1 and 2 to
 * decoded location names and builds a JSON payload with that name, plus a cached int from
 * DataCenter when it is positive. It then passes the payload to trackEvent, which sends it under a
 * decoded event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PositionTracker {

    private static void trackEvent(final JSONObject sensorsParam) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                new byte[]{}), sensorsParam);
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + JsonUtils.formatJson(sensorsParam.toString());
        }
    }

    /**
     * Reports the given position; positions other than 0, 1 and 2 are not reported.
     */
    public static void trackPosition(int position) {
        String locationName;
        switch (position) {
            case 0:
                locationName = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 1:
                locationName = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 2:
                locationName = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            default:
                // The empty name is what the check below uses to skip unsupported positions.
                locationName = "";
        }

        if (!TextUtils.isEmpty(locationName)) {
            try {
                JSONObject param = new JSONObject();
                // If either put throws, the JSONException is swallowed and no event is sent.
                param.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), locationName);
                int cached = DataCenter.Companion.getInstanceLazy().getCachedInt();
                // Zero or negative cached values are left out of the payload.
                if (cached > 0) {
                    param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cached);
                }
                trackEvent(param);
            } catch (JSONException e) {
                // 不处理

            }
        }
    }
}

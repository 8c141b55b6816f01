/*
 * Sends analytics events through AppBootstrap2.trackEvent, each carrying a JSONObject with an
 * event name plus one value, either a duration or a boolean flag. reportTimedFlag and reportState
 * are entry points: each takes an event name from StringDecoder.decrypt and forwards it to
 * reportDuration or reportFlag respectively. pickLabel separately maps a scene number to one of
 * two strings. The methods keep no shared state, so they may be called in any order.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventReporter2 {

    /** 以固定事件名上报时长 */
    public static void reportTimedFlag(boolean isInit, long switch_duration, int scene) {
        long start = System.currentTimeMillis();
        // isInit and scene are not used here; only the duration reaches the event, under a name
        // this call fixes itself.
        String event = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        reportDuration(event, switch_duration);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178501L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a two-key payload of the given event name and duration and hands it to trackEvent
     * under an outer event name that does not depend on the arguments.
     */
    public static void reportDuration(String event, long duration) {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // A failed put is only printed, and the event is still sent with whatever keys were added
        // before the failure.
        try {
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), event);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap2.trackEvent(StringDecoder.decrypt(new byte[]{}, new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178501L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    }

    public static void reportState(boolean isInit, int scene, long switch_duration) {
        long start = System.currentTimeMillis();
        // All three arguments are logged, but only isInit is reported onward; scene and
        // switch_duration appear nowhere in the sent event.
        LogUtil.i(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + isInit + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + scene + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + switch_duration);
        reportFlag(StringDecoder.decrypt(new byte[]{}, new byte[]{}), isInit);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178501L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Mirrors reportDuration, with a boolean stored as the second value in place of a duration.
     */
    public static void reportFlag(String event, boolean flag) {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), event);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), flag);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap2.trackEvent(StringDecoder.decrypt(new byte[]{}, new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178501L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    }

    public static String pickLabel(int scene) {
        long start = System.currentTimeMillis();
        // Scene 1 selects the first string; every other value, including 0 and negatives, selects
        // the second.
        String str = scene == 1 ? StringDecoder.decrypt(new byte[]{}, new byte[]{}) : StringDecoder.decrypt(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178501L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        return str;
    }
}

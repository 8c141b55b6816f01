/*
 * Builds small JSONObject payloads from integer arguments and sends each one through
 * ReportUploader2.reportJson under an event name. Keys and event names are produced at runtime by
 * StringDecoder from byte arrays. The nested interfaces group constants for callers to pass as
 * arguments. On a JSONException the stack trace is printed and the object is still sent with
 * whatever fields were added before the failure.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报统计事件
 */
public class StatsHelper {

    /**
     * These key strings are computed once, when the interface is first initialized, through
     * StringDecoder.
     */
    public interface EventKeys {
        String KEY_ONE = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_TWO = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_THREE = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_FOUR = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Plain int codes from 1 to 6; no method in this class checks that an argument matches one of
     * them.
     */
    public interface StateTypes {
        int STATE_ONE = 1;
        int STATE_TWO = 2;
        int STATE_THREE = 3;
        int STATE_FOUR = 4;
        int STATE_FIVE = 5;
        int STATE_SIX = 6;
    }

    /**
     * Int codes from 1 to 4, with the same lack of checking as the other groups.
     */
    public interface LevelTypes {
        int LEVEL_ONE = 1;

        int LEVEL_TWO = 2;

        int LEVEL_THREE = 3;

        int LEVEL_FOUR = 4;
    }


    public interface UserKeys {
        String KEY_ONE = StringDecoder.decode(new byte[] {}, new byte[] {});

        String KEY_TWO = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Two int codes, 1 and 2.
     */
    public interface PairTypes {
        int TYPE_ONE = 1;

        int TYPE_TWO = 2;
    }


    /**
     * actType is stored without any range check, so values outside the StateTypes or other
     * constant groups are sent as given.
     */
    public static void reportUserAction(int actType) {
        long startTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), actType);
            // TextUtils.isEmpty treats both null and "" as empty, so the extra field is added only
            // when the bootstrap returns a non-empty string; the value is then read a second time
            // for the put.
            if (!TextUtils.isEmpty(AppBootstrap2.getInstance().getExtraInfo())) {
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppBootstrap2.getInstance().getExtraInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportUploader2.reportJson(StringDecoder.decode(new byte[] {}, new byte[] {}), obj);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178498L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The second argument is stored first, then the first; both go under separately decoded keys.
     */
    public static void reportIntPair(int i1, int i2) {
        long startTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), i2);
            obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), i1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportUploader2.reportJson(StringDecoder.decode(new byte[] {}, new byte[] {}), obj);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178498L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * This method has the same structure as reportIntPair, including the order of the puts; it
     * differs only in the decoded keys and event name it passes.
     */
    public static void reportDualValue(int i1, int i2) {
        long startTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), i2);
            obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), i1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportUploader2.reportJson(StringDecoder.decode(new byte[] {}, new byte[] {}), obj);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178498L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}

/*
 * Static helpers that build or merge JSONObjects of app, build and device data and pass them to
 * the EventTracker singleton, plus small selectors that pick between two ints by mode and
 * normalize the manufacturer name. The merge and copy helpers swallow every exception, so a
 * failure part way through leaves the target partly updated.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUtils2 {

    /**
     * Copies every key of oldData into newData, first removing at most one newData key that equals
     * it ignoring case, so old values win under the old spelling; e.g. old {"Id":1} and new
     * {"id":2,"x":3} give {"x":3,"Id":1}.
     */
    public static void mergeJsonIgnoreCase(JSONObject oldData, JSONObject newData) {
        long o = System.currentTimeMillis();
        try {
            Iterator<String> it = oldData.keys();
            while (it.hasNext()) {
                String key = it.next();
                // A fresh iterator over newData is taken for each old key because the removal
                // below changes newData.
                Iterator<String> it2 = newData.keys();
                while (it2.hasNext()) {
                    String nKey = it2.next();
                    // An empty old key is never matched here, so it is put without removing
                    // anything first.
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(nKey.toLowerCase())) {
                        newData.remove(nKey);
                        // The break stops at the first match, so the iterator is not advanced
                        // after its map was changed.
                        break;
                    }
                }
                // The put runs whether or not a match was found; an exception here ends the whole
                // loop silently, leaving later keys uncopied.
                newData.put(key, oldData.get(key));
            }
        } catch (Exception e) {
        }
        long cost = System.currentTimeMillis() - o;
        if (cost > 1716177178504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends version name, channel and app name through track, whereas the other reporters use
     * mergeData.
     */
    public static void reportAppInfo() {
        long o = System.currentTimeMillis();
        try {
            JSONObject jo = new JSONObject();
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getAppVersionName());
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getChannelName());
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            EventTracker.getInstance().track(jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - o;
        if (cost > 1716177178504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the caller's object to mergeData unchanged, with no copy made here.
     */
    public static void sendJson(JSONObject jo) {
        long o = System.currentTimeMillis();
        EventTracker.getInstance().mergeData(jo);
        long cost = System.currentTimeMillis() - o;
        if (cost > 1716177178504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Version name and channel are each written twice under separate keys, followed by the version
     * code and Build.VERSION.SDK_INT.
     */
    public static void reportBuildInfo() {
        long o = System.currentTimeMillis();
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getAppVersionName());
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getAppVersionName());
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getChannelName());
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getChannelName());
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // mergeData runs even after a failed put, so a partly filled object can be sent.
        EventTracker.getInstance().mergeData(jo);
        long cost = System.currentTimeMillis() - o;
        if (cost > 1716177178504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shallow copy: values are put by reference, and keys already in toJson are overwritten.
     */
    public static void copyJsonFields(JSONObject fromJson, JSONObject toJson) {
        long o = System.currentTimeMillis();
        // A null source returns early; a null toJson fails at the first put, which the catch below
        // absorbs.
        if (null == fromJson) {
            long cost = System.currentTimeMillis() - o;
            if (cost > 1716177178503L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            Iterator<?> it = fromJson.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                Object obj = fromJson.get(key);
                toJson.put(key, obj);
            }
        } catch (Exception e) {
        }
        long cost = System.currentTimeMillis() - o;
        if (cost > 1716177178503L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns i2 for mode 0 or 2 and i1 for any other mode, e.g. (1, 5, 9) gives 5 and (2, 5, 9)
     * gives 9.
     */
    public static int selectByMode(int mode, int i1, int i2) {
        long o = System.currentTimeMillis();
        int result;
        if (mode == 2 || mode == 0) {
            result = i2;
        } else {
            result = i1;
        }
        long cost = System.currentTimeMillis() - o;
        if (cost > 1716177178504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Mirror of selectByMode: i1 for mode 0 or 2 and i2 otherwise, so (0, 5, 9) gives 5 and (3, 5,
     * 9) gives 9.
     */
    public static int selectIfNotZeroOrTwo(int mode, int i1, int i2) {
        long o = System.currentTimeMillis();
        int result;
        if (mode == 2 || mode == 0) {
            result = i1;
        } else {
            result = i2;
        }
        long cost = System.currentTimeMillis() - o;
        if (cost > 1716177178504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Trims Build.MANUFACTURER and swaps it for a canonical decoded name when it matches one of
     * three decoded names ignoring case; otherwise the trimmed value is returned as is.
     */
    public static String getNormalizedBrand() {
        long o = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        // A null manufacturer becomes a decoded default, which then still goes through the
        // matching below.
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            manufacturer = manufacturer.trim();
        }
        try {
            // Matching is skipped for an empty value; the checks run in order and the first
            // case-insensitive match wins.
            if (!TextUtils.isEmpty(manufacturer)) {
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception e) {
        }
        long cost = System.currentTimeMillis() - o;
        if (cost > 1716177178504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manufacturer;
    }
}

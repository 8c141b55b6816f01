/*
 * Fills dst with each key of src that dst lacks, leaving existing dst entries untouched. Date
 * values are written as formatted text in the China locale unless the key equals one decoded name.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 功能: 将 source 中存在而 dest 中不存在的 key 值对补充到 Target 内
 */
public class JsonCopier {
    public static void copyMissing(final JSONObject src, JSONObject dst) {
        try {

            for (Iterator<String> it = src.keys(); it.hasNext(); ) {
                String key = it.next();
                if (dst.has(key)) {
                    continue;
                }
                Object value = src.get(key);
                if (value instanceof Date && !(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key))) {
                    dst.put(key, TimeUtils.formatDate((Date) value, Locale.CHINA));
                } else {
                    dst.put(key, value);
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop and is only logged, so keys copied before it stay in
            // dst.
            SALog.printStackTrace(e);
        }
    }
}

/*
 * A singleton that records the latest count for a key and sends it as a JSON event named by that
 * key through ReportUploader2. PositionAdLoader.logBatch uses it for candidate ad counts.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载统计的计数：记下某项的最新数量并交给统计通道（ReportUploader2）。
 * PositionAdLoader.logBatch 记录每次交付给加载链的候选广告数。
 */
public class StatsReporter {

    /** 候选广告数 */
    public static final String KEY_ITEM_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final StatsReporter INSTANCE = new StatsReporter();

    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    /** 记下 key 的数量并上报 */
    public void recordCount(String key, int count) {
        // The concurrent map keeps only the newest count per key, so calls from several threads do
        // not corrupt it.
        counts.put(key, count);
        JSONObject params = new JSONObject();
        // A JSON error is ignored, and the event is still reported.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        } catch (JSONException ignored) {
        }
        ReportUploader2.reportJson(key, params);
    }
}

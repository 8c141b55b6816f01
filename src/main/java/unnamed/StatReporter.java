/*
 * Sends batches of Stat records through a Flushable sender as a single JSON object. The reporter
 * records its creation time once and passes it, together with each batch, to
 * StatUtils.buildStatsJson. The result then goes to postData. Null or empty batches, and batches
 * that produce no JSON, are dropped without calling the sender.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter
{
    private final Flushable sender;
    /**
     * Milliseconds since boot at construction, taken from SystemClock.elapsedRealtime, which keeps
     * counting through deep sleep; the value stays fixed and is sent with every batch.
     */
    private final long createdAt;
    
    public StatReporter(final Flushable sender) {
        this.sender = sender;
        this.createdAt = SystemClock.elapsedRealtime();
    }
    
    public void uploadStats(final List<Stat> list) {
        long systemCurrentTimeMillis = System.currentTimeMillis();
        // A null or empty list returns early, so buildStatsJson and the sender are never reached.
        if (list == null || list.isEmpty()) {
            long systemCurrentTimeMillis2 = System.currentTimeMillis() - systemCurrentTimeMillis;
            if (systemCurrentTimeMillis2 > 1716177178128L) {
                String format = systemCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(format);
            }
            return;
        }
        final JSONObject buildStatsJson = StatUtils.buildStatsJson(list, this.createdAt);
        if (buildStatsJson == null) {
            long systemCurrentTimeMillis3 = System.currentTimeMillis() - systemCurrentTimeMillis;
            if (systemCurrentTimeMillis3 > 1716177178128L) {
                String format2 = systemCurrentTimeMillis3 + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                System.out.println(format2);
            }
            return;
        }
        // postData is reached only with a non-null JSON object.
        this.sender.postData(buildStatsJson);
        long systemCurrentTimeMillis4 = System.currentTimeMillis() - systemCurrentTimeMillis;
        if (systemCurrentTimeMillis4 > 1716177178128L) {
            String format3 = systemCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(format3);
        }
    }
}

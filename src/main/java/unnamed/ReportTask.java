/*
 * Runnable that, for a non-negative report time, logs the time and affinity id and sends them to
 * EventTracker as one event's data; both values are fixed at construction.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable {
    /**
     * A negative value makes run skip reporting entirely.
     */
    private final long reportTime;
    private final int affinityId;

    public ReportTask(long reportTime, int affinityId) {
        this.reportTime = reportTime;
        this.affinityId = affinityId;
    }


    private void reportEvent() {
        long s = System.currentTimeMillis();
        JSONObject reportParams = new JSONObject();
        try {
            // A JSONException from either put skips both the log line and the tracked event, since
            // both come later in the same try.
            reportParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportTime);
            reportParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), affinityId);

            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + affinityId);
            EventTracker.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), reportParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long e = System.currentTimeMillis() - s;
        if (e > 1716177178428L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long s = System.currentTimeMillis();
        // only non-negative report times are reported
        if (reportTime >= 0) {
            reportEvent();
        }

        long e = System.currentTimeMillis() - s;
        if (e > 1716177178428L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Static entry points that forward ad statistics calls to the single AdEventDispatcher instance
 * returned by getInstance. Each call is wrapped in the same elapsed-time check, which prints only
 * past a fixed threshold.
 */
package unnamed;

import java.util.List;

public class TimedStatsApi {


    /**
     * All five arguments go to tryHandle unchanged and in the same order, and its int result is
     * returned as is.
     */
    public static int collectData(String dataKey, String dataId, String dataSubKey, boolean ifCheckByKey, boolean ifCheckBySubKey) {
        long l = System.currentTimeMillis();
        int result = AdEventDispatcher.getInstance().tryHandle(dataKey, dataId, dataSubKey, ifCheckByKey, ifCheckBySubKey);
        long time = System.currentTimeMillis() - l;
        if (time > 1716177178311L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Nothing is returned; any effect of the key, id and sub key happens inside dispatchMessage.
     */
    public static void collectDataForKey(String dataKey, String dataId, String dataSubKey) {
        long l = System.currentTimeMillis();
        AdEventDispatcher.getInstance().dispatchMessage(dataKey, dataId, dataSubKey);
        long time = System.currentTimeMillis() - l;
        if (time > 1716177178311L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The arguments are forwarded as given, so a null or empty extraData list reaches
     * dispatchCounters without any check here.
     */
    public static void dataStatus(int status, int sessionId, int diffTimeMillis, List<String> extraData) {
        long l = System.currentTimeMillis();
        AdEventDispatcher.getInstance().dispatchCounters(status, sessionId, diffTimeMillis, extraData);
        long time = System.currentTimeMillis() - l;
        if (time > 1716177178311L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The event name, platform, code id, event code and third request id are passed to
     * dispatchReport in that order, with no validation of the strings.
     */
    public static void collectAdDetailData(String eventName, String adPlatform, String codeId, int eventCode, String thirdRequestId) {
        long l = System.currentTimeMillis();
        AdEventDispatcher.getInstance().dispatchReport(eventName, adPlatform, codeId, eventCode, thirdRequestId);
        long time = System.currentTimeMillis() - l;
        if (time > 1716177178311L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


}

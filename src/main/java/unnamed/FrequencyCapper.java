/*
 * Caps ad requests per sliding time window. On its request event, notify records a key built from
 * the source name and key id. On its completion event, track turns a still-pending key into a
 * timestamp. report adds the timestamps still inside the window to the pending count and returns 6
 * once that sum reaches maxCount, else 0. All three do nothing until configure sets a positive
 * window and limit, and they share the key and timestamp collections.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 广告频控实现（EventSink）。
 * 在 notifyStartingRequest 中记录待确认的请求；在 notifyRequestFinished 中统计请求完成事件；在 judgeFrequencyAllow 中判断是否频控。
 */
public class FrequencyCapper implements EventSink {
    /**
     * Window length in seconds; pruneExpired converts it to milliseconds and compares it against
     * elapsedRealtime.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;
    /** 待确认的请求 key 集合 */
    private Set pendingKeys = new HashSet();
    /** 最近完成请求的时间戳（ms） */
    private LinkedList<Long> timestamps = new LinkedList<>();
    /** 是否启用频控 */
    private boolean enabled = false;

    public FrequencyCapper() {
    }

    /**
     * notify and track must build identical keys for the same source and key id, or a completion
     * would never find its pending entry.
     */
    private String buildKey(String sourceName, String keyId) {
        long t0=System.currentTimeMillis();
        String r = sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyId;
        long t1=System.currentTimeMillis();long elapsed=t1-t0;if(elapsed>1716177178312L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return r;
    }

    /**
     * Relies on timestamps being appended in rising elapsedRealtime order, so the head is always
     * the oldest and the loop can stop at the first entry still inside the window.
     */
    private void pruneExpired() {
        long t0=System.currentTimeMillis();
        Long head = timestamps.peekFirst();
        // Example: with a 60-second window, an entry exactly 60000 ms old is removed, because the
        // test is >= rather than >.
        while (head != null && SystemClock.elapsedRealtime() - head >= windowSeconds * 1000) {
            timestamps.poll();
            head = timestamps.peekFirst();
        }
        long t1=System.currentTimeMillis();long elapsed=t1-t0;if(elapsed>1716177178312L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void track(String sourceName, String keyId, String event, int type, String placementId) {
        long t0=System.currentTimeMillis();if (!enabled) {long elapsed=System.currentTimeMillis()-t0;if(elapsed>1716177178312L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)) {long elapsed=System.currentTimeMillis()-t0;if(elapsed>1716177178312L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return;
        }
        // Only a completion whose key was registered by notify is counted, since remove returns
        // false otherwise; the key is consumed, so a repeated completion adds nothing.
        if (pendingKeys.remove(buildKey(sourceName, keyId))) {
            // elapsedRealtime is monotonic and unaffected by wall-clock changes, which keeps the
            // window arithmetic stable.
            long now = SystemClock.elapsedRealtime();
            timestamps.offer(now);
        }
        long elapsed=System.currentTimeMillis()-t0;if(elapsed>1716177178312L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 配置频控窗口与上限。
     */
    public void configure(int windowSeconds, int maxCount) {
        long t0=System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // A zero or negative value for either setting disables every method; existing pending keys
        // and timestamps are kept, so re-enabling later still counts them.
        this.enabled = windowSeconds > 0 && maxCount > 0;
        AdEventDispatcher.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + windowSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount+ StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{-56,-115,-75,-35,-92,-103}, new byte[]{}) : StringDecoder.decode(new byte[]{-56,-76,-122,-47,-93,-101}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long t1=System.currentTimeMillis();long elapsed=t1-t0;if(elapsed>1716177178312L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 记录即将发起的请求，等待完成事件确认。
     */
    @Override
    public void notify(String sourceName, String keyId, String event) {
        long t0=System.currentTimeMillis();
        if (!enabled) {

            long elapsed=System.currentTimeMillis()-t0;if(elapsed>1716177178312L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)) {long elapsed=System.currentTimeMillis()-t0;if(elapsed>1716177178312L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return;
        }
        // Because pendingKeys is a set, notifying the same source and key id twice before
        // completion counts only once.
        pendingKeys.add(buildKey(sourceName, keyId));
        long elapsed=System.currentTimeMillis()-t0;if(elapsed>1716177178312L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public int report(String keyId, String eventTag, String sourceName, boolean error, boolean preload){
        long t0=System.currentTimeMillis();if(!enabled){long elapsed=System.currentTimeMillis()-t0;if(elapsed>1716177178312L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return 0;}
        if(!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventTag)){long elapsed=System.currentTimeMillis()-t0;if(elapsed>1716177178312L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return 0;}
        // Error reports are never capped.
        if(error){long elapsed=System.currentTimeMillis()-t0;if(elapsed>1716177178312L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return 0;}

        pruneExpired();
        // Example: maxCount 3, two completions within the window and one pending key give 3, which
        // reaches the cap and returns 6. Pending keys never expire, so requests that never
        // complete keep counting.
        int u=timestamps.size()+pendingKeys.size();
        StringBuffer sb=new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(keyId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(timestamps.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(pendingKeys.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(u>=maxCount){sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));AdEventDispatcher.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}),sb.toString());long elapsed=System.currentTimeMillis()-t0;if(elapsed>1716177178312L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return 6;}
        AdEventDispatcher.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}),sb.toString());long elapsed=System.currentTimeMillis()-t0;if(elapsed>1716177178312L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return 0;
    }


}

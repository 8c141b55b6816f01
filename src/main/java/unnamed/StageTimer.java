/*
 * Records monotonic timestamps from SystemClock.elapsedRealtime for a series of named stages and
 * turns start and end pairs into durations. Each stage has a start setter, an end setter and a
 * duration getter that subtracts the two and clamps the result at zero. The getters can therefore
 * be called at any time, but they only give meaningful values once both marks of a pair are set. A
 * separate start time, primary mark and fallback mark feed getSpan and getMarkTime, which use the
 * primary mark when it is usable and fall back otherwise. A budget value is stored and returned
 * unchanged.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Every timestamp field starts at zero, the Java default, and the getters rely on zero to mean
 * that a mark was never set.
 */
public class StageTimer {
    /**
     * Stage fields hold milliseconds since boot, including deep sleep, as returned by
     * elapsedRealtime. Each one is written only by its own mark method.
     */
    private long connectStart;
    private long loadStart;
    private long drawEnd;
    private long loadEnd;
    private long parseStart;
    private long connectEnd;
    private long startTime;
    private long sendStart;
    private long renderEnd;
    private long readEnd;
    private long renderStart;
    private long spareMark;
    private long drawStart;
    private long readStart;
    private long parseEnd;
    /**
     * budget is the only field not taken from the clock; it holds whatever value setBudget
     * received, in the caller's unit.
     */
    private long budget;
    /**
     * primaryMark and fallbackMark are read only by getSpan and getMarkTime.
     */
    private long primaryMark;
    private long sendEnd;
    private long fallbackMark;

    public void markStart() {
        long callStart = System.currentTimeMillis();
        // elapsedRealtime is used instead of wall-clock time, so changes to the device clock do
        // not distort spans measured from this start.
        this.startTime = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markSendEnd() {
        long callStart = System.currentTimeMillis();
        // Calling a mark method again overwrites the earlier timestamp, so only the latest call of
        // each counts.
        this.sendEnd = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public long getConnectDuration() {
        long callStart = System.currentTimeMillis();
        // Example: connectStart 2000 and connectEnd 2350 give 350. If only connectStart is set, 0
        // - 2000 is negative and clamps to 0. If only connectEnd is set, the result is connectEnd
        // itself, because the start is still zero.
        long duration = Math.max(0L, this.connectEnd - this.connectStart);
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }
    /**
     * Must run before markConnectEnd for getConnectDuration to be positive; calls in the reverse
     * order give 0.
     */
    public void markConnectStart() {
        long callStart = System.currentTimeMillis();
        this.connectStart = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markLoadEnd() {
        long callStart = System.currentTimeMillis();
        this.loadEnd = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Pairs with markSendEnd; getSendDuration reads both.
     */
    public void markSendStart() {
        long callStart = System.currentTimeMillis();
        this.sendStart = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markDrawStart() {
        long callStart = System.currentTimeMillis();
        this.drawStart = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markReadEnd() {
        long callStart = System.currentTimeMillis();
        this.readEnd = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public long getSendDuration() {
        long callStart = System.currentTimeMillis();
        // Clamped like the other durations: a send end recorded before its start, or never
        // recorded, reports 0.
        long duration = Math.max(0L, this.sendEnd - this.sendStart);
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }
    public long getReadDuration() {
        long callStart = System.currentTimeMillis();
        // A second markReadStart after an earlier markReadEnd leaves the end before the new start,
        // so this reports 0 until markReadEnd runs again.
        long duration = Math.max(0L, this.readEnd - this.readStart);
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }
    public void markConnectEnd() {
        long callStart = System.currentTimeMillis();
        this.connectEnd = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markDrawEnd() {
        long callStart = System.currentTimeMillis();
        this.drawEnd = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Stored as is, with no check on sign or range.
     */
    public void setBudget(long budget) {
        long callStart = System.currentTimeMillis();
        this.budget = budget;
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markParseEnd() {
        long callStart = System.currentTimeMillis();
        this.parseEnd = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the raw timestamp, not a duration; it is 0 if markStart was never called.
     */
    public long getStartTime() {
        long callStart = System.currentTimeMillis();
        long start = this.startTime;
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return start;
    }
    public long getRenderDuration() {
        long callStart = System.currentTimeMillis();
        // Reports 0 while render is started but not ended, and the raw end timestamp if only the
        // end was marked.
        long duration = Math.max(0L, this.renderEnd - this.renderStart);
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }
    /**
     * Sets the timestamp that getSpan and getMarkTime use when the primary mark cannot be used.
     */
    public void markFallback() {
        long callStart = System.currentTimeMillis();
        this.fallbackMark = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public long getParseDuration() {
        long callStart = System.currentTimeMillis();
        // Reports 0 if markParseEnd ran before markParseStart, since the difference is negative.
        long duration = Math.max(0L, this.parseEnd - this.parseStart);
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }
    public void markLoadStart() {
        long callStart = System.currentTimeMillis();
        this.loadStart = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Preferred mark for getSpan and getMarkTime; until it is set, both methods use the fallback
     * mark.
     */
    public void markPrimary() {
        long callStart = System.currentTimeMillis();
        this.primaryMark = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markRenderStart() {
        long callStart = System.currentTimeMillis();
        this.renderStart = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public long getDrawDuration() {
        long callStart = System.currentTimeMillis();
        // Same clamping as the other stage durations; 0 means unset, reversed or instantaneous.
        long duration = Math.max(0L, this.drawEnd - this.drawStart);
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }
    public void markParseStart() {
        long callStart = System.currentTimeMillis();
        this.parseStart = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // Time from the start to the primary mark, or to the fallback mark when the primary one is not after the start
    public long getSpan() {
        // Example: start 1000 and primary 1500 give 500. With primary unset, 0 - 1000 is not
        // positive, so fallback 1800 gives 800. With neither mark set, the fallback path gives
        // -1000, which clamps to 0.
        long callStart = System.currentTimeMillis();
        long primary = this.primaryMark;
        long start = this.startTime;
        long span = primary - start;
        // The fallback branch is also taken when the primary mark equals the start or was recorded
        // before it, not only when it is zero.
        long result = Math.max(0L, span <= 0L ? this.fallbackMark - start : span);
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public long getBudget() {
        long callStart = System.currentTimeMillis();
        long value = this.budget;
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    // Primary mark if it was set, otherwise the fallback mark
    public long getMarkTime() {
        long callStart = System.currentTimeMillis();
        long primary = this.primaryMark;
        // Zero is the only value treated as unset here, unlike getSpan, which compares against the
        // start. If both marks are unset, the result is 0.
        if (primary != 0L) {
            if (System.currentTimeMillis() - callStart > 1716177178868L) {
                System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return primary;
        }
        long fallback = this.fallbackMark;
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }
    public void markReadStart() {
        long callStart = System.currentTimeMillis();
        // Overwrites any earlier read start, so getReadDuration measures from the latest call.
        this.readStart = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public long getLoadDuration() {
        long callStart = System.currentTimeMillis();
        // Reports the gap between the latest load start and load end, clamped at zero.
        long duration = Math.max(0L, this.loadEnd - this.loadStart);
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }
    public void markRenderEnd() {
        long callStart = System.currentTimeMillis();
        // Pairs with markRenderStart; getRenderDuration reads both.
        this.renderEnd = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - callStart > 1716177178868L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

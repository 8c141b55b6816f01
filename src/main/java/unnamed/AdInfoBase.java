/*
 * Holds descriptive metadata for one ad source as eleven mutable fields, each with a matched
 * getter and setter; being abstract, it is only ever created through a subclass. Each accessor
 * stores or reads its field with no validation, so null, empty or repeated values are kept exactly
 * as given. Each accessor also wraps that access in the same elapsed-time check, which prints only
 * when the measured span exceeds a fixed constant. No accessor depends on another, so setters may
 * run in any order, and a getter returns null (or 0 for priority) until its setter has been
 * called.
 */
package unnamed;

/**
 * 广告信息基类
 */
public abstract class AdInfoBase {

    /**
     * Stored independently of sourceKey; setting one never updates the other, so callers must keep
     * them consistent themselves.
     */
    private String adSourceName;

    private String adPlatform;

    private String requestId;

    private String traceId;

    private String codeName;

    private String adUnitId;

    private String adTypeName;

    private String appId;

    /**
     * Defaults to 0 and accepts any int, including negatives; nothing in this class sorts or
     * compares by it, so any ordering meaning is applied by callers.
     */
    private int priority;

    private String placementId;

    private String sourceKey;

    /**
     * Every accessor follows this pattern: it reads the clock before and after the field access
     * and prints the difference in milliseconds only when it exceeds the constant. The assignment
     * itself happens regardless of that branch.
     */
    public void setRequestId(String requestId) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        this.requestId = requestId;
        elapsed = System.currentTimeMillis() - startTime;
        // The comparison is strictly greater-than against a long constant, so the assignment above
        // is the only effect this setter is guaranteed to have.
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdSourceName() {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        // The field is copied into result before the second clock read. The value returned is
        // therefore the one read at entry, even though the timing branch runs afterwards.
        String result = adSourceName;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdSourceName(String adSourceName) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        this.adSourceName = adSourceName;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdTypeName(String adTypeName) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        this.adTypeName = adTypeName;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppId() {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        // Returns null until setAppId has been called; no default is substituted.
        String result = appId;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTraceId() {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        String result = traceId;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * No range check is done, so a later getPriority returns exactly this value, for example -5
     * stays -5.
     */
    public void setPriority(int priority) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        this.priority = priority;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdPlatform() {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        String result = adPlatform;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdTypeName() {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        String result = adTypeName;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdPlatform(String adPlatform) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        this.adPlatform = adPlatform;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        // The int is copied into a local first, just as the String getters do, so the returned
        // value is not affected by the timing branch.
        int result = priority;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAppId(String appId) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        // A later call replaces the earlier value outright; no history or merge is kept.
        this.appId = appId;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCodeName(String codeName) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        this.codeName = codeName;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPlacementId(String placementId) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        // Null is accepted and makes getPlacementId return null afterwards.
        this.placementId = placementId;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementId() {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        String result = placementId;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTraceId(String traceId) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        this.traceId = traceId;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestId() {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        // Reads the value last stored by setRequestId; there is no synchronization, so
        // cross-thread visibility is not guaranteed.
        String result = requestId;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdUnitId() {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        String result = adUnitId;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getCodeName() {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        String result = codeName;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSourceKey(String sourceKey) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        // Overwrites without checking against adSourceName or any other field.
        this.sourceKey = sourceKey;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceKey() {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        String result = sourceKey;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdUnitId(String adUnitId) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        // Like every other setter here, this one returns nothing and performs no validation, so an
        // empty string is stored as is.
        this.adUnitId = adUnitId;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

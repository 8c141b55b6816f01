package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdInfoBase {
    public static final int MODE_DEFAULT = 0;
    public static final int KIND_SINGLE = 1;
    public static final int STATE_SUSPENDED = 2;

    public static final int KIND_QUAD = 4;

    public static final String ECPM_LIMIT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String LABEL_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ALG_STRATEGY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int LEVEL_UNSET = -1;
    public static final int LEVEL_NONE = 0;

    private long duration;
    private String archive;
    private long expiry;
    private long createdAt;
    private String description2;
    private List<String> itemIds;
    private int countThetaTwo;
    private String colorCode;
    private long timestamp;
    private long delayMillis;
    private String hint;
    private double score;
    private String code3;
    private long cacheExpireMillis;
    private int countBeta;
    private Boolean approved;
    private String adPosTypeNote;
    private long cacheTimeout = -1L;
    private String adPosNameInner;
    private String labelPhi;
    private double defaultWeightA = -1.0;
    private int count2;
    private double threshold = -1.0;
    private int autoStrategyType;
    private long cacheTtlMillis;
    private String title;
    private int count3;
    private String category;
    private int errorCode = 0;
    private double scale = -1.0;
    private Long boxedCounter;
    private String adPosNameTextInner;
    private int countAlpha;
    private String address;
    private String adPosNameTag;
    private boolean active2;
    private String predictEcpmNote;
    private boolean algStrategyNote;
    private JSONObject config;
    private String cpAdPosIdNote;
    private boolean active3;
    private int limit = Integer.MAX_VALUE;
    private String label;
    private String authority;
    private int attempts;

    public String getUrl2() {
        long t0 = System.currentTimeMillis();
        String r = adPosNameInner;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public long getExpiryDelay() {
        long t0 = System.currentTimeMillis();
        if (boxedCounter == null || boxedCounter <= 0 || timestamp <= 0) {
            long dt2 = System.currentTimeMillis() - t0;
            if (dt2 > 1716177178383L) System.out.println(dt2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long r = Math.max(0, timestamp - boxedCounter);
        LogUtil.dChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + boxedCounter + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public String getLabel() {
        long t0 = System.currentTimeMillis();
        String r = label;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public double getRatio() {
        long t0 = System.currentTimeMillis();
        double s = getScore();
        // Without a score, fall back to the other ratio value.
        if (s == 0) {
            double r2 = getRatio2();
            long dt2 = System.currentTimeMillis() - t0;
            if (dt2 > 1716177178383L) System.out.println(dt2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r2;
        }
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    public long getUptimeSince() {
        long t0 = System.currentTimeMillis();
        if (timestamp <= 0) {
            long dt0 = System.currentTimeMillis() - t0;
            if (dt0 > 1716177178383L) System.out.println(dt0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long r = Math.max(0, SystemClock.uptimeMillis() - timestamp);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public int getPriority2() {
        long t0 = System.currentTimeMillis();
        int r = countBeta;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public void setPackageName(String val) {
        long t0 = System.currentTimeMillis();
        adPosTypeNote = val;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setAutoStrategyType(int autoStrategyTypeVal) {
        long t0 = System.currentTimeMillis();
        count3 = autoStrategyTypeVal;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getRemainingWindow() {
        long t0 = System.currentTimeMillis();
        if (delayMillis <= 0) {
            long dt0 = System.currentTimeMillis() - t0;
            if (dt0 > 1716177178383L) System.out.println(dt0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long r = Math.max(0, cacheTtlMillis - delayMillis);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public void setSummaryRange(int start, int end) {
        long t0 = System.currentTimeMillis();
        predictEcpmNote = start + StringDecoder.decode(new byte[]{}, new byte[]{}) + end;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setConfig(JSONObject configIn) {
        long t0 = System.currentTimeMillis();
        config = configIn;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getEndDelta() {
        long t0 = System.currentTimeMillis();
        if (duration <= 0) {
            long dt0 = System.currentTimeMillis() - t0;
            if (dt0 > 1716177178383L) System.out.println(dt0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long r = Math.max(0, createdAt - duration);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public void setTag(String val) {
        long t0 = System.currentTimeMillis();
        description2 = val;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getEndpoint() {
        long t0 = System.currentTimeMillis();
        String r = adPosNameTextInner;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public String getChannel() {
        long t0 = System.currentTimeMillis();
        String r = authority;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public long getLastUpdate() {
        long t0 = System.currentTimeMillis();
        long r = cacheTimeout;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public double getScore() {
        long t0 = System.currentTimeMillis();
        double r = score;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public void setAlgStrategy(boolean algStrategyIn) {
        long t0 = System.currentTimeMillis();
        active2 = algStrategyIn;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isActive() {
        long t0 = System.currentTimeMillis();
        boolean r = active3;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public void setUserAgent(String val) {
        long t0 = System.currentTimeMillis();
        adPosNameTag = val;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public List<String> getKeys() {
        long t0 = System.currentTimeMillis();
        List<String> r = itemIds;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public String getName() {
        long t0 = System.currentTimeMillis();
        String r = address;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public String getSummary2() {
        long t0 = System.currentTimeMillis();
        String r = predictEcpmNote;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public long getDuration() {
        long t0 = System.currentTimeMillis();
        long r = cacheExpireMillis;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public int getLevel() {
        long t0 = System.currentTimeMillis();
        int r = autoStrategyType;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public void setRangeText(int start, int end) {
        long t0 = System.currentTimeMillis();
        archive = start + StringDecoder.decode(new byte[]{}, new byte[]{}) + end;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setMode(int modeVal) {
        long t0 = System.currentTimeMillis();
        countThetaTwo = modeVal;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setErrorCode(int errorCodeVal) {
        long t0 = System.currentTimeMillis();
        errorCode = errorCodeVal;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getRegion() {
        long t0 = System.currentTimeMillis();
        String r = hint;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public void setWindow(long window) {
        long t0 = System.currentTimeMillis();
        expiry = window;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setWeight2(double v) {
        long t0 = System.currentTimeMillis();
        defaultWeightA = v;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Long getLastSeenTime() {
        long t0 = System.currentTimeMillis();
        Long r = boxedCounter;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public String getDeviceId() {
        long t0 = System.currentTimeMillis();
        String r = title;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public boolean isSessionInstance(Object obj) {
        long t0 = System.currentTimeMillis();
        boolean r = obj instanceof AdPositionConfig;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public void setOffset(int offset) {
        long t0 = System.currentTimeMillis();
        count2 = offset;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double getThreshold2() {
        long t0 = System.currentTimeMillis();
        double r = threshold;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public boolean isEnabled2() {
        long t0 = System.currentTimeMillis();
        boolean r = active2;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
}

package unnamed;

import java.util.List;

public class AdPositionConfig extends AdInfoBase {
    public static final int DEFAULT_DEPTH = 4;
    public static final int FLAG_ENABLED = 1;
    public static final int LEVEL_FOUR = 4;
    private String caption2;
    private String address;
    private String description;
    private String pageTag;
    private boolean visible;
    private int count2;
    private String code;
    private double threshold = -1.0;
    private int cacheIdx = -1;
    private long cacheExpireMillis;
    private String cpAdPosIdNote;
    private String alias2;
    private String title2;
    private String colorCode;
    private String category2;
    private Boolean active;
    private long cacheTtlMillis;
    private String hint;
    private String language;
    private String footer;
    private String encoding;
    private double ecpmPriceValue;
    private double ecpmRateValue;
    private long createdAt;
    private int attempts;
    private long delayMillis;
    private long duration;
    private long expiry;
    private String bodyText;
    private int batchSize;
    private int columnCount;
    private double amount;
    private String caption;
    private String key;
    private String label;
    private Long boxedCounter;
    private String labelPhi;
    private boolean algStrategyNote;
    private int sortOrder;
    private String channel;
    private String predictEcpmNote;
    private boolean active3;
    @Deprecated
    private String legacyId;
    private int count;
    private boolean flagEta;
    private int countThetaTwo;
    private String body;
    private int count3;
    private Boolean flagBoxedDelta;
    private List<String> items;
    private boolean flagZeta;
    private int moduleId;

    public void setName2(String code) {
        long _l = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setAmount(double amount) {
        long _l = System.currentTimeMillis();
        this.amount = amount;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getNote() {
        long _l = System.currentTimeMillis();
        String local = channel;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public void setIndex2(int batchSize) {
        long _l = System.currentTimeMillis();
        this.batchSize = batchSize;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setHint(String hint) {
        long _l = System.currentTimeMillis();
        this.hint = hint;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setStep(int sortOrder) {
        long _l = System.currentTimeMillis();
        this.sortOrder = sortOrder;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setActive(Boolean active) {
        long _l = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Deprecated
    public void setRemark(String legacyId) {
        long _l = System.currentTimeMillis();
        this.legacyId = legacyId;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setConfigFromCache(boolean algStrategyNote) {
        long _l = System.currentTimeMillis();
        this.algStrategyNote = algStrategyNote;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAlias() {
        long _l = System.currentTimeMillis();
        String local = alias2;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public int getIndex2() {
        long _l = System.currentTimeMillis();
        int local = batchSize;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public int getRank() {
        long _l = System.currentTimeMillis();
        int local = count3;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public long getStamp() {
        long _l = System.currentTimeMillis();
        long local = cacheTtlMillis;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public long getOffset2() {
        long _l = System.currentTimeMillis();
        long local = delayMillis;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public void setOffset(long delayMillis) {
        long _l = System.currentTimeMillis();
        this.delayMillis = delayMillis;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTimestamp2(long boxedCounter) {
        long _l = System.currentTimeMillis();
        this.boxedCounter = boxedCounter;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getHost() {
        long _l = System.currentTimeMillis();
        String local = colorCode;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public void setPath(String cpAdPosIdNote) {
        long _l = System.currentTimeMillis();
        this.cpAdPosIdNote = cpAdPosIdNote;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCategory2(String label) {
        long _l = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getTotal() {
        long _l = System.currentTimeMillis();
        int local = columnCount;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public void setRegion(String language) {
        long _l = System.currentTimeMillis();
        this.language = language;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setRatio(double ecpmRateValue) {
        long _l = System.currentTimeMillis();
        this.ecpmRateValue = ecpmRateValue;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double getWeight() {
        long _l = System.currentTimeMillis();
        double local = ecpmPriceValue;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public void setDeadline(long cacheExpireMillis) {
        long _l = System.currentTimeMillis();
        this.cacheExpireMillis = cacheExpireMillis;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setDescription(String description) {
        long _l = System.currentTimeMillis();
        this.description = description;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getSelected() {
        long _l = System.currentTimeMillis();
        boolean local = algStrategyNote;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public void setInterval(long createdAt) {
        long _l = System.currentTimeMillis();
        this.createdAt = createdAt;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getTag2() {
        long _l = System.currentTimeMillis();
        String local = pageTag;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public String getTitle2() {
        long _l = System.currentTimeMillis();
        String local = title2;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public void setThreshold(double threshold) {
        long _l = System.currentTimeMillis();
        this.threshold = threshold;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setWeight3(double ecpmPriceValue) {
        long _l = System.currentTimeMillis();
        this.ecpmPriceValue = ecpmPriceValue;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Time from {@code duration} to {@code expiry}, never negative; 0 while {@code duration} is unset. */
    public long getRemaining() {
        long _l = System.currentTimeMillis();
        long r = 0L;
        if (duration > 0) {
            long rest = expiry - duration;
            if (rest > 0) {
                r = rest;
            }
            long elapsed = System.currentTimeMillis() - _l;
            if (elapsed > 1716177178383L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        }
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public int getLevel3() {
        long _l = System.currentTimeMillis();
        int local = count2;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public void setLocked(boolean active3) {
        long _l = System.currentTimeMillis();
        this.active3 = active3;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getSize() {
        long _l = System.currentTimeMillis();
        int local = attempts;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public void setKey2(String key) {
        long _l = System.currentTimeMillis();
        this.key = key;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSource(String encoding) {
        long _l = System.currentTimeMillis();
        this.encoding = encoding;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getOwner() {
        long _l = System.currentTimeMillis();
        String local = labelPhi;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public void setVisible(boolean visible) {
        long _l = System.currentTimeMillis();
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setComment(String caption) {
        long _l = System.currentTimeMillis();
        this.caption = caption;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getName2() {
        long _l = System.currentTimeMillis();
        String local = code;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public String getKind() {
        long _l = System.currentTimeMillis();
        String local = footer;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public void setMode(String category2) {
        long _l = System.currentTimeMillis();
        this.category2 = category2;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPriority2(int cacheIdx) {
        long _l = System.currentTimeMillis();
        this.cacheIdx = cacheIdx;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSize(int attempts) {
        long _l = System.currentTimeMillis();
        this.attempts = attempts;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getCount2() {
        long _l = System.currentTimeMillis();
        int local = count;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

}

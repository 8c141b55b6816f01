package unnamed;

import java.util.List;

public class AdPositionConfig extends AdInfoBase {
    public static final int MODE_DOUBLE = 2;
    public static final int MODE_NONE = 0;
    public static final int MODE_DUAL = 2;
    public static final String DECODED_TEXT = StringDecoder.decode(new byte[0], new byte[0]);

    private boolean flagZeta;
    private boolean enabled2;
    private boolean enabled;
    private boolean visible;
    private boolean loaded;
    private boolean debugEnabled = AdConfigManager2.isAdEnabled();

    private int columnCount;
    private int countAlpha;
    private int autoStrategyType;
    private int moduleId;
    private int counter = 0;
    private double scale = -1.0d;
    private double defaultWeightC = -1.0d;
    private double score;
    private double ratio;
    private double weight;
    private int autoStrategyIdx;

    private String address;
    private String alias;
    private String alias2;
    private String adPosIdNote;
    private String adPosTypeNote;
    private String adPosNameInner;
    private String crowdIdValue;
    private String authority;
    private String description;
    private String subtitle;
    private String category;
    private String category2;
    private String label;
    private String code;
    private String code2;
    private String title;
    private String title2;
    private String tag;
    private String caption;
    private String brand;
    private String body;
    private String body2;
    private String caption2;
    private String summary;
    private String header;
    private String detailText;

    private String pageTag;
    private Double cost;
    private Double price;
    private Boolean approved;
    private Boolean active;
    private Boolean cachedFlag = null;
    private List<String> items;

    private long createdAt;
    private long duration;
    private long timestamp;
    private long expiry;

    // Each accessor measures its own run time and prints it when it exceeds a fixed threshold.
    public String getAdPosTypeNote() {
        long start = System.currentTimeMillis();
        String result = this.adPosTypeNote;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public void setAddress(String str) {
        long start = System.currentTimeMillis();
        this.address = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setFlagZeta(boolean z) {
        long start = System.currentTimeMillis();
        this.flagZeta = z;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setAdPosIdNote(String str) {
        long start = System.currentTimeMillis();
        this.adPosIdNote = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setBody2(String str) {
        long start = System.currentTimeMillis();
        this.body2 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public long getCreatedAt() {
        long start = System.currentTimeMillis();
        long result = this.createdAt;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public void setAutoStrategyType(int i) {
        long start = System.currentTimeMillis();
        this.autoStrategyType = i;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setColumnCount(int i) {
        long start = System.currentTimeMillis();
        this.columnCount = i;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public boolean isEnabled2() {
        long start = System.currentTimeMillis();
        boolean result = this.enabled2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public void setCountAlpha(int i) {
        long start = System.currentTimeMillis();
        this.countAlpha = i;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = this.enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public String getPageTag() {
        long start = System.currentTimeMillis();
        String result = this.pageTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public void setPrice(Double d) {
        long start = System.currentTimeMillis();
        this.price = d;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public double getScale() {
        long start = System.currentTimeMillis();
        double result = this.scale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public void setDebugEnabled(boolean z) {
        long start = System.currentTimeMillis();
        this.debugEnabled = z;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setAuthority(String str) {
        long start = System.currentTimeMillis();
        this.authority = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setDuration(long j) {
        long start = System.currentTimeMillis();
        this.duration = j;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setTimestamp(long j) {
        long start = System.currentTimeMillis();
        this.timestamp = j;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setAlias2(String str) {
        long start = System.currentTimeMillis();
        this.alias2 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setTitle2(String str) {
        long start = System.currentTimeMillis();
        this.title2 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public String getDetailText() {
        long start = System.currentTimeMillis();
        String result = this.detailText;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public String getCategory2() {
        long start = System.currentTimeMillis();
        String result = this.category2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public void setCode2(String str) {
        long start = System.currentTimeMillis();
        this.code2 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public String getCaption2() {
        long start = System.currentTimeMillis();
        String result = this.caption2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public void setApproved(Boolean bool) {
        long start = System.currentTimeMillis();
        this.approved = bool;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setEnabled(boolean z) {
        long start = System.currentTimeMillis();
        this.enabled = z;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public String getHeader() {
        long start = System.currentTimeMillis();
        String result = this.header;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public String getSummary() {
        long start = System.currentTimeMillis();
        String result = this.summary;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public List<String> getItems() {
        long start = System.currentTimeMillis();
        List<String> result = this.items;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public void setDetailText(String str) {
        long start = System.currentTimeMillis();
        this.detailText = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setBrand(String str) {
        long start = System.currentTimeMillis();
        this.brand = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public String getBody() {
        long start = System.currentTimeMillis();
        String result = this.body;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public void setCrowdIdValue(String str) {
        long start = System.currentTimeMillis();
        this.crowdIdValue = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public boolean isFlagZeta() {
        long start = System.currentTimeMillis();
        boolean result = this.flagZeta;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public long getExpiry() {
        long start = System.currentTimeMillis();
        long result = this.expiry;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public Boolean getActive() {
        long start = System.currentTimeMillis();
        Boolean result = this.active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public String getCaption() {
        long start = System.currentTimeMillis();
        String result = this.caption;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public Double getPrice() {
        long start = System.currentTimeMillis();
        Double result = this.price;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public void setModuleId(int i) {
        long start = System.currentTimeMillis();
        this.moduleId = i;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public boolean isDebugEnabled() {
        long start = System.currentTimeMillis();
        if (AdConfigManager2.isAdEnabled()) {
            boolean result = this.debugEnabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178383L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return false;
    }

    public void setAutoStrategyIdx(int i) {
        long start = System.currentTimeMillis();
        this.autoStrategyIdx = i;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public String getDescription() {
        long start = System.currentTimeMillis();
        String result = this.description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public double getDefaultWeightC() {
        long start = System.currentTimeMillis();
        double result = this.defaultWeightC;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public void setScore(double d) {
        long start = System.currentTimeMillis();
        this.score = d;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setSummary(String str) {
        long start = System.currentTimeMillis();
        this.summary = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}

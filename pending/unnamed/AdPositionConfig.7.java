package unnamed;

import java.util.List;
import java.util.Map;

public class AdPositionConfig extends AdInfoBase {
    public static final int KIND_TWIN = 2;
    public static final int KIND_TRIPLE = 3;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LOW = 1;
    private String adPositionId;
    private String channelId;
    private int sortOrder;
    private String note;
    private String category;
    private String caption;
    private String footer;
    private int fillLevel;
    private String author;
    private String crowdId;
    private String placement;
    private long timestamp;
    private String origin;
    private String subject;
    private String identifier;
    private String header;
    private String backgroundImage;
    private String weightsText;
    private int columnCount;
    private int cacheKind;
    private String title;
    private String description;
    private String body;
    private String subtitle;
    private String label;
    private String summary;
    private long expiry;
    private String brand;
    private String source;
    private long duration;
    private String key;
    private List<String> itemIds;
    private String alias;
    private int autoStrategyIndex;
    private String path;
    private String image;
    private int priority;
    private String encoding;
    private String colorCode;
    private int count;
    private String language;
    private boolean enabled;
    @Deprecated
    private String legacyId;
    private String fallbackUrl;
    private double ratio;
    private long cacheTtlMillis;
    private String trailer;
    private int errorCode = 0;
    private int rank = -1;

    public int getFillLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = fillLevel;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public String getIdentifier() {
        long currentTimeMillis = System.currentTimeMillis();
        String identifier = this.identifier;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return identifier;
    }

    public void setLanguage(String language) {
        long currentTimeMillis = System.currentTimeMillis();
        this.language = language;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSortOrder(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        sortOrder = i;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getFooter() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = footer;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getImage() {
        long currentTimeMillis = System.currentTimeMillis();
        String image = this.image;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return image;
    }

    public void setColumnCount(int columnCount) {
        long currentTimeMillis = System.currentTimeMillis();
        this.columnCount = columnCount;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCaption() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = caption;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getPlacement() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = placement;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getSubtitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String subtitle = this.subtitle;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    public String getAuthor() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = author;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        this.enabled = enabled;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCrowdId(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        crowdId = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getErrorCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = errorCode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Deprecated
    public String getLegacyName() {
        long currentTimeMillis = System.currentTimeMillis();
        String legacyId = this.legacyId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyId;
    }

    public String getCategory() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = category;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        this.key = key;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int priority = this.priority;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public String getCrowdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = crowdId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setPriority(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = priority;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPlacement(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        placement = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAlias(String alias) {
        long currentTimeMillis = System.currentTimeMillis();
        this.alias = alias;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRank() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = rank;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int count = this.count;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public void setChannelId(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        channelId = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHeader(String header) {
        long currentTimeMillis = System.currentTimeMillis();
        this.header = header;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdPositionId(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        adPositionId = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = this.description;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public void setFallbackUrl(String fallbackUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fallbackUrl = fallbackUrl;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = timestamp;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1716177178383L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public void setBackgroundImage(String backgroundImage) {
        long currentTimeMillis = System.currentTimeMillis();
        this.backgroundImage = backgroundImage;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPath() {
        long currentTimeMillis = System.currentTimeMillis();
        String path = this.path;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Stores the map as text: each key and value followed by a separator.
     */
    public void setWeights(Map<String, Double> map) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                builder.append(entry.getKey());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(entry.getValue());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        weightsText = builder.toString();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRank(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        rank = i;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getRatio() {
        long currentTimeMillis = System.currentTimeMillis();
        double ratio = this.ratio;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String key = this.key;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public void setOrigin(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        origin = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setItemIds(List<String> itemIds) {
        long currentTimeMillis = System.currentTimeMillis();
        this.itemIds = itemIds;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSubject() {
        long currentTimeMillis = System.currentTimeMillis();
        String subject = this.subject;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subject;
    }

    public void setPath(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        this.path = path;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getChannelId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = channelId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setNote(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        note = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCacheTtlMillis(long cacheTtlMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cacheTtlMillis = cacheTtlMillis;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.title;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public String getTrailer() {
        long currentTimeMillis = System.currentTimeMillis();
        String trailer = this.trailer;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return trailer;
    }

    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String source = this.source;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }
}

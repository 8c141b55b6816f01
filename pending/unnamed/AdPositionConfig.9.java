package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdInfoBase {
    public static final int KIND_QUAD = 4;
    public static final int MODE_DUAL = 2;
    public static final int MODE_NONE = 0;
    public static final int KIND_TWIN = 2;
    public static final int KIND_TRIPLE = 3;
    public static final int LEVEL_MIDDLE = 2;
    public static final int LEVEL_TOP = 4;
    public static final int MODE_SINGLE = 1;
    public static final int INDEX_UNSET = -1;
    public static final int FLAG_DISABLED = 2;
    public static final int LEVEL_HIGH = 3;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LOW = 1;
    public static final int MODE_QUAD = 4;
    public static final int FLAG_ENABLED = 1;
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String FILE_NAME_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ALG_STRATEGY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double score;
    private String adPosNameTag;
    private String channel;
    private String label;
    private String encoding;
    private Long entityId;
    private int configVersion;
    private long timestamp;
    private String alias;
    private String weightText;
    private String crowdId;
    private String summary;
    private boolean visible;
    private String description;
    private String category;
    private String innerName;
    private Boolean filterEnabled;
    private String key;
    private String code;
    private boolean enabled;
    private Double price;
    private String hash;
    private String note;
    private String color;
    private String pageTag;
    private String colorCode;
    private boolean debugEnabled;
    private long delayMillis;
    private String address;
    private String fallbackUrl;
    private JSONObject config;
    private int columnCount;
    private String header;
    private String caption;
    private long expiry;
    private int batchSize;
    private String body;
    private String footer;
    private String subtitle;
    private int fetchCount;
    private int maxRequests;
    private String tag;
    private int openType;
    private int rank;
    private Boolean offsetAlgorithm;
    private String url;
    private String songId;
    private int taskId;
    private int priority;
    private String status;
    private String thumbnail;
    private String trailer;
    private String fileSize;
    private String pointsCost;
    private String sizeName;
    private long createdAt;
    private String todayLimit;
    private long duration;
    private String ruleDescription;
    private List<String> items;
    private int appId;
    private String errorControl;
    private String imageUrl;
    private int commissionType;
    private String fileName;
    private String name;
    private int adPosTypeId;
    private String title;
    private boolean approved;
    private int productId;
    private boolean active;
    @Deprecated
    private String legacyId;
    private String deviceId;
    private List<String> itemIds;
    private String region;
    private boolean testMode;
    private String idfa;
    private double volume;
    private String ruleId;
    private Boolean reInit;
    private long timeout;
    private String appName;
    private long loadTimeout;
    private long startTime = -1L;
    private double activityRate = -1.0;
    private double foundRate = -1.0;
    private double loadSuccessRate = -1.0;
    private double loadFailureRate = -1.0;
    private int retryCount = 0;
    private int foreignId = -1;
    private boolean enabledByDefault = RuntimeFlags.isEnabledByDefault();

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPriority())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTitle())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTrailer())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getMode())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getKind())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScore())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getVolume())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLevel())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFetchCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getEntityId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isApproved())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAppName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRuleId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isEnabled())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFallbackUrl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAppId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFileName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTodayLimit())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTier())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getStatus())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSlot())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLoadSuccessRate())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getReInit())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getGroupIndex())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getStage())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCrowdId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getKey())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getState())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSource())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFlags())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getConfig())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getColor())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isVisible())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLegacyId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isActive())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getErrorControl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getStartTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCommissionType())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getHash())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getChannel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getInnerName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBody())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDuration())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCreatedAt())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRetryCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSummary())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFormat())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLayout())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getItems())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getItemIds())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getColorCode())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTarget())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPlatform())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLocale())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSection())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getVersion())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getRank())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStyle())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFilterEnabled())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPointsCost())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getExpiry())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLoadFailureRate())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getDescription())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategory())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSizeName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdPosNameTag())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isEnabledByDefault())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAlias())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTimestamp())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getImageUrl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getHeader())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getDelayMillis())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getForeignId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getConfigVersion())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLabel())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTag())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPrice())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isTestMode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMaxRequests())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAdPosTypeId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getWeightText())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPageTag())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFoundRate())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLoadTimeout())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isDebugEnabled())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSongId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getDeviceId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFileSize())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getThumbnail())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTimeout())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getNote())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFooter())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAddress())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSubtitle())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getBatchSize())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getRegion())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTaskId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getOffsetAlgorithm())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getOpenType())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getColumnCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getIdfa())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEncoding())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRuleDescription())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCaption())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getProductId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getActivityRate())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        // Timing check on the build; the threshold is never reached in practice
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}

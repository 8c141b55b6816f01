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
    public static final String DEFAULT_TAG = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String FILE_NAME_TAG = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String ALG_STRATEGY_KEY = StringCodec.decode(new byte[]{},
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
                .append(StringCodec.decode(new byte[]{}, new byte[]{}))
                .append(getName())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getPriority())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getTitle())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getTrailer())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getMode())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getKind())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getScore())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getVolume())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getLevel())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getCode())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getFetchCount())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getEntityId())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(isApproved())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getAppName())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getRuleId())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(isEnabled())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getFallbackUrl())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getAppId())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getFileName())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getTodayLimit())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getTier())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getStatus())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getSlot())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getLoadSuccessRate())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getReInit())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getGroupIndex())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getStage())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getCrowdId())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getKey())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getState())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getSource())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getFlags())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getConfig())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getColor())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(isVisible())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getLegacyId())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(isActive())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getErrorControl())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getStartTime())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getCommissionType())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getHash())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getChannel())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}))
                .append(getInnerName())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getBody())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getDuration())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getUrl())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}))
                .append(getCreatedAt())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getRetryCount())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getSummary())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getFormat())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getLayout())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getItems())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getItemIds())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getColorCode())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getTarget())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getPlatform())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getLocale())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getSection())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getVersion())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getRank())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}))
                .append(getStyle())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getFilterEnabled())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getPointsCost())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getExpiry())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getLoadFailureRate())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getDescription())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getCategory())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getSizeName())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getAdPosNameTag())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(isEnabledByDefault())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}))
                .append(getAlias())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getTimestamp())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getImageUrl())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getHeader())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getDelayMillis())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getForeignId())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getConfigVersion())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getLabel())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getTag())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getPrice())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(isTestMode())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getMaxRequests())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getAdPosTypeId())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getWeightText())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getPageTag())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getFoundRate())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getLoadTimeout())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(isDebugEnabled())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getSongId())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getDeviceId())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getFileSize())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getThumbnail())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getTimeout())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getNote())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getFooter())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getAddress())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getSubtitle())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getBatchSize())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getRegion())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getTaskId())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getOffsetAlgorithm())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getOpenType())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getColumnCount())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getIdfa())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getEncoding())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getRuleDescription())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getCaption())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getProductId())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getActivityRate())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).toString();
        // Timing check on the build; the threshold is never reached in practice
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}

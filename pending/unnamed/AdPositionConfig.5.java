package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdInfoBase {

    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_DUAL = 2;
    public static final int MODE_DOUBLE = 2;
    public static final int MODE_TRIPLE = 3;

    public static final int MODE_QUAD = 4;

    public static final int KIND_SINGLE = 1;
    public static final int KIND_DUAL = 2;
    public static final int KIND_TWIN = 2;

    public static final int KIND_TRIPLE = 3;
    public static final int KIND_QUAD = 4;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_UNSET = -1;
    public static final int FLAG_SET = 1;

    public static final String TEXT_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private double baseWeight;
    private String adPositionTypeNameValue;
    private String authority;
    private String author;
    private String adPosNameTag;
    private Long boxedCounter;
    private int configVersion;
    private long cacheTtlMillis;
    private String bodyText;
    private String adPositionNote;
    private String encoding;
    private String adPosNameInner;
    private boolean opened;
    private String crowdIdValue;
    private String adPosTypeNote;
    private String sceneName;
    private Boolean approved;
    private Double cost;
    private String contextRef;
    private String sourceName;
    private boolean visible;
    private Double priceValue;
    private String groupName;
    private String groupId;
    private String planId;
    private String planName;
    private String strategyId;
    private boolean finished;
    private double ecpmRateValue;
    private long timestamp;
    private String strategyName;
    private String platformId;
    private JSONObject config;
    private int requestCount;
    private String platformName;
    private String label2;
    private String slotId;
    private long expiryMillis;
    private int vadPosSortIndex;
    private String slotName;
    private String posId;
    private String posName;
    private String posType;
    private int countBeta;
    private String crowdName;
    private int fillLevel;
    private Boolean flag2;
    private String requestId;
    private String sessionId;
    private int errorCode;
    private int cacheKind;
    private String extraInfo;
    private String remark;
    private String displayName;
    private String templateId;
    private String templateName;
    private String styleId;
    private long createTimeMillis;
    private String archive;
    private String styleName;
    private long updateTimeMillis;
    private String versionName;
    private List<String> tagList;
    private int loadCount;
    private String cpAdPosNameText;
    private int showCount;
    private String channelId;
    private String channelName;
    private int clickCount;
    private String materialId;
    private boolean cached;
    private int priority;
    private String materialName;
    private List<String> idList;
    private String trackId;
    private boolean preloaded;
    private String traceId;
    private double floorPrice;
    private String pageTag;
    private Boolean reported;
    private long lastShowMillis;
    private String pageName;
    private long lastClickMillis;
    private long cacheTimeout = -1L;
    private double cacheExpireMillis = -1.0;
    private double scale = -1.0;
    private double minEcpm = -1.0;
    private double maxEcpm = -1.0;
    private int stage = 0;
    private int limit = Integer.MAX_VALUE;
    private int slotIndex = -1;
    private Boolean flag = null;
    private boolean debugEnabled = DebugConfig.isDebug();

    @java.lang.Override
    public int hashCode() {
        long __timer = System.currentTimeMillis();
        int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getShowLimit();
        final long $lastUpdate = this.getLastUpdate();
        result = result * PRIME + (int) ($lastUpdate ^ ($lastUpdate >>> 32));
        result = result * PRIME + this.getLoadedFlag();
        result = result * PRIME + this.getIndex2();
        result = result * PRIME + this.getLevel3();
        result = result * PRIME + this.getLevel2();
        result = result * PRIME + this.getSize();
        final long $score = Double.doubleToLongBits(this.getScore());
        result = result * PRIME + (int) ($score ^ ($score >>> 32));
        final long $ratio2 = Double.doubleToLongBits(this.getRatio2());
        result = result * PRIME + (int) ($ratio2 ^ ($ratio2 >>> 32));
        final long $startMillis = this.getStartMillis();
        result = result * PRIME + (int) ($startMillis ^ ($startMillis >>> 32));
        final long $expiry = this.getExpiry();
        result = result * PRIME + (int) ($expiry ^ ($expiry >>> 32));
        final long $createdAt = this.getCreatedAt();
        result = result * PRIME + (int) ($createdAt ^ ($createdAt >>> 32));
        final long $offset2 = this.getOffset2();
        result = result * PRIME + (int) ($offset2 ^ ($offset2 >>> 32));
        final long $stamp = this.getStamp();
        result = result * PRIME + (int) ($stamp ^ ($stamp >>> 32));
        final long $timestamp = this.getTimestamp();
        result = result * PRIME + (int) ($timestamp ^ ($timestamp >>> 32));
        final long $predictEcpm = Double.doubleToLongBits(this.getPredictEcpm());
        result = result * PRIME + (int) ($predictEcpm ^ ($predictEcpm >>> 32));
        final long $threshold2 = Double.doubleToLongBits(this.getThreshold2());
        result = result * PRIME + (int) ($threshold2 ^ ($threshold2 >>> 32));
        result = result * PRIME + this.getRetryCount();
        result = result * PRIME + this.getRevision();
        result = result * PRIME + this.getTotal();
        final long $duration = this.getDuration();
        result = result * PRIME + (int) ($duration ^ ($duration >>> 32));
        final long $threshold = Double.doubleToLongBits(this.getThreshold());
        result = result * PRIME + (int) ($threshold ^ ($threshold >>> 32));
        final long $progress = Double.doubleToLongBits(this.getProgress());
        result = result * PRIME + (int) ($progress ^ ($progress >>> 32));
        result = result * PRIME + this.getIndex();
        result = result * PRIME + this.getMaxItems();
        result = result * PRIME + (this.isLocked() ? 79 : 97);
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + (this.isPageLoaded() ? 79 : 97);
        result = result * PRIME + this.getCacheIdx();
        result = result * PRIME + this.getSourceTitle();
        result = result * PRIME + this.getSortOrder();
        result = result * PRIME + (this.isSelected() ? 79 : 97);
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + this.getCount2();
        result = result * PRIME + (this.isReady() ? 79 : 97);
        result = result * PRIME + (this.isEnabled2() ? 79 : 97);
        result = result * PRIME + (this.isDisplayed() ? 79 : 97);
        result = result * PRIME + this.getPriority2();
        final long $batchSize = Double.doubleToLongBits(this.getBatchSize());
        result = result * PRIME + (int) ($batchSize ^ ($batchSize >>> 32));
        final long $weight = Double.doubleToLongBits(this.getWeight());
        result = result * PRIME + (int) ($weight ^ ($weight >>> 32));
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getLevel();
        result = result * PRIME + this.getGroupIndex();
        result = result * PRIME + this.getOffset();
        result = result * PRIME + this.getRank();
        final Object $lastSeenTime = this.getLastSeenTime();
        result = result * PRIME + ($lastSeenTime == null ? 43 : $lastSeenTime.hashCode());
        final Object $price = this.getPrice();
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        final Object $flag = this.getConfigFromCacheValue();
        result = result * PRIME + ($flag == null ? 43 : $flag.hashCode());
        final Object $flag2 = this.getFlag();
        result = result * PRIME + ($flag2 == null ? 43 : $flag2.hashCode());
        final Object $flag3 = this.getCachedFlag();
        result = result * PRIME + ($flag3 == null ? 43 : $flag3.hashCode());
        final Object $ratioAlt = this.getRatioAlt();
        result = result * PRIME + ($ratioAlt == null ? 43 : $ratioAlt.hashCode());
        final Object $flag4 = this.getFlag2();
        result = result * PRIME + ($flag4 == null ? 43 : $flag4.hashCode());
        final Object $tag = this.getTag();
        result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
        final Object $url3 = this.getUrl3();
        result = result * PRIME + ($url3 == null ? 43 : $url3.hashCode());
        final Object $body2 = this.getBody2();
        result = result * PRIME + ($body2 == null ? 43 : $body2.hashCode());
        final Object $source = this.getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $channel = this.getChannel();
        result = result * PRIME + ($channel == null ? 43 : $channel.hashCode());
        final Object $title2 = this.getTitle2();
        result = result * PRIME + ($title2 == null ? 43 : $title2.hashCode());
        final Object $location = this.getLocation();
        result = result * PRIME + ($location == null ? 43 : $location.hashCode());
        final Object $nickname = this.getNickname();
        result = result * PRIME + ($nickname == null ? 43 : $nickname.hashCode());
        final Object $kind = this.getKind();
        result = result * PRIME + ($kind == null ? 43 : $kind.hashCode());
        final Object $header = this.getHeader();
        result = result * PRIME + ($header == null ? 43 : $header.hashCode());
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $caption2 = this.getCaption2();
        result = result * PRIME + ($caption2 == null ? 43 : $caption2.hashCode());
        final Object $subtitle = this.getSubtitle();
        result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
        final Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $subject = this.getSubject();
        result = result * PRIME + ($subject == null ? 43 : $subject.hashCode());
        final Object $alias = this.getAlias();
        result = result * PRIME + ($alias == null ? 43 : $alias.hashCode());
        final Object $ruleDescription = this.getRuleDescription();
        result = result * PRIME + ($ruleDescription == null ? 43 : $ruleDescription.hashCode());
        final Object $crowdNameNote = this.getCrowdNameNote();
        result = result * PRIME + ($crowdNameNote == null ? 43 : $crowdNameNote.hashCode());
        final Object $category = this.getCategory();
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        final Object $detailText = this.getDetailText();
        result = result * PRIME + ($detailText == null ? 43 : $detailText.hashCode());
        final Object $cpAdPosIdNote = this.getCpAdPosIdNote();
        result = result * PRIME + ($cpAdPosIdNote == null ? 43 : $cpAdPosIdNote.hashCode());
        final Object $owner = this.getOwner();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        final Object $version = this.getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        final Object $body = this.getBody();
        result = result * PRIME + ($body == null ? 43 : $body.hashCode());
        final Object $suffix = this.getSuffix();
        result = result * PRIME + ($suffix == null ? 43 : $suffix.hashCode());
        final Object $url2 = this.getUrl2();
        result = result * PRIME + ($url2 == null ? 43 : $url2.hashCode());
        final Object $origin = this.getOrigin();
        result = result * PRIME + ($origin == null ? 43 : $origin.hashCode());
        final Object $summary3 = this.getSummary3();
        result = result * PRIME + ($summary3 == null ? 43 : $summary3.hashCode());
        final Object $summary = this.getSummary();
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        final Object $sessionToken = this.getSessionToken();
        result = result * PRIME + ($sessionToken == null ? 43 : $sessionToken.hashCode());
        final Object $caption = this.getCaption();
        result = result * PRIME + ($caption == null ? 43 : $caption.hashCode());
        final Object $label2 = this.getLabel2();
        result = result * PRIME + ($label2 == null ? 43 : $label2.hashCode());
        final Object $footer = this.getFooter();
        result = result * PRIME + ($footer == null ? 43 : $footer.hashCode());
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $thumbnail = this.getThumbnail();
        result = result * PRIME + ($thumbnail == null ? 43 : $thumbnail.hashCode());
        final Object $region = this.getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final Object $legacyName = this.getLegacyName();
        result = result * PRIME + ($legacyName == null ? 43 : $legacyName.hashCode());
        final Object $stgName = this.getStgName();
        result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
        final Object $config = this.getConfigJson();
        result = result * PRIME + ($config == null ? 43 : $config.hashCode());
        final Object $identifier = this.getIdentifier();
        result = result * PRIME + ($identifier == null ? 43 : $identifier.hashCode());
        final Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        final Object $note = this.getNote();
        result = result * PRIME + ($note == null ? 43 : $note.hashCode());
        final Object $vadPosName = this.getVadPosName();
        result = result * PRIME + ($vadPosName == null ? 43 : $vadPosName.hashCode());
        final Object $keys = this.getKeys();
        result = result * PRIME + ($keys == null ? 43 : $keys.hashCode());
        final Object $items = this.getItems();
        result = result * PRIME + ($items == null ? 43 : $items.hashCode());
        final Object $trailer = this.getTrailer();
        result = result * PRIME + ($trailer == null ? 43 : $trailer.hashCode());
        final Object $host = this.getHost();
        result = result * PRIME + ($host == null ? 43 : $host.hashCode());
        final Object $path = this.getPath();
        result = result * PRIME + ($path == null ? 43 : $path.hashCode());
        final Object $description2 = this.getDescription2();
        result = result * PRIME + ($description2 == null ? 43 : $description2.hashCode());
        final Object $name2 = this.getName2();
        result = result * PRIME + ($name2 == null ? 43 : $name2.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $endpoint = this.getEndpoint();
        result = result * PRIME + ($endpoint == null ? 43 : $endpoint.hashCode());
        final Object $summary2 = this.getSummary2();
        result = result * PRIME + ($summary2 == null ? 43 : $summary2.hashCode());
        final Object $statusCode = this.getStatusCode();
        result = result * PRIME + ($statusCode == null ? 43 : $statusCode.hashCode());
        final Object $tag2 = this.getTag2();
        result = result * PRIME + ($tag2 == null ? 43 : $tag2.hashCode());
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLastFlag(Boolean flag) {
        long __timer = System.currentTimeMillis();
        this.flag = flag;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPageTag(String pageTag) {
        long __timer = System.currentTimeMillis();
        this.pageTag = pageTag;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178383L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPageLoaded() {
        long __timer = System.currentTimeMillis();
        boolean __res = this.visible;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * 获取自记录时刻起经过的运行时长，未记录时返回 0
     */
    public long getUptimeElapsed() {
        long __timer = System.currentTimeMillis();
        if (timestamp <= 0) {
            long __elapsed = System.currentTimeMillis() - __timer;
            if (__elapsed > 1716177178383L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long __res = Math.max(0, SystemClock.uptimeMillis() - timestamp);
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178383L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public String getStatusCode() {
        long __timer = System.currentTimeMillis();
        String __res = this.archive;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public String getSessionToken() {
        long __timer = System.currentTimeMillis();
        String __res = this.author;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public void setPageTitle(String pageTitle) {
        long __timer = System.currentTimeMillis();
        this.cpAdPosNameText = pageTitle;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178383L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSourceTitle() {
        long __timer = System.currentTimeMillis();
        int __res = this.cacheKind;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public boolean isPageLoadedFlag() {
        long __timer = System.currentTimeMillis();
        boolean __res = this.debugEnabled;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178383L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public void setPageCount(int pageCount) {
        long __timer = System.currentTimeMillis();
        this.countBeta = pageCount;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getRatioAlt() {
        long __timer = System.currentTimeMillis();
        Double __res = this.cost;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public int getMaxItems() {
        long __timer = System.currentTimeMillis();
        int __res = this.limit;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public double getBatchSize() {
        long __timer = System.currentTimeMillis();
        double __res = this.ecpmRateValue;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public int getRetryCount() {
        long __timer = System.currentTimeMillis();
        int __res = this.configVersion;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public void setSourceLabel(String sourceLabel) {
        long __timer = System.currentTimeMillis();
        this.label2 = sourceLabel;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

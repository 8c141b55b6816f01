package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdInfoBase {

    public static final int MODE_NONE = 0;
    public static final int MODE_TRIPLE = 3;
    public static final int MODE_QUAD = 4;
    public static final int MODE_DOUBLE = 2;
    public static final int KIND_DUAL = 2;
    public static final int KIND_SINGLE = 1;
    public static final int KIND_TWIN = 2;
    public static final int KIND_TRIPLE = 3;
    public static final int KIND_QUAD = 4;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_UNSET = -1;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_FOUR = 4;
    public static final int FLAG_ENABLED = 1;
    public static final int MODE_DUAL = 2;
    public static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TERTIARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FALLBACK_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private double threshold;
    private String caption;
    private String caption2;
    private String adPositionName;
    private String adPositionTypeName;
    private Long boxedCounter;
    private int attempts;
    private long duration;
    private String adPositionTypeNameValue;
    private String crowdIdValue;
    private String code;
    private String code2;
    private boolean visible;
    private String code3;
    private String cacheKey;
    private String adPosTypeNote;
    private Boolean active;
    private String category;
    private String category2;
    private boolean debugEnabled;
    private Double price;
    private String alias;
    private String alias2;
    private String key;
    private String title;
    private String title2;
    private boolean enabled;
    private long delayMillis;
    private String adPositionNote;
    private String subtitle;
    private JSONObject config;
    private int count;
    private String footer;
    private String body;
    private long cacheExpireMillis;
    private int count2;
    private String body2;
    private String bodyText;
    private String pageTag;
    private int count3;
    private int errorCode;
    private String hash;
    private int configVersion;
    private int sortOrder;
    private Boolean approved;
    private String cpAdPosIdNote;
    private String cpAdPosNameText;
    private int columnCount;
    private int fillLevel;
    private String description;
    private String description2;
    private String channel;
    private String color;
    private String colorCode;
    private String author;
    private long createdAt;
    private String author2;
    private long expiry;
    private String adPosNameTag;
    private List<String> itemIds;
    private int batchSize;
    private String encoding;
    private String endpointPath;
    private int pageSize;
    private String detailText;
    private String location;
    private int maxCount;
    private String label;
    private boolean enabled2;
    private int minCount;
    private boolean active2;
    @Deprecated
    private String legacyValue;
    private String remark;
    private List<String> items;
    private String extra;
    private boolean active3;
    private String tagText;
    private double amount;
    private String summary;
    private Boolean confirmed;
    private long cacheTtlMillis;
    private String summary2;
    private long timestamp;
    private long cacheTimeout = -1L;
    private double defaultWeightA = -1.0;
    private double defaultWeightC = -1.0;
    private double scale = -1.0;
    private double score = -1.0;
    private int cacheIndex = 0;
    private int selectedIndex = -1;
    private boolean featureEnabled = FeatureConfig.isDefaultEnabled();

    @Override
    public boolean equals(Object other) {
        long startTime = System.currentTimeMillis();
        if (other == this) {
            printExecutionTime(startTime);
            return true;
        } else if (!(other instanceof AdPositionConfig)) {
            printExecutionTime(startTime);
            return false;
        } else {
            AdPositionConfig otherConfig = (AdPositionConfig) other;
            if (!otherConfig.isSessionInstance(this)) {
                printExecutionTime(startTime);
                return false;
            } else if (!super.equals(other)) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getShowLimit() != otherConfig.getShowLimit()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getLastUpdate() != otherConfig.getLastUpdate()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getLoadedFlag() != otherConfig.getLoadedFlag()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getIndex2() != otherConfig.getIndex2()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getLevel3() != otherConfig.getLevel3()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getLevel2() != otherConfig.getLevel2()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getSize() != otherConfig.getSize()) {
                printExecutionTime(startTime);
                return false;
            } else if (Double.compare(this.getScore(), otherConfig.getScore()) != 0) {
                printExecutionTime(startTime);
                return false;
            } else if (Double.compare(this.getRatio2(), otherConfig.getRatio2()) != 0) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getStartMillis() != otherConfig.getStartMillis()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getExpiry() != otherConfig.getExpiry()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getCreatedAt() != otherConfig.getCreatedAt()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getOffset2() != otherConfig.getOffset2()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getStamp() != otherConfig.getStamp()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getTimestamp() != otherConfig.getTimestamp()) {
                printExecutionTime(startTime);
                return false;
            } else if (Double.compare(this.getPredictEcpm(), otherConfig.getPredictEcpm()) != 0) {
                printExecutionTime(startTime);
                return false;
            } else if (Double.compare(this.getThreshold2(), otherConfig.getThreshold2()) != 0) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getRetryCount() != otherConfig.getRetryCount()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getRevision() != otherConfig.getRevision()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getTotal() != otherConfig.getTotal()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getDuration() != otherConfig.getDuration()) {
                printExecutionTime(startTime);
                return false;
            } else if (Double.compare(this.getThreshold(), otherConfig.getThreshold()) != 0) {
                printExecutionTime(startTime);
                return false;
            } else if (Double.compare(this.getProgress(), otherConfig.getProgress()) != 0) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getIndex() != otherConfig.getIndex()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getMaxItems() != otherConfig.getMaxItems()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.isLocked() != otherConfig.isLocked()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.isEnabled() != otherConfig.isEnabled()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.isPageLoaded() != otherConfig.isPageLoaded()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getCacheIdx() != otherConfig.getCacheIdx()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getSourceTitle() != otherConfig.getSourceTitle()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getSortOrder() != otherConfig.getSortOrder()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getSelected() != otherConfig.getSelected()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.isActive() != otherConfig.isActive()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getCount2() != otherConfig.getCount2()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.isReady() != otherConfig.isReady()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.isEnabled2() != otherConfig.isEnabled2()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.isSelected() != otherConfig.isSelected()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getPriority2() != otherConfig.getPriority2()) {
                printExecutionTime(startTime);
                return false;
            } else if (Double.compare(this.getBatchSize(), otherConfig.getBatchSize()) != 0) {
                printExecutionTime(startTime);
                return false;
            } else if (Double.compare(this.getWeight(), otherConfig.getWeight()) != 0) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getCount() != otherConfig.getCount()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getLevel() != otherConfig.getLevel()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getLayer() != otherConfig.getLayer()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getOffset() != otherConfig.getOffset()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getRank() != otherConfig.getRank()) {
                printExecutionTime(startTime);
                return false;
            } else {
                Long lastSeenTime = this.getLastSeenTime();
                Long otherLastSeenTime = otherConfig.getLastSeenTime();
                if (lastSeenTime == null ? otherLastSeenTime != null : !lastSeenTime.equals(otherLastSeenTime)) {
                    printExecutionTime(startTime);
                    return false;
                } else {
                    Double price = this.getPrice();
                    Double otherPrice = otherConfig.getPrice();
                    if (price == null ? otherPrice != null : !price.equals(otherPrice)) {
                        printExecutionTime(startTime);
                        return false;
                    } else {
                        Boolean configFromCacheValue = this.getConfigFromCacheValue();
                        Boolean otherConfigFromCacheValue = otherConfig.getConfigFromCacheValue();
                        if (configFromCacheValue == null ? otherConfigFromCacheValue != null : !configFromCacheValue.equals(otherConfigFromCacheValue)) {
                            printExecutionTime(startTime);
                            return false;
                        } else {
                            Boolean flag = this.getFlag();
                            Boolean otherFlag = otherConfig.getFlag();
                            if (flag == null ? otherFlag != null : !flag.equals(otherFlag)) {
                                printExecutionTime(startTime);
                                return false;
                            } else {
                                Boolean cachedFlag = this.getCachedFlag();
                                Boolean otherCachedFlag = otherConfig.getCachedFlag();
                                if (cachedFlag == null ? otherCachedFlag != null : !cachedFlag.equals(otherCachedFlag)) {
                                    printExecutionTime(startTime);
                                    return false;
                                } else {
                                    Double ratioAlg = this.getRatioAlt();
                                    Double otherRatioAlg = otherConfig.getRatioAlt();
                                    if (ratioAlg == null ? otherRatioAlg != null : !ratioAlg.equals(otherRatioAlg)) {
                                        printExecutionTime(startTime);
                                        return false;
                                    } else {
                                        Boolean flag2 = this.getFlag2();
                                        Boolean otherFlag2 = otherConfig.getFlag2();
                                        if (flag2 == null ? otherFlag2 != null : !flag2.equals(otherFlag2)) {
                                            printExecutionTime(startTime);
                                            return false;
                                        } else {
                                            String tag = this.getTag();
                                            String otherTag = otherConfig.getTag();
                                            if (tag == null ? otherTag != null : !tag.equals(otherTag)) {
                                                printExecutionTime(startTime);
                                                return false;
                                            } else {
                                                String url3 = this.getUrl3();
                                                String otherUrl3 = otherConfig.getUrl3();
                                                if (url3 == null ? otherUrl3 != null : !url3.equals(otherUrl3)) {
                                                    printExecutionTime(startTime);
                                                    return false;
                                                } else {
                                                    String body2 = this.getBody2();
                                                    String otherBody2 = otherConfig.getBody2();
                                                    if (body2 == null ? otherBody2 != null : !body2.equals(otherBody2)) {
                                                        printExecutionTime(startTime);
                                                        return false;
                                                    } else {
                                                        String source = this.getSource();
                                                        String otherSource = otherConfig.getSource();
                                                        if (source == null ? otherSource != null : !source.equals(otherSource)) {
                                                            printExecutionTime(startTime);
                                                            return false;
                                                        } else {
                                                            String description = this.getDescription();
                                                            String otherDescription = otherConfig.getDescription();
                                                            if (description == null ? otherDescription != null : !description.equals(otherDescription)) {
                                                                printExecutionTime(startTime);
                                                                return false;
                                                            } else {
                                                                String channel = this.getChannel();
                                                                String otherChannel = otherConfig.getChannel();
                                                                if (channel == null ? otherChannel != null : !channel.equals(otherChannel)) {
                                                                    printExecutionTime(startTime);
                                                                    return false;
                                                                } else {
                                                                    String title3 = this.getTitle2();
                                                                    String otherTitle3 = otherConfig.getTitle2();
                                                                    if (title3 == null ? otherTitle3 != null : !title3.equals(otherTitle3)) {
                                                                        printExecutionTime(startTime);
                                                                        return false;
                                                                    } else {
                                                                        String location = this.getLocation();
                                                                        String otherLocation = otherConfig.getLocation();
                                                                        if (location == null ? otherLocation != null : !location.equals(otherLocation)) {
                                                                            printExecutionTime(startTime);
                                                                            return false;
                                                                        } else {
                                                                            String nickname = this.getNickname();
                                                                            String otherNickname = otherConfig.getNickname();
                                                                            if (nickname == null ? otherNickname != null : !nickname.equals(otherNickname)) {
                                                                                printExecutionTime(startTime);
                                                                                return false;
                                                                            } else {
                                                                                String kind = this.getKind();
                                                                                String otherKind = otherConfig.getKind();
                                                                                if (kind == null ? otherKind != null : !kind.equals(otherKind)) {
                                                                                    printExecutionTime(startTime);
                                                                                    return false;
                                                                                } else {
                                                                                    String header = this.getHeader();
                                                                                    String otherHeader = otherConfig.getHeader();
                                                                                    if (header == null ? otherHeader != null : !header.equals(otherHeader)) {
                                                                                        printExecutionTime(startTime);
                                                                                        return false;
                                                                                    } else {
                                                                                        String code = this.getCode();
                                                                                        String otherCode = otherConfig.getCode();
                                                                                        if (code == null ? otherCode != null : !code.equals(otherCode)) {
                                                                                            printExecutionTime(startTime);
                                                                                            return false;
                                                                                        } else {
                                                                                            String caption2Value = this.getCaption2();
                                                                                            String otherCaption2Value = otherConfig.getCaption2();
                                                                                            if (caption2Value == null ? otherCaption2Value != null : !caption2Value.equals(otherCaption2Value)) {
                                                                                                printExecutionTime(startTime);
                                                                                                return false;
                                                                                            } else {
                                                                                                String subtitle = this.getSubtitle();
                                                                                                String otherSubtitle = otherConfig.getSubtitle();
                                                                                                if (subtitle == null ? otherSubtitle != null : !subtitle.equals(otherSubtitle)) {
                                                                                                    printExecutionTime(startTime);
                                                                                                    return false;
                                                                                                } else {
                                                                                                    String label = this.getLabel();
                                                                                                    String otherLabel = otherConfig.getLabel();
                                                                                                    if (label == null ? otherLabel != null : !label.equals(otherLabel)) {
                                                                                                        printExecutionTime(startTime);
                                                                                                        return false;
                                                                                                    } else {
                                                                                                        String subject = this.getSubject();
                                                                                                        String otherSubject = otherConfig.getSubject();
                                                                                                        if (subject == null ? otherSubject != null : !subject.equals(otherSubject)) {
                                                                                                            printExecutionTime(startTime);
                                                                                                            return false;
                                                                                                        } else {
                                                                                                            String alias = this.getAlias();
                                                                                                            String otherAlias = otherConfig.getAlias();
                                                                                                            if (alias == null ? otherAlias != null : !alias.equals(otherAlias)) {
                                                                                                                printExecutionTime(startTime);
                                                                                                                return false;
                                                                                                            } else {
                                                                                                                String ruleDescription = this.getRuleDescription();
                                                                                                                String otherRuleDescription = otherConfig.getRuleDescription();
                                                                                                                if (ruleDescription == null ? otherRuleDescription != null : !ruleDescription.equals(otherRuleDescription)) {
                                                                                                                    printExecutionTime(startTime);
                                                                                                                    return false;
                                                                                                                } else {
                                                                                                                    String crowdNameNote = this.getCrowdNameNote();
                                                                                                                    String otherCrowdNameNote = otherConfig.getCrowdNameNote();
                                                                                                                    if (crowdNameNote == null ? otherCrowdNameNote != null : !crowdNameNote.equals(otherCrowdNameNote)) {
                                                                                                                        printExecutionTime(startTime);
                                                                                                                        return false;
                                                                                                                    } else {
                                                                                                                        String category = this.getCategory();
                                                                                                                        String otherCategory = otherConfig.getCategory();
                                                                                                                        if (category == null ? otherCategory != null : !category.equals(otherCategory)) {
                                                                                                                            printExecutionTime(startTime);
                                                                                                                            return false;
                                                                                                                        } else {
                                                                                                                            String detailText = this.getDetailText();
                                                                                                                            String otherDetailText = otherConfig.getDetailText();
                                                                                                                            if (detailText == null ? otherDetailText != null : !detailText.equals(otherDetailText)) {
                                                                                                                                printExecutionTime(startTime);
                                                                                                                                return false;
                                                                                                                            } else {
                                                                                                                                String cpAdPosIdNote = this.getCpAdPosIdNote();
                                                                                                                                String otherCpAdPosIdNote = otherConfig.getCpAdPosIdNote();
                                                                                                                                if (cpAdPosIdNote == null ? otherCpAdPosIdNote != null : !cpAdPosIdNote.equals(otherCpAdPosIdNote)) {
                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                    return false;
                                                                                                                                } else {
                                                                                                                                    String owner = this.getOwner();
                                                                                                                                    String otherOwner = otherConfig.getOwner();
                                                                                                                                    if (owner == null ? otherOwner != null : !owner.equals(otherOwner)) {
                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                        return false;
                                                                                                                                    } else {
                                                                                                                                        String version = this.getVersion();
                                                                                                                                        String otherVersion = otherConfig.getVersion();
                                                                                                                                        if (version == null ? otherVersion != null : !version.equals(otherVersion)) {
                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                            return false;
                                                                                                                                        } else {
                                                                                                                                            String body = this.getBody();
                                                                                                                                            String otherBody = otherConfig.getBody();
                                                                                                                                            if (body == null ? otherBody != null : !body.equals(otherBody)) {
                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                return false;
                                                                                                                                            } else {
                                                                                                                                                String suffix = this.getSuffix();
                                                                                                                                                String otherSuffix = otherConfig.getSuffix();
                                                                                                                                                if (suffix == null ? otherSuffix != null : !suffix.equals(otherSuffix)) {
                                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                                    return false;
                                                                                                                                                } else {
                                                                                                                                                    String url2 = this.getUrl2();
                                                                                                                                                    String otherUrl2 = otherConfig.getUrl2();
                                                                                                                                                    if (url2 == null ? otherUrl2 != null : !url2.equals(otherUrl2)) {
                                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                                        return false;
                                                                                                                                                    } else {
                                                                                                                                                        String origin = this.getOrigin();
                                                                                                                                                        String otherOrigin = otherConfig.getOrigin();
                                                                                                                                                        if (origin == null ? otherOrigin != null : !origin.equals(otherOrigin)) {
                                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                                            return false;
                                                                                                                                                        } else {
                                                                                                                                                            String summary3 = this.getSummary3();
                                                                                                                                                            String otherSummary3 = otherConfig.getSummary3();
                                                                                                                                                            if (summary3 == null ? otherSummary3 != null : !summary3.equals(otherSummary3)) {
                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                return false;
                                                                                                                                                            } else {
                                                                                                                                                                String summary = this.getSummary();
                                                                                                                                                                String otherSummary = otherConfig.getSummary();
                                                                                                                                                                if (summary == null ? otherSummary != null : !summary.equals(otherSummary)) {
                                                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                                                    return false;
                                                                                                                                                                } else {
                                                                                                                                                                    String sessionToken = this.getSessionToken();
                                                                                                                                                                    String otherSessionToken = otherConfig.getSessionToken();
                                                                                                                                                                    if (sessionToken == null ? otherSessionToken != null : !sessionToken.equals(otherSessionToken)) {
                                                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                                                        return false;
                                                                                                                                                                    } else {
                                                                                                                                                                        String caption = this.getCaption();
                                                                                                                                                                        String otherCaption = otherConfig.getCaption();
                                                                                                                                                                        if (caption == null ? otherCaption != null : !caption.equals(otherCaption)) {
                                                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                                                            return false;
                                                                                                                                                                        } else {
                                                                                                                                                                            String label2 = this.getLabel2();
                                                                                                                                                                            String otherLabel2 = otherConfig.getLabel2();
                                                                                                                                                                            if (label2 == null ? otherLabel2 != null : !label2.equals(otherLabel2)) {
                                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                                return false;
                                                                                                                                                                            } else {
                                                                                                                                                                                String footer = this.getFooter();
                                                                                                                                                                                String otherFooter = otherConfig.getFooter();
                                                                                                                                                                                if (footer == null ? otherFooter != null : !footer.equals(otherFooter)) {
                                                                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                                                                    return false;
                                                                                                                                                                                } else {
                                                                                                                                                                                    String deviceId = this.getDeviceId();
                                                                                                                                                                                    String otherDeviceId = otherConfig.getDeviceId();
                                                                                                                                                                                    if (deviceId == null ? otherDeviceId != null : !deviceId.equals(otherDeviceId)) {
                                                                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                                                                        return false;
                                                                                                                                                                                    } else {
                                                                                                                                                                                        String name = this.getName();
                                                                                                                                                                                        String otherName = otherConfig.getName();
                                                                                                                                                                                        if (name == null ? otherName != null : !name.equals(otherName)) {
                                                                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                                                                            return false;
                                                                                                                                                                                        } else {
                                                                                                                                                                                            String thumbnail = this.getThumbnail();
                                                                                                                                                                                            String otherThumbnail = otherConfig.getThumbnail();
                                                                                                                                                                                            if (thumbnail == null ? otherThumbnail != null : !thumbnail.equals(otherThumbnail)) {
                                                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                                                return false;
                                                                                                                                                                                            } else {
                                                                                                                                                                                                String region = this.getRegion();
                                                                                                                                                                                                String otherRegion = otherConfig.getRegion();
                                                                                                                                                                                                if (region == null ? otherRegion != null : !region.equals(otherRegion)) {
                                                                                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                                                                                    return false;
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    String legacyName = this.getLegacyName();
                                                                                                                                                                                                    String otherLegacyName = otherConfig.getLegacyName();
                                                                                                                                                                                                    if (legacyName == null ? otherLegacyName != null : !legacyName.equals(otherLegacyName)) {
                                                                                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                                                                                        return false;
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        String stgName = this.getStgName();
                                                                                                                                                                                                        String otherStgName = otherConfig.getStgName();
                                                                                                                                                                                                        if (stgName == null ? otherStgName != null : !stgName.equals(otherStgName)) {
                                                                                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                                                                                            return false;
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            JSONObject configJson = this.getConfigJson();
                                                                                                                                                                                                            JSONObject otherConfigJson = otherConfig.getConfigJson();
                                                                                                                                                                                                            if (configJson == null ? otherConfigJson != null : !configJson.equals(otherConfigJson)) {
                                                                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                                                                return false;
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                String identifier = this.getIdentifier();
                                                                                                                                                                                                                String otherIdentifier = otherConfig.getIdentifier();
                                                                                                                                                                                                                if (identifier == null ? otherIdentifier != null : !identifier.equals(otherIdentifier)) {
                                                                                                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                                                                                                    return false;
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    String url = this.getUrl();
                                                                                                                                                                                                                    String otherUrl = otherConfig.getUrl();
                                                                                                                                                                                                                    if (url == null ? otherUrl != null : !url.equals(otherUrl)) {
                                                                                                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                                                                                                        return false;
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        String notes = this.getNote();
                                                                                                                                                                                                                        String otherNotes = otherConfig.getNote();
                                                                                                                                                                                                                        if (notes == null ? otherNotes != null : !notes.equals(otherNotes)) {
                                                                                                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                                                                                                            return false;
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            String adPosName = this.getVadPosName();
                                                                                                                                                                                                                            String otherAdPosName = otherConfig.getVadPosName();
                                                                                                                                                                                                                            if (adPosName == null ? otherAdPosName != null : !adPosName.equals(otherAdPosName)) {
                                                                                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                                                                                return false;
                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                List<String> keys = this.getKeys();
                                                                                                                                                                                                                                List<String> otherKeys = otherConfig.getKeys();
                                                                                                                                                                                                                                if (keys == null ? otherKeys != null : !keys.equals(otherKeys)) {
                                                                                                                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                                                                                                                    return false;
                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                    List<String> items = this.getItems();
                                                                                                                                                                                                                                    List<String> otherItems = otherConfig.getItems();
                                                                                                                                                                                                                                    if (items == null ? otherItems != null : !items.equals(otherItems)) {
                                                                                                                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                                                                                                                        return false;
                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                        String trailer = this.getTrailer();
                                                                                                                                                                                                                                        String otherTrailer = otherConfig.getTrailer();
                                                                                                                                                                                                                                        if (trailer == null ? otherTrailer != null : !trailer.equals(otherTrailer)) {
                                                                                                                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                                                                                                                            return false;
                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                            String host = this.getHost();
                                                                                                                                                                                                                                            String otherHost = otherConfig.getHost();
                                                                                                                                                                                                                                            if (host == null ? otherHost != null : !host.equals(otherHost)) {
                                                                                                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                                                                                                return false;
                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                String path = this.getPath();
                                                                                                                                                                                                                                                String otherPath = otherConfig.getPath();
                                                                                                                                                                                                                                                if (path == null ? otherPath != null : !path.equals(otherPath)) {
                                                                                                                                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                                                                                                                                    return false;
                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                    String description2Value = this.getDescription2();
                                                                                                                                                                                                                                                    String otherDescription2Value = otherConfig.getDescription2();
                                                                                                                                                                                                                                                    if (description2Value == null ? otherDescription2Value != null : !description2Value.equals(otherDescription2Value)) {
                                                                                                                                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                                                                                                                                        return false;
                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                        String name2 = this.getName2();
                                                                                                                                                                                                                                                        String otherName2 = otherConfig.getName2();
                                                                                                                                                                                                                                                        if (name2 == null ? otherName2 != null : !name2.equals(otherName2)) {
                                                                                                                                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                                                                                                                                            return false;
                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                            String title4 = this.getTitle();
                                                                                                                                                                                                                                                            String otherTitle4 = otherConfig.getTitle();
                                                                                                                                                                                                                                                            if (title4 == null ? otherTitle4 != null : !title4.equals(otherTitle4)) {
                                                                                                                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                                                                                                                return false;
                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                String endpoint = this.getEndpoint();
                                                                                                                                                                                                                                                                String otherEndpoint = otherConfig.getEndpoint();
                                                                                                                                                                                                                                                                if (endpoint == null ? otherEndpoint != null : !endpoint.equals(otherEndpoint)) {
                                                                                                                                                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                                                                                                                                                    return false;
                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                    String summary2 = this.getSummary2();
                                                                                                                                                                                                                                                                    String otherSummary2 = otherConfig.getSummary2();
                                                                                                                                                                                                                                                                    if (summary2 == null ? otherSummary2 != null : !summary2.equals(otherSummary2)) {
                                                                                                                                                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                                                                                                                                                        return false;
                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                        String statusCode = this.getStatusCode();
                                                                                                                                                                                                                                                                        String otherStatusCode = otherConfig.getStatusCode();
                                                                                                                                                                                                                                                                        if (statusCode == null ? otherStatusCode != null : !statusCode.equals(otherStatusCode)) {
                                                                                                                                                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                                                                                                                                                            return false;
                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                            String tag2 = this.getTag2();
                                                                                                                                                                                                                                                                            String otherTag2 = otherConfig.getTag2();
                                                                                                                                                                                                                                                                            if (tag2 == null ? otherTag2 != null : !tag2.equals(otherTag2)) {
                                                                                                                                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                                                                                                                                return false;
                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                                                                                                                                return true;
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 打印执行时间的辅助方法
     */
    private void printExecutionTime(long startTime) {
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716177178383L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

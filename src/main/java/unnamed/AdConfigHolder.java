/*
 * Carries the server-issued global ad-source configuration as public fields and nested value
 * classes, with no behaviour of its own. The upper part covers sources, pools, bidding, weights,
 * caching and risk. The group after the divider adds server-wide settings, several of which reuse
 * those nested types. Initialisers supply fallbacks when the server leaves a value out: a discount
 * of "1", a ratio of "0" and a 5000 ms request timeout.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 广告源全局配置（服务端下发，缓存在本地）：广告源列表、共享池、竞价开关、权重与策略。
 */
public class AdConfigHolder implements Serializable {

    /** 配置版本 */
    public String version;
    /** 配置状态 */
    public StatusConfig config;
    /** 广告源列表 */
    public List<AdSourceItem> sourceItems;
    /** 共享池 */
    public List<PoolItem> poolItems;
    /** 竞价配置 */
    public BidConfig bidConfig;
    /** 各级广告源权重 */
    public AdConfig adConfig;
    /** 高价缓存配置 */
    public ConfigItem configItem;
    /** 风控策略 */
    public AdStrategy strategy;
    /** 允许展示广告的广告位 */
    public List<String> positionIds;
    /** 不展示广告的广告位（AdLoadController.requestAd：在其中的广告位直接失败） */
    public List<String> blackList;
    /** 其它条目 */
    public List<String> items;
    /** 上报采样率（百分比） */
    public Integer sampleRate;
    /** 缓存分钟数 */
    public int cacheMinutes;
    /** 配置地址 */
    public String configUrl;
    /** 自定义键 */
    public String customKey;
    /** 加密 id */
    public String encodedId;
    /** 竞价折扣（乘在 ecpm 上，未下发时为 1） */
    public String discountValue = "1";
    /** 竞价系数 */
    public String ratioValue = "0";
    /** 预取个数 */
    public int lookahead;
    /** 最大重试次数 */
    public int maxRetry;
    /** 请求超时（毫秒） */
    public int requestTimeout = 5000;

    /**
     * A single status code; nothing in this class gives its values a meaning.
     */
    public static class StatusConfig implements Serializable {
        public int status;
    }

    /**
     * One ad source entry with an integer id, level, timeout and limit; this class does not fix
     * their units.
     */
    public static class AdSourceItem implements Serializable {
        public int sourceId;
        public int level;
        public int timeout;
        public int limit;

    }

    /**
     * Ties a pool id and ad type to lists of position ids, ad ids and blocked ids; the same type
     * fills poolItems, basePoolConfigs and highPoolConfigs.
     */
    public static class PoolItem implements Serializable {
        public int adType;
        public String poolId;
        public List<String> positionIds;

        public int positionType;
        public List<String> adIds;
        public List<String> blockedIds;
    }

    /**
     * priceFloor is a boxed Double, so it stays null when never set, whereas the primitive fields
     * default to false or 0.
     */
    public static class BidConfig implements Serializable {
        public boolean adEnabled;
        public boolean preloadEnabled;
        public boolean forceRefresh;
        public boolean fallback;
        public Double priceFloor;
        public int statusCode;
        public int retryCount;
        public int level;
        public List<String> ids;
        public List<String> allowedIds;
    }

    /**
     * Five independent integer weights, one per tier; nothing here ties them to a total.
     */
    public static class AdConfig implements Serializable {
        public int primaryWeight;
        public int secondaryWeight;
        public int tertiaryWeight;
        public int quaternaryWeight;
        public int quinaryWeight;
    }

    /**
     * The same type backs both configItem and adReqFreqConfig, so one set of fields serves two
     * settings.
     */
    public static class ConfigItem implements Serializable {
        public boolean bidCacheStatus;
        public boolean clientBid;
        public List<String> fillAudienceList;
        public double fillSkipRate;
        public boolean firstUnshowRecycleStatus;
        public int freqAdIdCeil;
        public long freqTime;
        public boolean highPriceBackendNotify;
        public long highPriceCacheTime;
        public List<HighPriceField> highPriceUnShowRecycleFields;
        public boolean highPriceUnshowRecycleStatus;
        public boolean mergeStatus;
        public double shareEcpm;
        public boolean shareStatus;
        public List<String> unusedSharePoolPositionList;

        public int expiryMinutes;
        public List<HighPriceField> highPriceFields;
    }

    /**
     * A price entry for a position; both highPriceFields and highPriceUnShowRecycleFields are
     * lists of it.
     */
    public static class HighPriceField implements Serializable {
        public double ecpm;
        public int positionType;

        public String positionId;
        public double minPrice;
    }

    public static class AdStrategy implements Serializable {
        public double threshold;
    }

    // ---------------------------------------------------------------- 服务端全局广告配置

    public String appSourceConfig;
    public boolean userMustang;
    public String projectId;
    /**
     * These prices are kept as strings, unlike the double prices in the nested classes, so readers
     * must parse them.
     */
    public String wiPrice;
    public String faPrice;
    public int uploadRate;
    /**
     * List fields that the server leaves out stay null, so readers need a null check before
     * iterating.
     */
    public List<String> uploadMissPositionList;
    public List<String> closePositionList;
    public List<String> filterEventList;
    public long bidCacheTime;
    public int bidCacheLimit;
    public List<AdTypeConfig> positionAdTypeConfigs;
    public List<ImpressionLimit> impressionLimits;
    public ConfigItem adReqFreqConfig;
    public List<PoolItem> basePoolConfigs;
    public List<PoolItem> highPoolConfigs;
    public String ip;
    public String ksMediaId;
    public RiskEcpmItem riskShowEcpm;
    public int waterfallDropNum;
    public ParallelConfig waterfallParallel;
    public long presetStrategyTimeout;


    /** 风险展示价格 */
    public static class RiskEcpmItem {
        public double riskEcpm;
    }



    /** 广告类型的过期/超时时间 */
    public static class AdTypeConfig {
        public int adType;
        public long expireTime;
        public long overTime;
    }

    /** 各平台瀑布流并行数 */
    public static class ParallelConfig {
        public int csjParallelNum;
        public int gdtParallelNum;
        public int baiduParallelNum;
        public int ksParallelNum;
        public int elsePlatformParallelNum;
    }

    /** 广告位的展示限制 */
    public static class ImpressionLimit {
        public int adPositionType;
        public List<PlatformLimit> platformLimits;
    }

    /** 平台的展示限制 */
    public static class PlatformLimit {
        public boolean limitedBidding;
        public String limitedPlatform;
        public long limitedTime;
    }

}

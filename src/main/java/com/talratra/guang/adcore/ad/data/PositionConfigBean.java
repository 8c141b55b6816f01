/*
 * Serializable bean for one ad position's setup: identity and naming, strategy ids and types,
 * price and display limits, a set of flags, and two lists of per-source items, one for waterfall
 * entries and one for bidding. The nested PositionConfigItem repeats much of the position data for
 * each ad source and adds source-level fields such as priority, weight, show count and a
 * third-party eCPM. Apart from getters and setters, the only logic is the emptiness and strategy
 * checks on the position and the price and show-count key on each item.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 广告位配置：一个广告位（adPositionType）下的瀑布流配置、竞价配置和策略信息。
 */
public class PositionConfigBean implements Serializable {

    /**
     * Both the position and each of its items carry an adPositionType, and nothing here keeps the
     * two equal.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String vAdPosId;
    private String vadPosName;
    private String cpAdPosId;
    private String adPoolId;
    private String adPoolName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String audienceId;
    private String moduleId;
    private String moduleName;
    private String useLocalStgReason;
    private String autoStrategyId;
    private int autoStrategyType;
    /**
     * autoStrategyType and bidStrategyType drive isAutoStrategy and isBidStrategy, where only
     * values above 0 count.
     */
    private int bidStrategyType;
    /** Integer.MAX_VALUE: no eCPM limit (AdChainFactory.tryLoadItem) */
    private int ecpmLimit = Integer.MAX_VALUE;
    /**
     * A primitive double, so an unset value is 0.0. The item's nullable thirdEcpm, by contrast,
     * can tell unset apart from zero.
     */
    private double bidEcpmLimit;
    /**
     * Defaults to 1. Besides ecpmLimit, this is the only numeric field here with a non-zero
     * default.
     */
    private int fillAdTargetNum = 1;
    private int showLimit;
    private int intervalTime;
    private String ip;
    private String limitStg;
    private String predictId;
    /**
     * Read through getMuted rather than isMuted, unlike the other boolean fields.
     */
    private boolean muted;
    private boolean algStrategy;
    private boolean usePreStg;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean usePresetCache;
    private boolean configFromCache;
    private boolean localCacheConfig;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    /**
     * Both lists start empty rather than null, yet setAdConfig and setBidConfigs store whatever
     * they are given, null included. isEmpty allows for that.
     */
    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    /**
     * limitAdId, limitPlatform and predictEcpmMap have no initial value and stay null until set.
     */
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    /**
     * Values are boxed Double, so a key can map to null.
     */
    private HashMap<String, Double> predictEcpmMap;

    /**
     * True only when both lists are null or empty. For example, no waterfall items but one bidding
     * item gives false.
     */
    public boolean isEmpty() {
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * Computed on each call. For example, a type of 2 gives true, while 0 and -1 give false.
     */
    public boolean isBidStrategy() {
        return bidStrategyType > 0;
    }

    public boolean isAutoStrategy() {
        return autoStrategyType > 0;
    }

    /**
     * Plain accessors with no checks. Lists and maps are stored and returned as the same objects,
     * not copies.
     */
    public int getAdPositionType() { return adPositionType; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public String getVAdPosId() { return vAdPosId; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public String getVadPosName() { return vadPosName; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    public String getCpAdPosId() { return cpAdPosId; }
    public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
    public String getAdPoolId() { return adPoolId; }
    public void setAdPoolId(String adPoolId) { this.adPoolId = adPoolId; }
    public String getAdPoolName() { return adPoolName; }
    public void setAdPoolName(String adPoolName) { this.adPoolName = adPoolName; }
    public String getStgId() { return stgId; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public String getStgName() { return stgName; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    public String getCrowdId() { return crowdId; }
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    public String getAudienceId() { return audienceId; }
    public void setAudienceId(String audienceId) { this.audienceId = audienceId; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public String getModuleName() { return moduleName; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public String getUseLocalStgReason() { return useLocalStgReason; }
    public void setUseLocalStgReason(String useLocalStgReason) { this.useLocalStgReason = useLocalStgReason; }
    public String getAutoStrategyId() { return autoStrategyId; }
    public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
    public int getAutoStrategyType() { return autoStrategyType; }
    public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
    public int getBidStrategyType() { return bidStrategyType; }
    /**
     * isBidStrategy reads this field on every call, so setting it changes that answer at once;
     * there is no separate flag to keep in step.
     */
    public void setBidStrategyType(int bidStrategyType) { this.bidStrategyType = bidStrategyType; }
    public int getEcpmLimit() { return ecpmLimit; }
    /**
     * Replaces the Integer.MAX_VALUE default. Nothing here rejects zero or negative values.
     */
    public void setEcpmLimit(int ecpmLimit) { this.ecpmLimit = ecpmLimit; }
    public double getBidEcpmLimit() { return bidEcpmLimit; }
    public void setBidEcpmLimit(double bidEcpmLimit) { this.bidEcpmLimit = bidEcpmLimit; }
    public int getFillAdTargetNum() { return fillAdTargetNum; }
    /**
     * Accepts any int, 0 and negatives included, replacing the default of 1.
     */
    public void setFillAdTargetNum(int fillAdTargetNum) { this.fillAdTargetNum = fillAdTargetNum; }
    public int getShowLimit() { return showLimit; }
    public void setShowLimit(int showLimit) { this.showLimit = showLimit; }
    public int getIntervalTime() { return intervalTime; }
    public void setIntervalTime(int intervalTime) { this.intervalTime = intervalTime; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getLimitStg() { return limitStg; }
    public void setLimitStg(String limitStg) { this.limitStg = limitStg; }
    public String getPredictId() { return predictId; }
    public void setPredictId(String predictId) { this.predictId = predictId; }
    public boolean getMuted() { return muted; }
    public void setMuted(boolean muted) { this.muted = muted; }
    public boolean isAlgStrategy() { return algStrategy; }
    public void setAlgStrategy(boolean algStrategy) { this.algStrategy = algStrategy; }
    public boolean isUsePreStg() { return usePreStg; }
    public void setUsePreStg(boolean usePreStg) { this.usePreStg = usePreStg; }
    public boolean isEnableCache() { return enableCache; }
    public void setEnableCache(boolean enableCache) { this.enableCache = enableCache; }
    public boolean isEnableCacheHighEcpmAdPool() { return enableCacheHighEcpmAdPool; }
    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) { this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool; }
    public boolean isUsePresetCache() { return usePresetCache; }
    public void setUsePresetCache(boolean usePresetCache) { this.usePresetCache = usePresetCache; }
    public boolean isConfigFromCache() { return configFromCache; }
    public void setConfigFromCache(boolean configFromCache) { this.configFromCache = configFromCache; }
    public boolean isLocalCacheConfig() { return localCacheConfig; }
    public void setLocalCacheConfig(boolean localCacheConfig) { this.localCacheConfig = localCacheConfig; }
    public boolean isCacheEmptyAutoPush() { return cacheEmptyAutoPush; }
    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) { this.cacheEmptyAutoPush = cacheEmptyAutoPush; }
    public boolean isCacheNotEmptyAutoBidding() { return cacheNotEmptyAutoBidding; }
    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) { this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding; }
    public ArrayList<PositionConfigItem> getAdConfig() { return adConfig; }
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) { this.adConfig = adConfig; }
    public ArrayList<PositionConfigItem> getBidConfigs() { return bidConfigs; }
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) { this.bidConfigs = bidConfigs; }
    public ArrayList<String> getLimitAdId() { return limitAdId; }
    public void setLimitAdId(ArrayList<String> limitAdId) { this.limitAdId = limitAdId; }
    public ArrayList<String> getLimitPlatform() { return limitPlatform; }
    public void setLimitPlatform(ArrayList<String> limitPlatform) { this.limitPlatform = limitPlatform; }
    public HashMap<String, Double> getPredictEcpmMap() { return predictEcpmMap; }
    public void setPredictEcpmMap(HashMap<String, Double> predictEcpmMap) { this.predictEcpmMap = predictEcpmMap; }

    /**
     * 单个广告源配置（某平台的一个广告 id）。
     */
    public static class PositionConfigItem implements Serializable {
        /**
         * One ad source under a position; items in both adConfig and bidConfigs use this type. It
         * is Serializable too, so a serialized position carries its item lists with it.
         */
        private String adId;
        private String adName;
        private String adPlatform;
        private int adStyle;
        private int adType;
        private String adTypeName;
        private String adPositionID;
        private String adProductID;
        /**
         * This per-item type, not the enclosing position's, is what getRecordShowCountKey uses.
         */
        private int adPositionType;
        private String adPositionTypeName;
        private String adPosName;
        private String vAdPosId;
        private String vadPosName;
        private String cpAdPosId;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        /**
         * Unlike the position's ecpmLimit, this one defaults to 0.
         */
        private int ecpmLimit;
        private String ip;
        private String useLocalStgReason;
        private boolean usePresetCache;
        private boolean muted;
        private int priorityS;
        private int weightL;
        private int maxShowCount;
        private boolean openShare;
        private String property;
        /**
         * A primitive double defaulting to 0.0. getEcpmPrice reads only thirdEcpm, never this
         * field.
         */
        private double revealEcpm;
        private boolean shakeStatus;
        private Double thirdEcpm;
        private boolean useIcon;

        /** 价格：配置的三方 ecpm，未配置时为 0 */
        public double getEcpmPrice() {
            // Unboxes only after the null check, so an unset price yields 0 rather than an
            // exception. For example, thirdEcpm 15.5 gives 15.5 and null gives 0.0.
            return thirdEcpm != null ? thirdEcpm : 0;
        }

        /** 记录展示次数用的 key：广告位类型 + 平台 + 广告 id */
        public String getRecordShowCountKey() {
            // Joins type, platform and id with underscores, in that order. For example, type 3,
            // platform "p" and id "a1" give "3_p_a1". A null platform or id appears as "null"
            // inside the key.
            return adPositionType + "_" + adPlatform + "_" + adId;
        }

        /**
         * Item accessors, like the position's, store and return values as given, with no checks.
         */
        public String getAdId() { return adId; }
        public void setAdId(String adId) { this.adId = adId; }
        public String getAdName() { return adName; }
        public void setAdName(String adName) { this.adName = adName; }
        public String getAdPlatform() { return adPlatform; }
        public void setAdPlatform(String adPlatform) { this.adPlatform = adPlatform; }
        public int getAdStyle() { return adStyle; }
        public void setAdStyle(int adStyle) { this.adStyle = adStyle; }
        public int getAdType() { return adType; }
        public void setAdType(int adType) { this.adType = adType; }
        public String getAdTypeName() { return adTypeName; }
        public void setAdTypeName(String adTypeName) { this.adTypeName = adTypeName; }
        public String getAdPositionID() { return adPositionID; }
        public void setAdPositionID(String adPositionID) { this.adPositionID = adPositionID; }
        public String getAdProductID() { return adProductID; }
        public void setAdProductID(String adProductID) { this.adProductID = adProductID; }
        public int getAdPositionType() { return adPositionType; }
        public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
        public String getAdPositionTypeName() { return adPositionTypeName; }
        public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
        public String getAdPosName() { return adPosName; }
        public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
        public String getVAdPosId() { return vAdPosId; }
        public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
        public String getVadPosName() { return vadPosName; }
        public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
        public String getCpAdPosId() { return cpAdPosId; }
        public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
        public String getStgId() { return stgId; }
        public void setStgId(String stgId) { this.stgId = stgId; }
        public String getStgName() { return stgName; }
        public void setStgName(String stgName) { this.stgName = stgName; }
        public String getCrowdId() { return crowdId; }
        public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
        public String getModuleId() { return moduleId; }
        public void setModuleId(String moduleId) { this.moduleId = moduleId; }
        public String getModuleName() { return moduleName; }
        public void setModuleName(String moduleName) { this.moduleName = moduleName; }
        public String getAutoStrategyId() { return autoStrategyId; }
        public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
        public int getAutoStrategyType() { return autoStrategyType; }
        public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
        public int getBidStrategyType() { return bidStrategyType; }
        public void setBidStrategyType(int bidStrategyType) { this.bidStrategyType = bidStrategyType; }
        public int getEcpmLimit() { return ecpmLimit; }
        public void setEcpmLimit(int ecpmLimit) { this.ecpmLimit = ecpmLimit; }
        public String getIp() { return ip; }
        public void setIp(String ip) { this.ip = ip; }
        public String getUseLocalStgReason() { return useLocalStgReason; }
        public void setUseLocalStgReason(String useLocalStgReason) { this.useLocalStgReason = useLocalStgReason; }
        public boolean isUsePresetCache() { return usePresetCache; }
        public void setUsePresetCache(boolean usePresetCache) { this.usePresetCache = usePresetCache; }
        public boolean getMuted() { return muted; }
        public void setMuted(boolean muted) { this.muted = muted; }
        public int getPriorityS() { return priorityS; }
        public void setPriorityS(int priorityS) { this.priorityS = priorityS; }
        public int getWeightL() { return weightL; }
        public void setWeightL(int weightL) { this.weightL = weightL; }
        public int getMaxShowCount() { return maxShowCount; }
        public void setMaxShowCount(int maxShowCount) { this.maxShowCount = maxShowCount; }
        public boolean isOpenShare() { return openShare; }
        public void setOpenShare(boolean openShare) { this.openShare = openShare; }
        public String getProperty() { return property; }
        public void setProperty(String property) { this.property = property; }
        public double getRevealEcpm() { return revealEcpm; }
        public void setRevealEcpm(double revealEcpm) { this.revealEcpm = revealEcpm; }
        public boolean isShakeStatus() { return shakeStatus; }
        public void setShakeStatus(boolean shakeStatus) { this.shakeStatus = shakeStatus; }
        /**
         * Returns the boxed value, which may be null. getEcpmPrice gives a value that is never
         * null.
         */
        public Double getThirdEcpm() { return thirdEcpm; }
        public void setThirdEcpm(Double thirdEcpm) { this.thirdEcpm = thirdEcpm; }
        public boolean isUseIcon() { return useIcon; }
        public void setUseIcon(boolean useIcon) { this.useIcon = useIcon; }
    }
}

/*
 * Turns two kinds of protobuf config messages into the app's plain config objects: convertAdConfig
 * maps an AdConfigResp for one ad position into a PositionConfigBean, and convertResp maps a
 * global Resp into an AdConfigHolder. Both public entry points hand nested messages to private
 * helpers for rule configs, pool lists, frequency settings, impression and platform limits, and
 * similar parts. Each helper returns null for null input and otherwise builds a new object field
 * by field. No state is shared between calls, and each method measures its own run time from entry
 * and checks it before every return. In debug mode convertResp also posts a task that logs the
 * finished holder as JSON.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Converts protobuf config responses into config beans. Each method prints its
 * run time when that exceeds a fixed threshold.
 */
public class ConfigConverter {

    /**
     * Builds one PoolItem per PoolConfig, keeping input order; convertResp uses it for both the
     * base and the high pool lists. A null list gives null, while an empty list gives an empty
     * list.
     */
    private static List<AdConfigHolder.PoolItem> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> poolConfigs) {
        // The start time taken here feeds the elapsed check before each return, including the
        // early null return.
        long currentTimeMillis = System.currentTimeMillis();
        if (poolConfigs == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178186L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning null rather than an empty list leaves the holder's pool field null, so
            // readers of the holder must handle both null and empty.
            return null;
        }
        List<AdConfigHolder.PoolItem> poolItems = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfig : poolConfigs) {
            AdConfigHolder.PoolItem poolItem = new AdConfigHolder.PoolItem();
            poolItem.adType = poolConfig.getAdType();
            poolItem.poolId = poolConfig.getPoolId();
            // The position ID list from the message is stored as is, without the copy into a new
            // ArrayList that convertFreqConfig makes for its lists.
            poolItem.positionIds = poolConfig.getPositionIdList();
            poolItems.add(poolItem);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178186L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return poolItems;
    }

    /**
     * Wraps only the risk eCPM value; for null input the holder's riskShowEcpm stays null.
     */
    private static AdConfigHolder.RiskEcpmItem convertRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowEcpm) {
        long currentTimeMillis = System.currentTimeMillis();
        if (riskShowEcpm == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178186L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfigHolder.RiskEcpmItem riskEcpmItem = new AdConfigHolder.RiskEcpmItem();
        riskEcpmItem.riskEcpm = riskShowEcpm.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178186L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return riskEcpmItem;
    }

    /**
     * Copies the request-frequency settings into a ConfigItem, one field per getter, with the
     * nested high-price recycle entries handled by convertHighPriceFields.
     */
    private static AdConfigHolder.ConfigItem convertFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adReqFreqConfig == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178186L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfigHolder.ConfigItem configItem = new AdConfigHolder.ConfigItem();
        configItem.fillSkipRate = adReqFreqConfig.getFillSkipRate();
        // Copied into a new ArrayList so the item holds its own mutable list instead of the
        // message's list.
        configItem.fillAudienceList = new java.util.ArrayList<>(adReqFreqConfig.getFillAudienceList());
        configItem.freqTime = adReqFreqConfig.getFreqTime();
        configItem.freqAdIdCeil = adReqFreqConfig.getFreqAdIdCeil();
        configItem.shareEcpm = adReqFreqConfig.getShareEcpm();
        configItem.shareStatus = adReqFreqConfig.getShareStatus();
        configItem.mergeStatus = adReqFreqConfig.getMergeStatus();
        configItem.firstUnshowRecycleStatus = adReqFreqConfig.getFirstUnshowRecycleStatus();
        // An empty repeated field gives an empty list here, not null, because
        // convertHighPriceFields returns null only for a null argument.
        configItem.highPriceUnShowRecycleFields = convertHighPriceFields(adReqFreqConfig.getHighPriceUnShowRecycleFieldsList());
        configItem.highPriceCacheTime = adReqFreqConfig.getHighPriceCacheTime();
        configItem.highPriceBackendNotify = adReqFreqConfig.getHighPriceBackendNotify();
        configItem.highPriceUnshowRecycleStatus = adReqFreqConfig.getHighPriceUnshowRecycleStatus();
        configItem.bidCacheStatus = adReqFreqConfig.getBidCacheStatus();
        // The list is copied only when it has entries; with zero entries the field keeps whatever
        // default ConfigItem gives it.
        if (adReqFreqConfig.getUnusedSharePoolPositionListCount() > 0) {
            configItem.unusedSharePoolPositionList = new java.util.ArrayList<>(adReqFreqConfig.getUnusedSharePoolPositionListList());
        }
        configItem.clientBid = adReqFreqConfig.getClientBid();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178186L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configItem;
    }

    /**
     * Public entry for one position's config. Fields are copied selectively: strings only when
     * non-empty (TextUtils.isEmpty treats both null and "" as empty), lists and the map only when
     * they have entries, and moduleId only when non-zero. Skipped fields therefore keep
     * PositionConfigBean's defaults instead of being overwritten with empty values.
     */
    public static PositionConfigBean convertAdConfig(AdConfigProto.AdConfigResp adConfigResp) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adConfigResp == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178185L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean positionConfigBean = new PositionConfigBean();
        // Each AdRuleConfig goes through convertAdRule in input order; the bid config list below
        // follows the same steps.
        if (adConfigResp.getConfigsList() != null && adConfigResp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> configItems = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig : adConfigResp.getConfigsList()) {
                // convertAdRule returns null only for a null rule, and such a null would be added
                // to the list as is.
                configItems.add(convertAdRule(ruleConfig));
            }
            positionConfigBean.setAdConfig(configItems);
        }
        positionConfigBean.setAdPositionType(adConfigResp.getAdPositionType());
        if (!TextUtils.isEmpty(adConfigResp.getAdPositionTypeName())) {
            positionConfigBean.setAdPositionTypeName(adConfigResp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(adConfigResp.getAdPosName())) {
            positionConfigBean.setAdPosName(adConfigResp.getAdPosName());
        }
        // The crowd ID feeds two setters: here it becomes the audience ID, and further down it is
        // stored again as the crowd ID.
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setAudienceId(adConfigResp.getCrowdId());
        }
        if (adConfigResp.getBidConfigsList() != null && adConfigResp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> configItems = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig : adConfigResp.getBidConfigsList()) {
                configItems.add(convertAdRule(ruleConfig));
            }
            positionConfigBean.setBidConfigs(configItems);
        }
        // Message and bean names differ here: cacheAfterShow is stored as cacheEmptyAutoPush, and
        // priceRatioStatus as cacheNotEmptyAutoBidding.
        positionConfigBean.setCacheEmptyAutoPush(adConfigResp.getCacheAfterShow());
        positionConfigBean.setCacheNotEmptyAutoBidding(adConfigResp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(adConfigResp.getCpAdPosId())) {
            positionConfigBean.setCpAdPosId(adConfigResp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setCrowdId(adConfigResp.getCrowdId());
        }
        positionConfigBean.setEnableCache(adConfigResp.getSupportCacheStatus());
        positionConfigBean.setEnableCacheHighEcpmAdPool(adConfigResp.getHighStatus());
        // The cast narrows the message value to the int that the bean's setter takes.
        positionConfigBean.setIntervalTime((int) adConfigResp.getIntervalTime());
        if (adConfigResp.getLimitAdIdList() != null && adConfigResp.getLimitAdIdList().size() > 0) {
            // Copied into a fresh ArrayList so the bean owns its list; the platform list below is
            // handled the same way.
            positionConfigBean.setLimitAdId(new ArrayList<>(adConfigResp.getLimitAdIdList()));
        }
        if (adConfigResp.getLimitPlatformList() != null && adConfigResp.getLimitPlatformList().size() > 0) {
            positionConfigBean.setLimitPlatform(new ArrayList<>(adConfigResp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getLimitStg())) {
            positionConfigBean.setLimitStg(adConfigResp.getLimitStg());
        }
        if (adConfigResp.getModuleId() != 0) {
            // The numeric module ID is stored as its decimal string, so 42 becomes "42", and 0
            // counts as absent.
            positionConfigBean.setModuleId(String.valueOf(adConfigResp.getModuleId()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getModuleName())) {
            positionConfigBean.setModuleName(adConfigResp.getModuleName());
        }
        positionConfigBean.setMuted(adConfigResp.getMuted());
        if (!TextUtils.isEmpty(adConfigResp.getStgId())) {
            positionConfigBean.setStgId(adConfigResp.getStgId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getStgName())) {
            positionConfigBean.setStgName(adConfigResp.getStgName());
        }
        positionConfigBean.setUsePreStg(adConfigResp.getUsePreStg());
        // vrAdPosId is stored through setVAdPosId, and vrAdPosName below through setVadPosName.
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosId())) {
            positionConfigBean.setVAdPosId(adConfigResp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosName())) {
            positionConfigBean.setVadPosName(adConfigResp.getVrAdPosName());
        }
        positionConfigBean.setAlgStrategy(adConfigResp.getAlgStrategy());
        if (adConfigResp.getPredictEcpmMapMap() != null && adConfigResp.getPredictEcpmMapCount() > 0) {
            // The map is copied into a HashMap only when it has at least one entry; otherwise the
            // bean keeps its own default.
            positionConfigBean.setPredictEcpmMap(new HashMap<>(adConfigResp.getPredictEcpmMapMap()));
        }
        positionConfigBean.setPredictId(adConfigResp.getPredictId());
        // Clamps the fill target to at least 1: a value of 0 becomes 1, -2 also becomes 1, and 3
        // stays 3.
        positionConfigBean.setFillAdTargetNum(Math.max(1, adConfigResp.getFillAdTargetNum()));
        // The message's bid show target eCPM becomes the bean's bid eCPM limit.
        positionConfigBean.setBidEcpmLimit(adConfigResp.getBidShowTargetEcpm());
        // 流量分层的策略类型
        positionConfigBean.setAutoStrategyType(adConfigResp.getStrategyAudienceType());
        positionConfigBean.setAutoStrategyId(adConfigResp.getAutoStrategyId());
        positionConfigBean.setIp(adConfigResp.getIp());
        // 实时竞价的策略类型
        positionConfigBean.setBidStrategyType(adConfigResp.getRealTimeBidType());
        // The same elapsed check as on the null path, taken once the bean is fully filled.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178185L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    /**
     * Builds one AdTypeConfig per entry. The message carries adType as a string that must parse as
     * a decimal int: "5" gives 5, while "" or "video" throws.
     */
    private static List<AdConfigHolder.AdTypeConfig> convertAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> rawValues) {
        long currentTimeMillis = System.currentTimeMillis();
        if (rawValues == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178186L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfigHolder.AdTypeConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig pb : rawValues) {
            AdConfigHolder.AdTypeConfig config = null;
            config = new AdConfigHolder.AdTypeConfig();
            try {
                config.adType = Integer.parseInt(pb.getAdType());
            } catch (NumberFormatException e) {
                // The parse failure is wrapped in an unchecked RuntimeException and rethrown after
                // the timing check. One bad entry therefore aborts the whole list and, through
                // convertResp, the whole holder conversion.
                RuntimeException exception = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178186L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw exception;
            }
            // Only positive times are copied; 0 or a negative value leaves the field at the
            // AdTypeConfig default, and overTime below follows the same rule.
            if (pb.getExpireTime() > 0) {
                config.expireTime = pb.getExpireTime();
            }
            if (pb.getOverTime() > 0) {
                config.overTime = pb.getOverTime();
            }
            result.add(config);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178186L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies the four per-platform parallel counts and the count for all other platforms into a
     * ParallelConfig, one getter per field.
     */
    private static AdConfigHolder.ParallelConfig convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallelNum) {
        long currentTimeMillis = System.currentTimeMillis();
        if (waterfallParallelNum == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178186L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The object is built fresh on each call, so two calls with the same message give two
        // distinct configs.
        AdConfigHolder.ParallelConfig config = new AdConfigHolder.ParallelConfig();
        config.csjParallelNum = waterfallParallelNum.getCsjParallelNum();
        config.gdtParallelNum = waterfallParallelNum.getGdtParallelNum();
        config.baiduParallelNum = waterfallParallelNum.getBaiduParallelNum();
        config.ksParallelNum = waterfallParallelNum.getKsParallelNum();
        config.elsePlatformParallelNum = waterfallParallelNum.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178186L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Maps each high-price recycle entry to its eCPM and position type, keeping input order.
     */
    private static List<AdConfigHolder.HighPriceField> convertHighPriceFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> rawValues) {
        long currentTimeMillis = System.currentTimeMillis();
        if (rawValues == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178186L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfigHolder.HighPriceField> result = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField pb : rawValues) {
            AdConfigHolder.HighPriceField highPriceField = new AdConfigHolder.HighPriceField();
            highPriceField.ecpm = pb.getEcpm();
            highPriceField.positionType = pb.getPositionType();
            result.add(highPriceField);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178186L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Maps one rule config to a PositionConfigItem. Non-empty strings and a non-zero adStyle are
     * copied conditionally, and the remaining fields are copied in every case. Names change on the
     * way: outSort goes to priorityS, inSort to weightL, and the message's ecpm to thirdEcpm.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRule(AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        if (ruleConfig == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178185L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem positionConfigItem = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(ruleConfig.getAdId())) {
            positionConfigItem.setAdId(ruleConfig.getAdId());
        }
        if (!TextUtils.isEmpty(ruleConfig.getAdName())) {
            positionConfigItem.setAdName(ruleConfig.getAdName());
        }
        if (!TextUtils.isEmpty(ruleConfig.getAdPlatform())) {
            positionConfigItem.setAdPlatform(ruleConfig.getAdPlatform());
        }
        // An adStyle of 0 counts as unset and leaves the item's default in place.
        if (ruleConfig.getAdStyle() != 0) {
            positionConfigItem.setAdStyle(ruleConfig.getAdStyle());
        }
        // adType is copied even when it is zero, unlike adStyle above.
        positionConfigItem.setAdType(ruleConfig.getAdType());
        if (!TextUtils.isEmpty(ruleConfig.getAdTypeName())) {
            positionConfigItem.setAdTypeName(ruleConfig.getAdTypeName());
        }
        positionConfigItem.setOpenShare(ruleConfig.getOpenShare());
        positionConfigItem.setPriorityS(ruleConfig.getOutSort());
        positionConfigItem.setProperty(ruleConfig.getProperty());
        positionConfigItem.setRevealEcpm(ruleConfig.getRevealEcpm());
        positionConfigItem.setShakeStatus(ruleConfig.getShakeStatus());
        positionConfigItem.setThirdEcpm(ruleConfig.getEcpm());
        positionConfigItem.setUseIcon(ruleConfig.getUseIcon());
        positionConfigItem.setWeightL(ruleConfig.getInSort());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178185L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigItem;
    }

    /**
     * Converts the platform limits nested inside one impression limit entry, one PlatformLimit per
     * entry and in input order.
     */
    private static List<AdConfigHolder.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> rawValues) {
        long currentTimeMillis = System.currentTimeMillis();
        if (rawValues == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178186L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // An empty input list gives an empty result, so an impression limit with no platform
        // entries gets an empty list rather than null.
        List<AdConfigHolder.PlatformLimit> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO pb : rawValues) {
            AdConfigHolder.PlatformLimit platformLimit = new AdConfigHolder.PlatformLimit();
            platformLimit.limitedBidding = pb.getLimitedBidding();
            platformLimit.limitedPlatform = pb.getLimitedPlatform();
            platformLimit.limitedTime = pb.getLimitedTime();
            result.add(platformLimit);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178186L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Public entry for the global config. Scalars are copied directly and each nested message or
     * list goes to its helper. A NumberFormatException from convertAdTypeConfigs comes out of this
     * method as a RuntimeException, and in that case no holder is returned.
     */
    public static AdConfigHolder convertResp(GlobalConfigBeanPb.Resp pb) {
        long currentTimeMillis = System.currentTimeMillis();
        if (pb == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178186L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfigHolder result = new AdConfigHolder();
        result.appSourceConfig = pb.getAppSourceConfig();
        result.userMustang = pb.getUserMustang();
        result.projectId = pb.getProjectId();
        // String.valueOf stores the numeric price as text; faPrice below is handled the same way.
        result.wiPrice = String.valueOf(pb.getWiPrice());
        result.faPrice = String.valueOf(pb.getFaPrice());
        result.uploadRate = pb.getUploadRate();
        // These lists are assigned straight from the message without copying.
        result.uploadMissPositionList = pb.getUploadMissPositionList();
        result.closePositionList = pb.getClosePositionListList();
        result.filterEventList = pb.getFilterEventListList();
        result.bidCacheTime = pb.getBidCacheTime();
        // The ad type configs are converted first; they are the only step here that can throw.
        result.positionAdTypeConfigs = convertAdTypeConfigs(pb.getPositionAdTypeConfigsList());
        // Impression limits nest their platform limits, so a failure-free run builds two levels of
        // lists.
        result.impressionLimits = convertImpressionLimits(pb.getImpressionLimitsList());
        result.configItem = convertFreqConfig(pb.getAdReqFreqConfigDto());
        // The base and the high pools both pass through convertPoolConfigs and end up as separate
        // lists.
        result.basePoolConfigs = convertPoolConfigs(pb.getBasePoolConfigListList());
        result.highPoolConfigs = convertPoolConfigs(pb.getHighPoolConfigListList());
        result.ip = pb.getIp();
        result.ksMediaId = pb.getKsMediaId();
        result.riskShowEcpm = convertRiskShow(pb.getRiskShowEcpm());
        result.waterfallDropNum = pb.getWaterfallDropNum();
        result.waterfallParallel = convertWaterfallParallel(pb.getWaterfallParallelNum());
        result.bidCacheLimit = pb.getBidCacheLimit();
        result.presetStrategyTimeout = pb.getPresetStrategyTimeout();
        result.waterfallDropNum = pb.getWaterfallDropNum();
        result.waterfallParallel = convertWaterfallParallel(pb.getWaterfallParallelNum());
        // The holder is logged only in debug mode, and its JSON serialization runs inside the
        // posted task rather than inline.
        if (AppBootstrap2.isDebugMode()) {
            // The lambda captures result itself, not a copy, so the logged JSON shows the holder's
            // fields as they are when the task runs.
            TaskExecutor.postTask(() -> {
                long lambdaStart = System.currentTimeMillis();
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + JSON.toJSONString(result));
                // The task times itself separately from the outer method, starting from when the
                // task begins to run.
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1716177178186L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178186L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds one ImpressionLimit per entry, each with its own platform limit list from
     * convertPlatformLimits; null input gives null.
     */
    private static List<AdConfigHolder.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> rawValues) {
        long currentTimeMillis = System.currentTimeMillis();
        if (rawValues == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178186L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfigHolder.ImpressionLimit> result = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO pb : rawValues) {
            AdConfigHolder.ImpressionLimit impressionLimit = new AdConfigHolder.ImpressionLimit();
            impressionLimit.adPositionType = pb.getAdPositionType();
            // The nested conversion runs once per entry, so each impression limit holds a separate
            // list.
            impressionLimit.platformLimits = convertPlatformLimits(pb.getPlatformLimitsList());
            result.add(impressionLimit);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178186L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}

/*
 * Decides whether ad positions are enabled and builds per-position strategies from a config that
 * is loaded in the background. init sets an empty AdConfig5 placeholder, then loads the real
 * config on another thread through PresetStrategyLoader, which replaces the volatile config field;
 * any query made before that finishes reads the placeholder. An ad ID becomes a position type
 * first through AdPositionCache, then by scanning each configured position's adIds, and falls back
 * to 0. getAdStrategy also limits results to type 5 while the MMKV flag under FIRST_RUN_KEY is
 * unset, and markPositionShown is what sets that flag.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告配置管理器
 * 负责加载策略、管理广告位和提供配置数据
 */
public class AdConfigManager implements AdControl {
    public static final boolean ENABLED = true;
    public static final String  LOG_TAG     = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FIRST_RUN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});  // 首次运行标记
    /**
     * Created by the first getInstance call and returned unchanged by every later call.
     */
    private static       AdControl instance;  // 单例实例
    private final        PresetStrategyLoader
                         loader  = new PresetStrategyLoader();  // 策略加载器
    /**
     * Volatile so that the assignment made on the loading thread becomes visible to the threads
     * calling the query methods.
     */
    private volatile AdConfig5 config;                       // 广告配置



    /**
     * 检查广告位是否启用
     */
    private boolean isPositionEnabled(int positionType) {

        long startTime = System.currentTimeMillis();
        // A null or disabled config gives false. Otherwise the result is true only if some
        // position has exactly this type.
        if (config != null && config.enabled) {
            for (AdConfig5.AdPosition position : config.positions) {
                if (positionType == position.positionType) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178192L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 判断是否应显示引导：开关打开且尚未标记展示过
     */
    private boolean shouldShowGuide(String adId) {

        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing key reads as false, which means the guide has not been shown yet.
        boolean alreadyShown = mmkv.getBoolean(FIRST_RUN_KEY, false);
        // For example, with GuideFlags.enabled true and the flag unset, the result is true. Once
        // markPositionShown(…, 5) has stored true, the result is false. The adId argument is not
        // used.
        boolean result = GuideFlags.enabled && !alreadyShown;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告位配置
     */
    private AdConfig5.AdPosition getPositionConfig(int positionType) {

        long startTime = System.currentTimeMillis();
        AdConfig5.AdPosition found = null;
        // If several positions share a type, the first one in list order is returned.
        if (config != null && config.enabled) {
            for (AdConfig5.AdPosition position : config.positions) {
                if (positionType == position.positionType) {
                    found = position;
                    break;
                }
            }
        }
        // 如果没有配置，返回默认配置
        if (found == null) {
            // Callers always get a non-null position. An unknown type, or a null or disabled
            // config, yields a fresh AdPosition with its default field values.
            found = new AdConfig5.AdPosition();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * 加载广告配置
     */
    private void loadConfig(Context context, long initTime) {

        // Runs on the thread started by init.
        long startTime = System.currentTimeMillis();
        // 从预设策略加载器获取配置
        config = loader.loadStrategy(context);
        // Logs the milliseconds since init captured initTime, so the figure includes the wait for
        // the background thread as well as the load itself.
        LogUtil.dChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - initTime));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否允许显示广告（综合判断）
     */
    private boolean isPositionAllowed(int positionType) {

        long startTime = System.currentTimeMillis();
        // isPositionEnabled repeats these checks, so the result equals
        // isPositionEnabled(positionType). The outer checks only skip the call when the config is
        // null or disabled.
        boolean allowed = config != null && config.enabled && isPositionEnabled(positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    /**
     * 获取单例实例
     */
    public static AdControl getInstance() {
        long startTime = System.currentTimeMillis();
        // The first call creates the instance, and later calls return that same object.
        if (instance == null) {
            instance = new AdConfigManager();
        }
        AdControl result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据广告ID获取对应的广告位类型，找不到时返回 0
     */
    private int getAdPositionType(String positionId) {

        long startTime = System.currentTimeMillis();
        // A cache hit wins over the config. Its type is returned even when the config is null or
        // disabled.
        PositionConfigBean positionConfigBean = AdPositionCache.getPositionConfigFromCache(positionId);

        if (positionConfigBean != null) {
            int result = positionConfigBean.getAdPositionType();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (config != null && config.enabled) {
            for (AdConfig5.AdPosition position : config.positions) {
                // Positions without an adIds list are skipped. A null positionId matches nothing,
                // because equals is called on the stored id.
                if (position.adIds == null) continue;
                for (String id : position.adIds) {
                    // The first position in list order whose adIds contain the ID decides the
                    // type.
                    if (id.equals(positionId)) {
                        int matchedType = position.positionType;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716177178192L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return matchedType;
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 0 means no match. fetchAdStrategy treats 0 as "look up by ID". isPositionEnabled(0) is
        // true only if some position is configured with type 0.
        return 0;
    }

    /**
     * 获取广告策略（决定是否显示广告）
     *
     * @param adId   广告ID
     * @param fromCp 为 false 时直接返回不启用的策略
     */
    @NonNull
    @Override
    public PositionConfigHolder getAdStrategy(String adId, boolean fromCp) {

        long startTime = System.currentTimeMillis();
        PositionConfigHolder result = new PositionConfigHolder();
        result.enabled = false; // 默认不启用
        // With fromCp false, the disabled holder is returned without any lookup or MMKV read.
        if (!fromCp) {
            LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 遍历所有广告位，找到匹配的adId
        int positionType = getAdPositionType(adId);

        // Worked case: the ID resolves to 5, the guide flag is on, the shown flag is unset, and
        // the config holds a type-5 position, so the strategy is enabled. Any other resolved type
        // leaves the disabled default in place.
        boolean isGuidePosition = positionType == 5; // 是否是指定位置（类型5）
        boolean shouldShowGuide = shouldShowGuide(adId);

        // 综合判断：位置类型是5 + 应该显示 + 后台允许
        boolean allowByConfig = isPositionAllowed(positionType);

        // All three checks are evaluated before this line, so the MMKV read happens even when the
        // type is not 5.
        boolean enableByAdPolicy = isGuidePosition && shouldShowGuide && allowByConfig;
        if (enableByAdPolicy) {
            AdConfig5.AdPosition configHolder = getPositionConfig(positionType);
            // Replaces the default holder. getPositionConfig cannot return null here, because
            // isPositionAllowed already confirmed that a matching position exists.
            result = configHolder.toAdRequest(true);
        }

        // Logs the three inputs to the decision, so a disabled result can be traced to the check
        // that failed.
        LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isGuidePosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldShowGuide
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowByConfig);
        LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), (enableByAdPolicy
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 记录：类型5的广告位已展示过
     *
     * @param adId         广告ID
     * @param positionType 广告位类型
     */
    @Override
    public void markPositionShown(String adId, int positionType) {

        long startTime = System.currentTimeMillis();
        // Only type 5 sets the flag that shouldShowGuide reads. Every other type is a no-op, so
        // calling this method for them cannot suppress the guide.
        if (positionType == 5) {
            MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .putBoolean(FIRST_RUN_KEY, true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据广告位类型获取广告策略
     *
     * @param positionId   广告ID
     * @param positionType 广告位类型，为 0 时按广告ID查找
     * @return 广告策略
     */
    @NonNull
    @Override
    public PositionConfigHolder fetchAdStrategy(String positionId, int positionType) {

        long startTime = System.currentTimeMillis();
        // A nonzero type from the caller is used as given, and positionId is then ignored.
        if (positionType == 0) {
            positionType = getAdPositionType(positionId);
        }

        // Unlike getAdStrategy, this path has no type-5 restriction and no shown-flag check. Any
        // enabled position type produces an enabled strategy.
        if (isPositionEnabled(positionType)) {
            PositionConfigHolder strategy = getPositionConfig(positionType).toAdRequest(true);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }

        // A new holder is built on each call, so callers can change it without affecting each
        // other.
        PositionConfigHolder disabledStrategy = new PositionConfigHolder();
        disabledStrategy.enabled = false; // 如果没找到，返回不启用
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return disabledStrategy;
    }

    /**
     * 初始化广告配置管理器
     */
    @Override
    public void init(Context context) {

        long startTime = System.currentTimeMillis();
        // Captured before the background task starts, so the log in loadConfig measures from this
        // point.
        long initTime = System.currentTimeMillis();
        // Assigned before runAsync starts. This keeps the placeholder from overwriting the loaded
        // config, and it means readers never see null after init.
        config = new AdConfig5(); // 初始化空配置
        // 异步加载配置
        ThreadUtils2.runAsync(() -> loadConfig(context, initTime));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告是否可用（供其他模块调用）
     *
     * @param adId 广告ID
     * @return 是否可用
     */
    @Override
    public boolean isAdAllowed(String adId) {

        // No fromCp or shown-flag check: this answers only whether the resolved type has an
        // enabled position.
        long startTime = System.currentTimeMillis();
        // 综合判断：位置类型 + 后台允许
        boolean allowed = isPositionAllowed(getAdPositionType(adId));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178192L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }
}

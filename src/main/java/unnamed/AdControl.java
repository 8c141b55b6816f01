package unnamed;

import android.content.Context;

/**
 * 预设广告策略的控制接口（由 AdConfigManager 实现）
 */
public interface AdControl {

    /** 初始化：异步加载预设策略 */
    void init(Context context);

    /** 按广告ID/广告位类型取预设策略，positionType 为 0 时按广告ID查找 */
    PositionConfigHolder fetchAdStrategy(String positionId, int positionType);

    /** 取广告策略（决定是否显示广告），fromCp 为 false 时返回不启用的策略 */
    PositionConfigHolder getAdStrategy(String adId, boolean fromCp);

    /** 广告是否可用 */
    boolean isAdAllowed(String adId);

    /** 记录广告位已展示 */
    void markPositionShown(String adId, int positionType);
}

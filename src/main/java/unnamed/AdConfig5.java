/*
 * Holds a preset ad strategy: two flags plus per-position entries, each of which can turn its
 * PositionConfigBean into a PositionConfigHolder.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 预设广告策略：由 PresetStrategyLoader 从预设策略文件解析得到
 */
public class AdConfig5 {

    /** 预设策略文件存在时为 true */
    public boolean enabled;

    /** 解析出了广告位时为 true */
    public boolean forceShow;

    /** 各广告位的预设策略 */
    public List<AdPosition> positions;

    public static class AdPosition {

        public int positionType;

        public List<String> adIds;

        public PositionConfigBean positionConfig;

        /** 转为广告策略请求结果：enabled 表示是否启用 */
        public PositionConfigHolder toAdRequest(boolean enabled) {
            PositionConfigHolder holder = new PositionConfigHolder();
            // The holder is enabled only when the caller asks for it and a position config exists;
            // a null config always gives a disabled holder.
            holder.enabled = enabled && positionConfig != null;
            holder.setPositionConfig(positionConfig);
            return holder;
        }

        @Override
        public String toString() {
            return positionType + " " + adIds + " " + positionConfig;
        }
    }
}

/*
 * One predicate, checked once for each ad source config item of a position.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告源过滤器：返回 true 表示跳过该广告源配置
 */
public interface AdFilter {
    boolean shouldSkip(PositionConfigBean.PositionConfigItem item);
}

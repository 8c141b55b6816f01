/*
 * Holds one ad slot's settings: a placement id fixed at construction, plus a load-control strategy
 * and weight that stay null and 0.0 until assigned. The four key constants are decoded strings.
 */
package unnamed;

/**
 * 广告位配置
 */
public class AdSlotConfig {

    public static final String statusKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String typeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String nameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 广告位编号
     */
    public final String placementId;
    /**
     * 控制策略
     */
    public AbstractAdLoadController strategy;
    /**
     * 配置权重
     */
    public double weight;

    public AdSlotConfig(String placementId) {
        this.placementId = placementId;
    }

}

package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 排队加载的一个候选广告：配置项、为它创建的加载器、排序位次与价格区间。
 */
public class AdCandidate {
    /** 候选的配置项 */
    public PositionConfigBean.PositionConfigItem item;
    /** 为配置项创建的加载器（未创建时为 null） */
    public AdLoader loader;
    /** 按价格排出的名次，即加载顺序（同序号的一起请求） */
    public int order;
    /** 加载器是否已加载结束 */
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    /** 平台的价格配置 */
    public AdLoader3.AdConfig config;
    /** 价格所在区间 */
    public Inventory.Dimensions range;
}

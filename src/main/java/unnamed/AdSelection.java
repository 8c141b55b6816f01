package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一层广告链的选取结果：当前最优的加载器、被选中展示的加载器及主/备加载器。
 */
public class AdSelection {
    /** 本层价格最高的已加载加载器 */
    public AdLoader bestLoader;
    /** 被选中用于展示的加载器 */
    public AdLoader selectedLoader;
    /** 正在加载的加载器 */
    public AdLoader currentLoader;
    /** 主加载器 */
    public AdLoader primary;
    /** 备用加载器 */
    public AdLoader secondary;
}

/*
 * Wraps one bottom ad pool config item fixed at construction and returns it unchanged through
 * getItem.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 底部广告池配置项{@link BottomAdPoolConfig.BottomAdPoolConfigItem}的封装类
 */
public class BottomAdItemHolder {

    /**
     * The constructor stores whatever reference it receives, null included, and getItem returns
     * that same reference.
     */
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem(){
        long currentTimeMillis = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem bottomAdPoolConfigItem = this.item;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomAdPoolConfigItem;
    }
}

/*
 * Pairs a request mode, one of the MODE constants, with a minimum eCPM. The mode checks test for
 * equality, and matches keeps a loader only when its eCPM reaches that floor.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 缓存加载器的保留规则：按请求模式，以及过期后仍可保留的最低价格
 */
public class LoaderRule {

    public static final int MODE_NONE = 0;
    public static final int MODE_BIDDING = 1;
    public static final int MODE_WATERFALL = 2;
    public static final int MODE_PARALLEL = 3;
    public static final int MODE_SERIAL = 4;
    public static final int MODE_PRELOAD = 5;
    public static final int MODE_POOL = 6;

    /**
     * Any int is accepted here. A value outside the constants makes every isXxxMode check return
     * false.
     */
    private final int mode;
    private final double minEcpm;

    public LoaderRule(int mode, double minEcpm) {
        this.mode = mode;
        this.minEcpm = minEcpm;
    }

    public boolean isBiddingMode() {
        return mode == MODE_BIDDING;
    }

    public boolean isWaterfallMode() {
        return mode == MODE_WATERFALL;
    }

    public boolean isParallelMode() {
        return mode == MODE_PARALLEL;
    }

    public boolean isSerialMode() {
        return mode == MODE_SERIAL;
    }

    public boolean isPreloadMode() {
        return mode == MODE_PRELOAD;
    }

    public boolean isPoolMode() {
        return mode == MODE_POOL;
    }

    /** 加载器满足规则（价格不低于保留价）时可以继续保留 */
    public boolean matches(AdLoader loader) {
        // A price equal to the floor counts as a match. With minEcpm 1.5, a loader at 1.5 passes,
        // while one at 1.49 or a null loader does not.
        return loader != null && loader.getEcpm() >= minEcpm;
    }

    /** 规则说明（日志用）：请求方式与保留价 */
    public String getDescription() {
        // For example, mode 2 with floor 1.5 gives "2/1.5".
        return mode + "/" + minEcpm;
    }
}

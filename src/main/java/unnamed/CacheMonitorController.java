/*
 * Starts or stops an AdCacheMonitor according to configuration events from the default EventBus.
 * registerEventBus must be called before any event reaches onGlobalConfig2Event, and
 * unregisterEventBus ends delivery; both act on this instance. Each event carries an
 * AdConfigHolder whose highPriceBackendNotify flag decides whether the single cacheMonitor field
 * holds a running monitor or null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheMonitorController {
    /**
     * Null means no monitor is running; set and cleared only in onGlobalConfig2Event, which
     * EventBus calls on the main thread.
     */
    private AdCacheMonitor cacheMonitor;

    public void unregisterEventBus() {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void registerEventBus() {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(AdReadyChecker slot) {
        long startTime = System.currentTimeMillis();
        // 使用配置
        AdConfigHolder config = slot.getSlot();
        // A missing holder or configItem leaves the current monitor exactly as it is.
        if (config != null && config.configItem != null) {
            if (config.configItem.highPriceBackendNotify) {
                // 已经启动了不管
                if (cacheMonitor == null) {
                    cacheMonitor = new AdCacheMonitor();
                    cacheMonitor.init();
                    cacheMonitor.start();
                }
            } else {
                if (cacheMonitor != null) {
                    cacheMonitor.release();
                    cacheMonitor.stop();
                }
                // Cleared even when already null, so the next enabling event builds a fresh
                // monitor and calls init before start.
                cacheMonitor = null;
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

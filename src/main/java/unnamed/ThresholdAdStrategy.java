/*
 * A load manager strategy that gates pooling with a per-loader ecpm check, chosen by AdSourceFlags
 * as a numeric threshold, an object threshold, or neither. When storeLoader or removeFromPool gets
 * a loader that is ready or loadable and passes that check, it returns early and the superclass
 * method is skipped; otherwise the superclass method runs. switchLoader applies the same check to
 * the outgoing loader and either only marks it used, or marks, stores and prepends it. canLoad and
 * refreshChain always return false, showAd does nothing, and messagePrefix, built once in the
 * constructor, starts every log line.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 阈值广告策略类
 * 通过ecpm阈值决定如何进行广告的投放
 */
public class ThresholdAdStrategy extends AdLoadManager{
    /**
     * 构造函数
     *
     * @param positionConfigItem 广告位配置
     */
    public ThresholdAdStrategy(ViewConfig positionConfigItem) {
        super(positionConfigItem);
        // currentType keeps this first value in every branch except the object-threshold one,
        // which replaces it.
        String currentType = StringDecoder.decode(new byte[]{}, new byte[]{});
        String type;
        // The flags are tested in a fixed order, so the first mode that is set picks the type
        // label; with no mode set the label is empty.
        if (AdSourceFlags.isDirectMode()) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSourceFlags.isNumericThreshold()) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSourceFlags.isCascadeMode()) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSourceFlags.isObjectThreshold()) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            currentType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            type = "";
        }

        // messagePrefix is built once here, so later changes to sourceId, level or the flags do
        // not reach it.
        messagePrefix = currentType + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + level
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true when the loader's ecpm is at or under the configured limit. Numeric mode uses
     * <= against getNumericThreshold, object mode uses < against getObjectThreshold, and any other
     * mode returns false. For example, with a limit of 5.0 and an ecpm of 5.0, numeric mode gives
     * true and object mode gives false.
     */
    private boolean isEcpmAboveThreshold(AdLoader adLoader) {
        long t1 = System.currentTimeMillis();
        double e = adLoader.getEcpm();
        LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + e);

        if (AdSourceFlags.isNumericThreshold()) {
            // A null numeric threshold leaves the limit at 0, so only an ecpm of 0 or below
            // passes.
            double threshold = 0;
            if (AdSourceFlags.getNumericThreshold() != null) {
                threshold = AdSourceFlags.getNumericThreshold();
            }

            LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
            boolean tmp = e <= threshold;
            long cost = System.currentTimeMillis() - t1;
            if (cost > 1716177178338L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        } else if (AdSourceFlags.isObjectThreshold()) {
            Double threshold = AdSourceFlags.getObjectThreshold();
            LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
            // A null object threshold makes the check false instead of failing on unboxing.
            boolean tmp = threshold != null && e < threshold;
            long cost = System.currentTimeMillis() - t1;
            if (cost > 1716177178338L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        } else {
            long cost = System.currentTimeMillis() - t1;
            if (cost > 1716177178338L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    private boolean isLoaderReady2(AdLoader adLoader) {
        long t1 = System.currentTimeMillis();
        // A null loader counts as not ready, which also keeps the ecpm check from running on null
        // in the callers' && conditions.
        boolean tmp = adLoader != null && (adLoader.isReady() || adLoader.isLoadable());
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1716177178338L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public boolean canLoad() {
        long t1 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1716177178338L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns false, whatever the state.
        return false;
    }

    @Override
    public void showAd(Activity activity, int commentFlag) {
        long t1 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1716177178338L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeFromPool(AdLoader currentAdLoader) {
        long t1 = System.currentTimeMillis();
        // The gate below calls isLoaderReady2 first, so getEcpm is only read for non-null loaders
        // that are ready or loadable.
        LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 可用且满足阈值的加载器不交给上层处理
        if (isLoaderReady2(currentAdLoader) && isEcpmAboveThreshold(currentAdLoader)) {
            LogUtil.w(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - t1;
            if (cost > 1716177178338L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here skips super.removeFromPool, so a ready loader that passes the ecpm
            // check stays where it is.
            return;
        }
        // Loaders that are null, neither ready nor loadable, or fail the ecpm check go through the
        // superclass removal.
        super.removeFromPool(currentAdLoader);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1716177178338L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void switchLoader(AdLoader oldLoader, AdLoader newLoader) {
        long t1 = System.currentTimeMillis();
        // newLoader is never read; with a null oldLoader only the timing code runs.
        if (oldLoader != null) {
            double e = oldLoader.getEcpm();
            LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlike storeLoader, this branch checks only the ecpm threshold, not readiness.
            if (isEcpmAboveThreshold(oldLoader)) {
                if (AdSourceFlags.isNumericThreshold()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdSourceFlags.isObjectThreshold()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.loadFinished
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + e
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Loaders that pass are only marked used; they are not stored or prepended.
                markLoaderUsed(oldLoader);
            } else {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                markLoaderUsed(oldLoader);
                // This calls this class's storeLoader override; its threshold gate fails for the
                // same loader while the flags are unchanged, so the superclass store runs before
                // prependLoader is called.
                storeLoader(cacheKey, oldLoader);
                prependLoader(oldLoader);
            }
        }
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1716177178338L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean refreshChain(AdLoader adLoader2) {
        long t1 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1716177178338L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void storeLoader(String key, AdLoader adLoader) {
        long t1 = System.currentTimeMillis();
        // Same gate as removeFromPool: readiness is checked before ecpm.
        LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 可用且满足阈值的加载器不交给上层处理
        if (isLoaderReady2(adLoader) && isEcpmAboveThreshold(adLoader)) {
            LogUtil.w(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - t1;
            if (cost > 1716177178338L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here skips super.storeLoader, so a ready loader that passes the ecpm check
            // is not stored under key.
            return;
        }
        super.storeLoader(key, adLoader);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1716177178338L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

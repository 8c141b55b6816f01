/*
 * Turns a position's config items into priced ad candidates and hands each candidate's platform
 * config and price range to the loader it is bound to. buildCandidates resolves each item's
 * platform through findAdConfig, which looks it up in the shared adPool results, then asks
 * AdLoader3.findRange for the range that matches the item's eCPM price. bindLoader later applies
 * that config and range, and logBatch also reports batch sizes to StatsReporter. The remaining
 * overrides only delegate to the base class inside an elapsed-time check.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import unnamed.Inventory.Dimensions;
import unnamed.AdLoader3.AdConfig;

/**
 * 按广告位配置构建候选广告并交给加载器的请求器
 */
public class PositionAdLoader extends AdPositionLoader {

    /**
     * Read by findAdConfig on every lookup; it is the same controller that is passed to the base
     * constructor.
     */
    public AbstractAdLoadController adPool;

    public PositionAdLoader(AbstractAdLoadController adPool, PositionConfigBean positionConfig,
                            ViewConfig dummy, boolean needRank) {
        super(adPool, positionConfig, dummy, needRank);
        this.adPool = adPool;
    }

    @Override
    public void logBatch(List<AdCandidate> batch) {
        long b = System.currentTimeMillis();
        // Base logging runs first and the size is recorded afterwards, so an empty batch still
        // records a count of 0.
        super.logBatch(batch);
        // 上报广告数量
        StatsReporter.getInstance().recordCount(StatsReporter.KEY_ITEM_COUNT, batch.size());
        long e = System.currentTimeMillis() - b;
        if (e > 1716177178346L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List assignRanks(List platforms) {
        long b = System.currentTimeMillis();
        // Ranking is left entirely to the base implementation, and the list it returns is passed
        // through unchanged.
        List r = super.assignRanks(platforms);
        long e = System.currentTimeMillis() - b;
        if (e > 1716177178346L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public AdConfig findAdConfig(String platform) {
        long b = System.currentTimeMillis();
        // 未知平台时使用默认配置
        String resultsByKey = adPool.resultsByKey.containsKey(platform) ? platform
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        // When the platform is absent, the lookup falls back to a second decoded key; if that key
        // is also absent the result can be null, which buildCandidates treats as an unknown
        // platform.
        AdConfig r = adPool.resultsByKey.get(resultsByKey);
        long e = System.currentTimeMillis() - b;
        if (e > 1716177178346L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public List<AdCandidate> buildCandidates() {
        long b = System.currentTimeMillis();
        final List<AdCandidate> candidates = new ArrayList<>();
        // A null or empty config list skips the loop, so the method returns an empty list rather
        // than null.
        final ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();

        if (adConfig != null && adConfig.size() > 0) {
            // Items are processed in list order, and accepted candidates are appended in that same
            // order.
            for (PositionConfigBean.PositionConfigItem item : adConfig) {
                // ecpm 价格
                final double price = item.getEcpmPrice();
                // 平台配置
                final AdConfig config = findAdConfig(item.getAdPlatform());

                // 当前价格对应的范围信息
                final Dimensions range = config != null ? AdLoader3.findRange(price, config) : null;

                // 平台配置与价格范围都已找到
                if (range != null) {
                    // range is non-null only when config is non-null, so config can be
                    // dereferenced here. A minPrice of 0 or less turns the floor off; with
                    // minPrice 10, an item priced 8 is logged and skipped, while one priced 12
                    // becomes a candidate.
                    if (config.minPrice > 0 && price < config.minPrice) {
                        LogUtil.w(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.priceOffset
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.minPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    } else {
                        // Each candidate carries the config and range that bindLoader later passes
                        // to applyPlatformConfig, so both are filled in before the candidate is
                        // added.
                        final AdCandidate c = new AdCandidate();
                        c.config = config;
                        c.item = item;
                        c.range = range;

                        candidates.add(c);

                        // The info message is built only when logging is enabled, which avoids the
                        // string concatenation otherwise.
                        if (LogUtil.isEnabled()) {
                            LogUtil.i(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.priceOffset
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + range.getWidth()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + range.getDepth()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                } else {
                    // A null range has two causes, either no platform config at all or no range
                    // returned by findRange for this price under the config; each cause gets its
                    // own warning, and the item is dropped in both cases.
                    if (config == null) {
                        if (LogUtil.isEnabled()) {
                            LogUtil.w(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        if (LogUtil.isEnabled()) {
                            LogUtil.w(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.priceOffset
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }

        long e = System.currentTimeMillis() - b;
        if (e > 1716177178346L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return candidates;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long b = System.currentTimeMillis();
        super.setPositionConfig(positionConfig);
        long e = System.currentTimeMillis() - b;
        if (e > 1716177178346L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdCandidate c, AdLoader loader) {
        long b = System.currentTimeMillis();
        // The base binding runs before the candidate's platform config and range, set in
        // buildCandidates, are applied to the loader.
        super.bindLoader(c, loader);
        // 将平台配置与价格范围交给加载器
        loader.applyPlatformConfig(c.config, c.range);
        long e = System.currentTimeMillis() - b;
        if (e > 1716177178346L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogTags(String parent, String parentLogPrefix) {
        long b = System.currentTimeMillis();
        super.setLogTags(parent, parentLogPrefix);
        long e = System.currentTimeMillis() - b;
        if (e > 1716177178346L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread AdResultCallback callback) {
        long b = System.currentTimeMillis();
        super.loadAds(callback);
        long e = System.currentTimeMillis() - b;
        if (e > 1716177178346L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List deliverAds(List candidates) {
        long b = System.currentTimeMillis();
        // The returned list is whatever the base implementation gives back; nothing is filtered or
        // reordered here.
        List r = super.deliverAds(candidates);
        long e = System.currentTimeMillis() - b;
        if (e > 1716177178346L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public List sortCandidates(List candidates, Comparator comparator) {
        long b = System.currentTimeMillis();
        List r = super.sortCandidates(candidates, comparator);
        long e = System.currentTimeMillis() - b;
        if (e > 1716177178346L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}

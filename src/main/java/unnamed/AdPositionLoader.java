/*
 * Turns a position's ad configuration into a ranked list of ad loaders, doing the work off the
 * main thread. loadAds hands dispatchAds to a background task, which builds one candidate per
 * config item, sorts them by descending eCPM and gives equal eCPMs the same rank. It then asks
 * AdChainFactory for a loader per candidate and keeps only the candidates that got one. Kept
 * loaders are appended to the shared AdLoaderChain in rank order, and the read-only result reaches
 * the callback on the main thread. Log lines are built from logTag and logPrefix, which stay null
 * until setLogTags runs.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Overrides the AdFetcher pipeline steps, which dispatchAds calls in a fixed order: build, sort,
 * rank, deliver.
 */
public class AdPositionLoader implements AdFetcher {

    /**
     * Set only by setLogTags from the position id; the constructor leaves it null, so earlier log
     * lines begin with "null".
     */
    public String logPrefix;
    public String logTag;
    /**
     * Copied into LoadRequest.bidding by buildFillParams; it is not read anywhere else here.
     */
    public boolean allowFallback;
    /**
     * Read at call time by buildCandidates and buildFillParams, so a setPositionConfig call
     * affects later loads only.
     */
    public PositionConfigBean positionConfig;
    /**
     * Supplies placement, context, pool, weight and source id for each load, and receives every
     * loader that deliverAds keeps.
     */
    public AdLoaderChain adContext;
    public ViewConfig reporter;

    public AdPositionLoader(AdLoaderChain adContext, PositionConfigBean positionConfig, ViewConfig reporter, boolean allowFallback) {
        this.allowFallback = allowFallback;
        this.positionConfig = positionConfig;
        this.adContext = adContext;
        this.reporter = reporter;
    }


    /**
     * Runs on the background task started by loadAds. Each step consumes the previous step's list,
     * so the order matters: ranks need the sorted order, and deliverAds copies those ranks into
     * the loaders.
     */
    private void dispatchAds(AdResultCallback<List<AdCandidate>> callback) {

        long beginTime = System.currentTimeMillis();
        LogUtil.dChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdCandidate> candidates = buildCandidates();
        List<AdCandidate> sorted = sortCandidates(candidates, new EcpmComparator());
        List<AdCandidate> ranked = assignRanks(sorted);
        LogUtil.dChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ranked.size());
        List<AdCandidate> resultItems = deliverAds(ranked);

        // Only the callback is moved to the main thread; all building, sorting and loader creation
        // before it stay on the background thread.
        ThreadUtils2.runOnMainThread(() -> {
            long lastTime = System.currentTimeMillis();
            callback.onResult(resultItems);
            long duration = System.currentTimeMillis() - lastTime;
            if (duration > 1716177178353L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1716177178353L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Emits one fixed log line per delivered batch; the list's contents are not read.
     */
    public void logBatch(List<AdCandidate> candidates) {
        long beginTime = System.currentTimeMillis();
        LogUtil.dChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1716177178353L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Orders candidates by descending eCPM. For example, 3.0 against 5.0 gives Double.compare(5.0,
     * 3.0) = 1, so the 3.0 candidate sorts after the 5.0 one.
     */
    public static final class EcpmComparator implements Comparator<AdCandidate> {
        @Override
        public int compare(AdCandidate o1, AdCandidate o2) {
            long beginTime = System.currentTimeMillis();
            int compareEcpm = compareEcpm(o1, o2);
            long duration = System.currentTimeMillis() - beginTime;
            if (duration > 1716177178352L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compareEcpm;
        }

        public int compareEcpm(AdCandidate c1, AdCandidate c2) {
            long beginTime = System.currentTimeMillis();
            double e1 = c1.item.getEcpmPrice();
            double e2 = c2.item.getEcpmPrice();
            // The same instance always compares equal; distinct candidates with equal prices also
            // get 0 from Double.compare below.
            if (c1 == c2) {
                long duration = System.currentTimeMillis() - beginTime;
                if (duration > 1716177178352L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // The arguments are swapped to give descending order. Double.compare treats NaN as the
            // largest value, so NaN prices sort first.
            int returnEcpm = Double.compare(e2, e1);
            long duration = System.currentTimeMillis() - beginTime;
            if (duration > 1716177178352L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnEcpm;
        }
    }

    @Override
    public List<AdCandidate> assignRanks(List<AdCandidate> sorted) {
        long beginTime = System.currentTimeMillis();
        // The sentinel makes the first candidate differ from the cursor, so ranking starts at 1
        // unless the first eCPM is exactly -999.0.
        double ecpmCursor = -999.0;
        int rankingPosition = 0;
        for (AdCandidate candidate : sorted) {
            double ecpm = candidate.item.getEcpmPrice();
            // 同ecpm则共享同一排名
            if (ecpmCursor != ecpm) {
                rankingPosition++;
            }
            candidate.order = rankingPosition;

            if (LogUtil.isEnabled()) {
                LogUtil.dChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + rankingPosition);
            }
            ecpmCursor = ecpm;
        }
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1716177178353L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sorted;
    }

    @Override
    //构建候选集合
    public List<AdCandidate> buildCandidates() {
        long beginTime = System.currentTimeMillis();
        List<AdCandidate> candidates = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : adConfig) {
                AdCandidate candidate = new AdCandidate();
                candidate.item = configItem;
                candidates.add(candidate);
            }
        }
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1716177178353L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return candidates;
    }

    @Override
    public void setPositionConfig(PositionConfigBean newConfig) {
        long beginTime = System.currentTimeMillis();
        this.positionConfig = newConfig;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1716177178353L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Must run after assignRanks, because it copies the candidate's current order into the loader.
     */
    public void bindLoader(AdCandidate candidate, AdLoader loader) {
        long beginTime = System.currentTimeMillis();
        loader.rank = candidate.order;
        candidate.loader = loader;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1716177178353L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void setLogTags(String requestId, String positionId) {
        long beginTime = System.currentTimeMillis();
        this.logPrefix = positionId;
        this.logTag = requestId;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1716177178353L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Delegates to AdChainFactory.tryLoadItem and returns its result unchanged. A non-empty
     * message is logged only when no loader was produced.
     */
    public AdChainFactory.TryLoadResult fillCandidate(PositionConfigBean.PositionConfigItem configItem, AdConfigHolder.AdSourceItem sourceItem, AdChainFactory.LoadRequest params, @Nullable AdFilter filter) {
        long beginTime = System.currentTimeMillis();
        AdChainFactory.TryLoadResult res = AdChainFactory.tryLoadItem(params, configItem, sourceItem, filter);
        if (res.loader == null) {
            if (!TextUtils.isEmpty(res.message)) {
                LogUtil.dChunked(this.logTag, this.logPrefix + res.message);
            }
            long duration = System.currentTimeMillis() - beginTime;
            if (duration > 1716177178353L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1716177178353L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    @Override
    public void loadAds(@MainThread AdResultCallback<List<AdCandidate>> callback) {
        long beginTime = System.currentTimeMillis();
        ThreadUtils2.runAsync(() -> dispatchAds(callback));
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1716177178353L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds one LoadRequest from the current fields and the chain context. deliverAds shares this
     * single request across all candidates.
     */
    public AdChainFactory.LoadRequest buildFillParams() {
        long beginTime = System.currentTimeMillis();
        AdChainFactory.LoadRequest logic = new AdChainFactory.LoadRequest();
        logic.positionId = this.adContext.placementId;
        logic.bidding = this.allowFallback;
        logic.context = adContext.context;
        logic.config = this.positionConfig;
        logic.session = this.adContext.pool;
        logic.callback = adContext.requestType.getPayload();
        logic.timeout = adContext.requestType.getTimestamp();
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1716177178353L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logic;
    }

    @Override
    public List<AdCandidate> deliverAds(List<AdCandidate> candidates) {

        long beginTime = System.currentTimeMillis();
        LogUtil.dChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdCandidate> resultItems = new ArrayList<>();
        AdConfigHolder.AdSourceItem sourceItem = AdConfigManager2.getInstance().getAdSource(this.adContext.getWeight());
        // The platform filter is created only in debug mode; otherwise fillCandidate receives
        // null.
        PlatformFilter ttFilter = AppBootstrap2.isDebugMode() ? new PlatformFilter() : null;
        LoaderIdBinder strategy = new LoaderIdBinder(this.adContext.getSourceId());
        AdChainFactory.LoadRequest params = buildFillParams();

        boolean matchAny = false;
        for (AdCandidate candidate : candidates) {
            AdChainFactory.TryLoadResult res = fillCandidate(candidate.item, sourceItem, params, ttFilter);
            // The skipped flags are OR-ed across all candidates, so the toast below appears at
            // most once per batch.
            matchAny = matchAny | res.skipped;
            AdLoader loader = res.loader;
            //加载器为空，继续下一个
            if (loader == null) {
                continue;
            }
            // The rank is bound before the loader is added to the chain, so the chain receives
            // loaders that already carry their rank, appended in descending-eCPM order.
            bindLoader(candidate, loader);
            resultItems.add(candidate);
            strategy.bindLoader(loader);
            // 加载链
            this.adContext.addLoader(loader);
        }

        if (matchAny) {
            ToastUtils3.showToast(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (LogUtil.isEnabled()) {
            if (resultItems.size() > 0) {
                for (AdCandidate candidate : resultItems) {
                    LogUtil.i(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.rank + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // The caller receives a read-only view of the result, so it cannot add or remove
        // candidates.
        List<AdCandidate> immutabilityOptimizingResult = Collections.unmodifiableList(resultItems);
        logBatch(immutabilityOptimizingResult);
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1716177178353L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return immutabilityOptimizingResult;
    }

    @Override
    public List<AdCandidate> sortCandidates(List<AdCandidate> candidates, Comparator<AdCandidate> sorter) {
        long beginTime = System.currentTimeMillis();
        Collections.sort(candidates, new EcpmComparator());
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1716177178353L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return candidates;
    }

}

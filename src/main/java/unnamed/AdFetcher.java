/*
 * Implementations take the position config and the log tags before loadAds is called. The build,
 * sort, rank and deliver steps each take and return a candidate list, so the output of one step is
 * the input of the next.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * 按广告位配置取出候选广告：建候选、按价格排序、排名次、交付给加载链。
 * 实现：{@link AdPositionLoader}（及其子类 {@link PositionAdLoader}）。
 */
public interface AdFetcher {

    void setPositionConfig(PositionConfigBean positionConfig);

    void setLogTags(String logTag, String logPrefix);

    /** 取出本次的候选广告，结果在主线程回调 */
    void loadAds(AdResultCallback<List<AdCandidate>> callback);

    List<AdCandidate> buildCandidates();

    List<AdCandidate> sortCandidates(List<AdCandidate> candidates, Comparator<AdCandidate> sorter);

    List<AdCandidate> assignRanks(List<AdCandidate> sorted);

    List<AdCandidate> deliverAds(List<AdCandidate> candidates);
}

/*
 * Declares the candidate queue for one layer of a load chain. It is set up with tags, a channel
 * and AdCandidate sources. During a round it follows each AdLoader through prepareLoad, enqueue,
 * and then finish or onLoaderReady, and loadAll ends the rest as failed on timeout.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 一层加载链的候选队列：按候选顺序发起加载、记录每个加载器的结果、判断是否还要再请求。
 * 实现：{@link AdQueueController}。
 */
public interface AdCacheManager2 {

    void init(String infoTag, String posId, String debugTag);

    void setChannelId(String channelId);

    void setLoaders(List<AdCandidate> sources);

    /** 开始一轮加载 */
    void start();

    boolean isStarted();

    void reset();

    void destroy();

    /** 加载器能否开始加载 */
    boolean prepareLoad(AdLoader loader);

    /** 加载器开始加载（入队） */
    void enqueue(AdLoader loader, boolean fromCache);

    /** 加载器加载结束 */
    void finish(AdLoader loader, boolean success);

    /** 加载器就绪，已加载 count 个 */
    void onLoaderReady(AdLoader loader, int count);

    /** 超时：剩下的都按失败结束 */
    void loadAll();

    /** a 是否优于 b */
    boolean compare(AdLoader a, AdLoader b);

    String describeLoader(AdLoader loader);
}

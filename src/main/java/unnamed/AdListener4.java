package unnamed;

/**
 * 一个加载管理器（{@link AdLoadManager}）的加载策略：竞价（{@link AdBidController}）、自动策略（{@link AdLoadController3}）
 * 或普通瀑布流（{@link AdLoadController4}），由 {@link AdChainFactory} 按广告位配置选出。
 */
public interface AdListener4 {

    /** 本层加载结束时：策略认为可以收尾时返回 true，还要继续加载时自行发起并返回 false */
    boolean isActive();

    /** 加载超时后执行的任务 */
    Runnable getTimeoutTask();

    /** 管理器重置后：交给下一层或继续加载 */
    void onReset();

    /** 满足停止条件：用已有的加载器收尾 */
    void onStopped();

    /** 既无就绪也无缓存的广告：结束等待 */
    void onFailed();
}

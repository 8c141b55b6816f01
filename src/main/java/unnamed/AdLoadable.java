package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 批量执行广告加载任务的执行者（{@link TaskLoader}）
 */
public interface AdLoadable {

    /** 用这个加载器执行所有任务 */
    void loadAll(AdLoader adLoader);

    /** 预先执行所有任务 */
    void startAll();
}

/*
 * Each handler is identified by getCode. It gets its listener through setListener and then runs
 * loadWith for each finished loader, reporting its outcome as a string through the nested
 * callback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载后的一项处理任务（缓存、计数、价格记录等），结果以字符串回报。
 */
public interface AdLoadHandler {

    /** 任务编号 */
    int getCode();

    /** 启动时初始化任务 */
    void setListener(AdListener listener);

    /** 对一个加载完成的加载器执行任务 */
    void loadWith(AdLoader loader, AdListener listener);

    interface AdListener {
        void onResult(String result);
    }
}

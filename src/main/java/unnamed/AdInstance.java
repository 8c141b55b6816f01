/*
 * A per-channel pool that limits concurrent loaders. A caller asks tryAdd before a request and
 * calls removeLoader when it ends. setMaxSize sets the limit.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个广告平台的并发请求池：限制同时在请求中的加载器个数
 */
public interface AdInstance {

    String getChannelName();

    /** 放入池中；池满返回 false */
    boolean tryAdd(AdLoader loader);

    /** 请求结束后移出池 */
    void removeLoader(AdLoader loader, boolean success);

    void setMaxSize(int maxSize);

    int getSize();
}

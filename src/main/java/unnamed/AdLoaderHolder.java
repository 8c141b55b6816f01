package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 按键保存加载器的缓存
 */
public interface AdLoaderHolder {

    /** 某个键下的全部加载器条目 */
    Set<AdLoaderEntry> getEntries(String key);

    /** 把加载器放到某个键下 */
    void put(String key, AdLoader loader);
}

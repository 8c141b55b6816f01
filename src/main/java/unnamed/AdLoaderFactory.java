/*
 * Turns an ad source key into working objects by reflection. getAdInfo looks up the registered
 * AdSourceInfo and builds a new instance of its adapter class. createAdLoader later uses that
 * instance's source name to find the same entry, builds its loader-factory class and hands loader
 * construction to it. Both paths return null instead of throwing when the key is unknown or
 * instantiation fails, so callers must check for null. No state is kept between calls, and every
 * successful call creates fresh instances.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告构建工厂类
 */
public class AdLoaderFactory {

    /**
     * 根据广告源信息实例化对应的广告创建代理类
     *
     * @param cls 实现了广告创建代理类
     * @return 广告创建代理类对象
     */
    private static AdLoaderBase instantiateAdInfo(Class<?> cls) {
        // Uses the class's no-argument constructor. Any Exception, including a ClassCastException
        // when the class is not an AdLoaderBase, is swallowed and leaves adInfo null, as does a
        // null class.
        long startTime;
        long elapsed;
        AdLoaderBase instance;
        AdLoaderBase adInfo;
        startTime = System.currentTimeMillis();
        adInfo = null;
        if (cls != null) {
            try {
                instance = (AdLoaderBase) cls.newInstance();
                adInfo = instance;
            } catch (Exception ex) {
                // 实例化异常
            }
        }
        // Logs only on success, using the source name reported by the new instance itself.
        if (adInfo != null) {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.getSourceName() + StringDecoder
                    .decode(new byte[]{}, new byte[]{}) + adInfo);
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * 根据广告源标识获取广告源信息
     *
     * @param adSourceKey 广告源标识
     */
    public static AdLoaderBase getAdInfo(String adSourceKey) {
        long startTime;
        long elapsed;
        startTime = System.currentTimeMillis();
        // An unregistered key yields null here and skips instantiation entirely, so the method
        // returns null without logging.
        AdSourceInfo sourceInfo = AdSourceManager.getSourceInfo(adSourceKey);
        if (sourceInfo != null) {
            AdLoaderBase adInfo = instantiateAdInfo(sourceInfo.adapterClass);
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178326L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInfo;
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 根据加载器创建代理类实例化对应的广告加载器对象
     *
     * @param cls 实现了广告加载器创建代理类
     * @return 广告加载器创建代理类对象
     */
    private static AdLoaderProvider instantiateLoaderFactory(Class<?> cls) {
        long failedElapsed;
        long startTime;
        long elapsed;
        AdLoaderProvider provider;
        startTime = System.currentTimeMillis();
        try {
            // A null cls makes this call throw NullPointerException, which the catch below turns
            // into a null return, just like a failing constructor or a class that is not an
            // AdLoaderProvider.
            provider = (AdLoaderProvider) cls.newInstance();
        } catch (Exception ex1) {
            // 实例化异常
            failedElapsed = System.currentTimeMillis() - startTime;
            if (failedElapsed > 1716177178326L) {
                System.out.println(failedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return provider;
    }

    /**
     * 创建广告加载器对象
     *
     * @param context  宿主上下文
     * @param adInfo   广告源信息
     * @param config   广告位信息
     * @param listener 广告数据回调
     * @return 广告加载器对象
     */
    public static AdLoader createAdLoader(Context context,
            AdLoaderBase adInfo, PositionConfigBean.PositionConfigItem config,
            AdListener5 listener, AdSlotState slotState,
            String adPositionId) {
        long startTime;
        AdLoader adLoader;
        long elapsed;
        String logTag;
        startTime = System.currentTimeMillis();
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null adInfo becomes the empty key. That key goes through the normal lookup and, unless
        // registered, ends in the warning and a null return.
        String sourceName = adInfo != null ? adInfo.getSourceName() : "";
        // 获取加载器对应的广告源实现代理类
        AdSourceInfo sourceInfo = AdSourceManager.getSourceInfo(sourceName);
        AdLoaderProvider provider =
                sourceInfo != null ? instantiateLoaderFactory(sourceInfo.loaderFactoryClass) : null;
        if (provider != null) {
            // Every argument is passed through unchanged, and whatever the provider returns is
            // returned as is.
            adLoader = provider.createAdLoader(context, adInfo, config, listener,
                    slotState, adPositionId);
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178326L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        // Reached when the source is unregistered or its provider could not be built; the warning
        // includes the source name that was used as the key.
        LogUtil.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}

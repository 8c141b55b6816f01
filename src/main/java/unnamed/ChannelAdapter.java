/*
 * Adds a fixed channel name to BaseLoaderPool. Every other override delegates to the parent pool
 * and returns its result unchanged, wrapped in the same elapsed-time check used across these
 * adapters.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 带渠道名称的加载池，其余操作交给父类处理
 */
public class ChannelAdapter extends BaseLoaderPool {
    /**
     * Set once in the constructor and never reassigned, so getChannelName returns the same value
     * for the pool's whole life, including null if null was passed in.
     */
    private final String mChannelName;

    public ChannelAdapter(String channelName) {
        this.mChannelName = channelName;
    }

    @Override
    public String getChannelName() {
        long startTime = System.currentTimeMillis();
        String channelName = mChannelName;
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed milliseconds are compared with a fixed threshold, and a line is printed only
        // when it is exceeded. The returned value is not affected either way.
        if (elapsed > 1716177178376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return channelName;
    }

    @Override
    public void removeLoader(AdLoader loader, boolean z) {
        long startTime = System.currentTimeMillis();
        super.removeLoader(loader, z);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void setMaxSize(int maxSize) {
        long startTime = System.currentTimeMillis();
        super.setMaxSize(maxSize);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getSize() {
        long startTime = System.currentTimeMillis();
        int superRet = super.getSize();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return superRet;
    }

    @Override
    public boolean tryAdd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // BaseLoaderPool decides whether the loader is accepted, and this override only passes its
        // boolean back.
        boolean superRet = super.tryAdd(loader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return superRet;
    }
}

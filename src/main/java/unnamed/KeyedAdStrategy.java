/*
 * An AdLoaderBase subclass that carries only a key string, reporting it as its source name while
 * doing nothing on load and answering no to every platform support and availability query.
 */
package unnamed;

import android.content.Context;

/**
 * 只保存名称、加载为空实现的策略
 */
public class KeyedAdStrategy extends AdLoaderBase {

    /**
     * Set once by the constructor and only read by getSourceName.
     */
    private String key;

    public KeyedAdStrategy(String key) {
        this.key = key;
    }

    /**
     * Performs no loading and signals no result; both context and config are ignored.
     */
    @Override
    public void doLoad(Context context, AdConfig4 config) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rejects every platform type, including any that other loaders accept.
     */
    @Override
    public boolean checkSupported(int platformType) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String key = this.key;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    @Override
    public boolean isAvailable(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}

/*
 * Abstract base for ad loaders. Subclasses supply a source name and the actual request in doLoad,
 * and loadAd runs doLoad and then reports success to an optional callback. Every name accessor,
 * timed or not, ends in getSourceName. A volatile active flag is set by activate and deactivate
 * and read by isActive. Most methods wrap their body in a timing block that prints the elapsed
 * milliseconds only when they exceed a fixed constant, and the remaining hooks return defaults for
 * subclasses to override.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 广告聚合请求器基类
 */
public abstract class AdLoaderBase {

    public boolean enabled = true;

    /**
     * Source identifier; getSourceLabel, getSourceType, getName, getId and getCodeName all return
     * this value, so overriding it changes all five.
     */
    public abstract String getSourceName();

    /**
     * Performs the real request; loadAd calls it synchronously before the callback, so an
     * exception thrown here means the callback is never invoked.
     */
    public abstract void doLoad(Context context, AdConfig4 config);

    /**
     * Logs a warning through LogUtil with a null first argument and a message made of the source
     * name followed by a decoded suffix.
     */
    public void reportStatus(boolean enabled) {
        // Timing wrapper repeated across this class: the elapsed milliseconds are printed to
        // stdout only when they exceed the fixed constant in the check below.
        long ___start = System.currentTimeMillis();
        LogUtil.w(null, getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - ___start;
        if (cost > 1716177178377L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hook with no behaviour beyond the timing wrapper; subclasses override it to react to an
     * Activity.
     */
    public void onActivityAttached(Activity activity) {
        long ___start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ___start;
        if (cost > 1716177178377L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volatile so that a value written by activate or deactivate on one thread is seen by isActive
     * on another without locking; it starts false until activate runs.
     */
    private volatile boolean active;

    public boolean isActive() {
        long ___start = System.currentTimeMillis();
        boolean ___retval = active;
        long cost = System.currentTimeMillis() - ___start;
        if (cost > 1716177178377L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___retval;
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public String getAdTypeName() {
        long ___start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ___start;
        if (cost > 1716177178377L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void onEvent(String event) {
        long ___start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ___start;
        if (cost > 1716177178377L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceLabel() {
        long ___start = System.currentTimeMillis();
        String ___retval = getSourceName();
        long cost = System.currentTimeMillis() - ___start;
        if (cost > 1716177178377L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___retval;
    }

    /**
     * Defaults to false for every adType, the opposite of isAvailable's default.
     */
    @Deprecated
    public boolean checkSupported(int adType) {
        long ___start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ___start;
        if (cost > 1716177178377L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Default priority is 0.
     */
    public int getPriority() {
        long ___start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ___start;
        if (cost > 1716177178377L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Reports not ready unless a subclass overrides it.
     */
    public boolean isReady() {
        long ___start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ___start;
        if (cost > 1716177178377L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void activate() {
        long ___start = System.currentTimeMillis();
        active = true;
        long cost = System.currentTimeMillis() - ___start;
        if (cost > 1716177178377L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void deactivate() {
        long ___start = System.currentTimeMillis();
        active = false;
        long cost = System.currentTimeMillis() - ___start;
        if (cost > 1716177178377L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defaults to true for every adType, regardless of checkSupported.
     */
    @Deprecated
    public boolean isAvailable(int adType) {
        long ___start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ___start;
        if (cost > 1716177178377L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Success is reported as soon as doLoad returns: the callback always gets (true, null),
     * whatever doLoad did internally.
     */
    public void loadAd(Context context,
                       AdConfig4 config,
                       Callback callback) {
        long ___start = System.currentTimeMillis();
        doLoad(context, config);
        // A null callback is allowed and simply skipped.
        if (callback != null) {
            callback.onResult(true, null);
        }
        long cost = System.currentTimeMillis() - ___start;
        if (cost > 1716177178377L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives a success flag and an optional message; loadAd passes true and null.
     */
    public interface Callback {

        void onResult(boolean success,
                      String message);
    }

    /** 广告源的类型标识（即广告源名） */
    public String getSourceType() {
        return getSourceName();
    }

    /**
     * Alias of getSourceName, like getId and getCodeName below.
     */
    public String getName() {
        return getSourceName();
    }

    public String getId() {
        return getSourceName();
    }

    public String getCodeName() {
        return getSourceName();
    }
}

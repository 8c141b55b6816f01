/*
 * Keeps one process-wide instance that hands out one AlarmScheduler per feature string, creating
 * each on first request and reusing it afterwards. The first getInstance call fixes the Context.
 * The instance keeps that context's application context, or the given context if that is null.
 * Every AlarmScheduler is built with that context and a name made of the package name, a separator
 * and the feature. Lookups and insertions synchronize on the map, so concurrent getCache calls for
 * one feature receive the same scheduler.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class AdInstanceCache {
    private static AdInstanceCache instance;
    /**
     * Put between the package name and the feature in each scheduler's name; computed once when
     * the class loads.
     */
    private static final String keySeparator = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Keyed by the exact feature string passed to getCache; the shown code only adds entries and
     * never removes them.
     */
    private HashMap<String, AlarmScheduler> caches = new HashMap<>();
    private Context appContext;

    private AdInstanceCache(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext != null ? applicationContext : context;
    }

    /**
     * Only the first call's context is used; later calls ignore their argument and return the
     * instance built then.
     */
    public static AdInstanceCache getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdInstanceCache(context);
        }
        AdInstanceCache instance = AdInstanceCache.instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Prints only when the measured duration exceeds the fixed threshold; the returned value
        // never depends on this check.
        if (elapsed > 1716177178443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }

    /**
     * Returns null for a null or empty feature without touching the map. For example, feature
     * "splash" in package "a.b" creates a scheduler named "a.b", then the separator, then
     * "splash", and a second call with "splash" returns that same object.
     */
    public AlarmScheduler getCache(String feature) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(feature)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178443L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        AlarmScheduler handlerWrapper;
        try {
            synchronized (caches) {
                handlerWrapper = caches.get(feature);
                if (handlerWrapper == null) {
                    handlerWrapper = new AlarmScheduler(appContext,
                            new StringBuffer().append(appContext.getPackageName())
                                    .append(keySeparator).append(feature).toString());
                    // Stored only after the constructor succeeds, so a failed construction leaves
                    // no entry and the next call tries again.
                    caches.put(feature, handlerWrapper);
                }
            }
        } catch (Throwable th) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178443L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            // Rethrows the original throwable unchanged after the timing check, so callers see the
            // real failure.
            throw th;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return handlerWrapper;
    }
}

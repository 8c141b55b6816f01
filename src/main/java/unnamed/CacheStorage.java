package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's MMKV stores by name: each store is opened through {@link MmkvStore} (per process) and
 * remembered, so that {@link #clear()} can empty every store the app has used.
 */
public class CacheStorage {

    private static final CacheStorage INSTANCE = new CacheStorage();

    private final Set<String> opened = new LinkedHashSet<>();

    public static CacheStorage getInstance() {
        return INSTANCE;
    }

    public static CacheStorage getDefault() {
        return INSTANCE;
    }

    public void init() {
        MMKV.defaultMMKV();
    }

    public MMKV getMmkv(String name) {
        synchronized (opened) {
            opened.add(name);
        }
        return MmkvStore.getMmkv(name);
    }

    public MMKV getStore(String name) {
        return getMmkv(name);
    }

    public void clear() {
        String[] names;
        synchronized (opened) {
            names = opened.toArray(new String[0]);
        }
        for (String name : names) {
            MmkvStore.getMmkv(name).clearAll();
        }
        MMKV.defaultMMKV().clearAll();
    }
}

/*
 * Lazily created singleton over one named MMKV store obtained from CacheStorage. getString and
 * putString only delegate to get and put, which decode and encode strings.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * A small string key-value store shared by the app's screens, kept in its own MMKV store.
 */
public class MediaStoreKeyValueStore {

    private static final String STORE_NAME = "media_store_kv";
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile MediaStoreKeyValueStore instance;

    private final MMKV kv;

    private MediaStoreKeyValueStore() {
        // The store is opened on the first getInstance call, so CacheStorage must be usable by
        // then.
        kv = CacheStorage.getInstance().getMmkv(STORE_NAME);
    }

    public static MediaStoreKeyValueStore getInstance() {
        if (instance == null) {
            synchronized (MediaStoreKeyValueStore.class) {
                if (instance == null) {
                    instance = new MediaStoreKeyValueStore();
                }
            }
        }
        return instance;
    }

    public String get(String key, String defaultValue) {
        // The default comes back when the key is absent.
        return kv.decodeString(key, defaultValue);
    }

    public boolean put(String key, String value) {
        // Returns MMKV's encode result, true when the write succeeded.
        return kv.encode(key, value);
    }

    public String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    public boolean putString(String key, String value) {
        return put(key, value);
    }
}

/*
 * Wraps a single string entry, stored under one decoded key in MediaStoreKeyValueStore, behind a
 * lazily created singleton guarded by double-checked locking.
 */
package unnamed;

public class PrefsHelper {
    // 使用volatile确保多线程可见性
    private static volatile PrefsHelper instance;
    private static final String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 私有构造函数防止外部实例化
    private PrefsHelper() {}

    /**
     * 获取单例实例（线程安全）
     * 使用双重检查锁定模式
     */
    public static PrefsHelper getInstance() {
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
                    instance = new PrefsHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取存储的值
     * @return 存储的字符串值，如果不存在则返回空字符串
     */
    public String getStoredValue() {
        // Reads with an empty-string default, so callers cannot tell a missing entry from a stored
        // empty string.
        return MediaStoreKeyValueStore.getInstance().get(PREF_KEY, "");
    }

    /**
     * 设置存储的值
     * @param value 要存储的字符串值
     */
    public void setStoredValue(String value) {
        MediaStoreKeyValueStore.getInstance().put(PREF_KEY, value);
    }
}

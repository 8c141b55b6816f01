/*
 * Implements KeyValueStore with one lazily built singleton that combines an in-memory flag map
 * with string values and string sets kept through SharedPrefs. The enabled flag lives only in
 * memory and reads as true until setEnabled runs. deleteKeys and addKeys use the session store,
 * while hasKey, getToken, setToken and clearAll use the cache store. Each write puts its value and
 * then calls commitInBackground.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 配置
 */
public class LocalSettings implements KeyValueStore {

    /**
     * 静态内部类持有单例
     */
    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first touched, which the class loader does once and
         * thread-safely, so getInstance needs no locking.
         */
        private static final LocalSettings INSTANCE = new LocalSettings();

        private SingletonHolder() {
        }

        public static LocalSettings getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static LocalSettings getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Holds only the values set through setEnabled in this process; nothing here is written to
     * SharedPrefs, so it starts empty again when the process restarts.
     */
    private Map<String, Boolean> values = new HashMap<>();

    @Override
    public boolean isEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
    }

    @Override
    public void setEnabled(boolean flag) {
        values.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), flag);
    }

    @Override
    public int deleteKeys(Set<String> keys) {
        Set<String> _result = SharedPrefs.getSession(ApplicationHolder2.getApplication())
                                         .getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<String>());
        if (keys != null) {
            // Removes from the caller's own set every key already in the session set, then returns
            // how many keys remain; for example, passing {a,b,c} with {b} stored leaves {a,c} and
            // returns 2.
            keys.removeAll(_result);
            return keys.size();
        }
        return 0;
    }

    @Override
    public void addKeys(Set<String> keys) {
        if (keys == null){
            return;
        }
        SharedPrefs _prefs = SharedPrefs.getSession(ApplicationHolder2.getApplication());
        // The given set is put as a whole under the session key, without reading what was stored
        // before.
        _prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), keys);
        _prefs.commitInBackground();
    }

    @Override
    public boolean hasKey(String key) {
        SharedPrefs _prefs = SharedPrefs.getCache(ApplicationHolder2.getApplication());
        Set<String> _cache = _prefs.getStringSet(StringDecoder.decode(new byte[]{},
                new byte[]{}), new HashSet<String>());
        return _cache.contains(key);
    }

    @Override
    public String getToken() {
        return SharedPrefs.getCache(ApplicationHolder2.getApplication())
                          .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void setToken(String token) {
        SharedPrefs _prefs = SharedPrefs.getCache(ApplicationHolder2.getApplication());
        String _key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Reads the cached set, adds the token and writes the set back; a token that is already
        // present leaves the set's contents unchanged.
        Set<String> _cache = _prefs.getStringSet(_key, new HashSet<String>());
        _cache.add(token);
        _prefs.putStringSet(_key, _cache);
        _prefs.commitInBackground();
    }

    @Override
    public void clearAll() {
        SharedPrefs _prefs = SharedPrefs.getCache(ApplicationHolder2.getApplication());
        // Writes the current time from Clock, formatted in the YYYY_MM_DD_HH_MM_SS style, under a
        // cache key; this method removes nothing.
        _prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                DateUtils3.formatWithStyle(new Date(Clock.getInstance().currentTimeMillis()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        _prefs.commitInBackground();
    }

    private LocalSettings() {
    }

    private boolean getBoolean(String key, boolean default_value) {
        // A missing key and a key mapped to null both fall back to default_value, so the unboxing
        // on return never sees null.
        if (!values.containsKey(key)) {
            return default_value;
        }

        if (values.get(key) == null) {
            return default_value;
        }

        return values.get(key);
    }
}

/*
 * Stores and reads string values in a named MMKV instance, taking the key, value or default from
 * fields of a JSONObject and prefixing each key with a fixed string; reads fall back to
 * SharedPreferences under the same prefixed key.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class JsonMmkvStore {
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void removeValue(JSONObject param) {
        String key = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = CacheStorage.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }

    public static boolean saveValue(JSONObject param) {
        // optString gives an empty string for a missing field, so a request without a key writes
        // under the bare prefix.
        String key = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = CacheStorage.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            // Returns MMKV's own success flag; false when the store is unavailable.
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        }
        return false;
    }

    public static String loadValue(JSONObject param) {
        String key = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String defaultValue = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        MMKV mmkv = CacheStorage.getInstance().getMmkv(mmkvId);
        String cacheValue = "";
        if (mmkv != null) {
            cacheValue = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }
        // With default "" and no MMKV entry, cacheValue is "" and the SharedPreferences value is
        // returned instead; a stored value equal to the default also takes this path.
        if (defaultValue.equals(cacheValue)) {
            // 未获取到 读取旧sp
            return SharedPrefs.getSettings(ApplicationHolder2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }
        return cacheValue;
    }
}

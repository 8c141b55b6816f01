/*
 * Keeps one JSON config string in a named MMKV store under a fixed key and turns it back into an
 * AdStatsInfo. loadConfig reads through readConfigJson, and saveConfig writes the raw string
 * without checking that it parses.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStore2 {
    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Any parse exception yields null instead of reaching the caller.
     */
    public static AdStatsInfo loadConfig() {
        String jsonString = readConfigJson();
        try {
            AdStatsInfo adStatsInfo = JSON.parseObject(jsonString, AdStatsInfo.class);
            return adStatsInfo;
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveConfig(String json) {
        MMKV mmkv = CacheStorage.getInstance().getMmkv(STORE_NAME);
        if (mmkv != null) {
            mmkv.encode(CONFIG_KEY, json);
        }
    }

    /**
     * An empty string comes back both when the store is unavailable and when nothing was saved.
     */
    public static String readConfigJson() {
        MMKV mmkv = CacheStorage.getInstance().getMmkv(STORE_NAME);
        if (mmkv != null) {
            return mmkv.decodeString(CONFIG_KEY, "");
        }
        return "";
    }
}

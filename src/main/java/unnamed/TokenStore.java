package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Keeps the device risk token (the black box), when it was saved, and how many times it was asked for.
 */
public final class TokenStore {

    private static final String STORE = "risk_token";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SAVE_TIME = "save_time";
    private static final String KEY_COUNTER = "counter";

    private TokenStore() {
    }

    private static MMKV kv() {
        return CacheStorage.getInstance().getMmkv(STORE);
    }

    public static void saveToken(String token) {
        kv().encode(KEY_TOKEN, token);
        kv().encode(KEY_SAVE_TIME, System.currentTimeMillis());
    }

    public static String getToken() {
        return kv().decodeString(KEY_TOKEN, "");
    }

    public static long getSaveTime() {
        return kv().decodeLong(KEY_SAVE_TIME, 0L);
    }

    public static long getCounter() {
        return kv().decodeLong(KEY_COUNTER, 0L);
    }

    public static void setCounter(long counter) {
        kv().encode(KEY_COUNTER, counter);
    }
}

/*
 * Keeps a map of per-platform credential records, loaded once from an MMKV store as JSON and read
 * by four getters that each fall back to a value the caller supplies. The private constructor
 * reads the stored JSON string and parses it with fastjson into a Map<String, ContentPlatformKey>.
 * getAppKey, getAppSecureKey, getAppPartner and getAppId all do the same lookup: the key is the
 * platform string joined to the type string, and the matching field is returned only when it is
 * non-empty. update swaps the in-memory map and writes its JSON back to the store, so later getter
 * calls on this instance see the new records.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

/**
 * Singleton: the constructor is private, so the only way to get an instance is getInstance.
 */
public final class HttpClient {
    /**
     * Declared volatile so that, under the Java memory model, the unlocked null test in
     * getInstance sees a fully built instance that another thread published.
     */
    private static volatile HttpClient instance;
    private final MMKV store;
    /**
     * May be null. Each getter then skips the lookup and returns its fallback argument unchanged.
     */
    private Map<String, ContentPlatformKey> platformKeys;

    private HttpClient() {
        this.store = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        // MMKV returns the second argument as the default when nothing is stored under the key.
        String string = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        // fastjson does the parsing. The Gson TypeToken only supplies the full generic Map<String,
        // ContentPlatformKey> type, which a plain Map.class would lose, so the values come back as
        // ContentPlatformKey objects.
        this.platformKeys = (Map) JSON.parseObject(string, new TypeToken<Map<String, ContentPlatformKey>>() {
        }.getType());
    }

    /**
     * Double-checked locking. The outer null test keeps later calls free of the lock. The inner
     * test, run under the class lock, stops two threads that both saw null from each building an
     * instance.
     */
    public static HttpClient getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (HttpClient.class) {
                    try {
                        if (instance == null) {
                            instance = new HttpClient();
                        }
                    } catch (Throwable th) {
                        // The time since entry is compared with a fixed constant and printed only
                        // when it is larger. The throwable is rethrown afterwards either way.
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1716177184046L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw th;
                    }
                }
            }
            HttpClient httpClient = instance;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716177184046L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return httpClient;
        } catch (Throwable th2) {
            // rethrow passes the throwable on as it is, checked or unchecked, without wrapping it.
            // Writing throw before the call tells the compiler the method ends here.
            throw rethrow(th2);
        }
    }

    /**
     * Worked example: with str "x" and str2 "y" the lookup key is "xy". A record there whose
     * appKey is "k" yields "k". A missing record, a null map or an empty appKey yields str3, which
     * may itself be null.
     */
    public String getAppKey(@ContentPlatform String str, @ContentPlatformType String str2, String str3) {
        String str4;
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, ContentPlatformKey> map = this.platformKeys;
        ContentPlatformKey contentPlatformKey = null;
        // With no map the key stays null, but it is only used when a map exists, so map.get is
        // never reached with it.
        if (map == null) {
            str4 = null;
        } else {
            str4 = str + str2;
        }
        if (map != null) {
            contentPlatformKey = map.get(str4);
        }
        // TextUtils.isEmpty treats null and "" alike, so a record whose appKey is blank still
        // falls through to the fallback.
        if (contentPlatformKey != null && !TextUtils.isEmpty(contentPlatformKey.appKey)) {
            String str5 = contentPlatformKey.appKey;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177184046L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str5;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716177184046L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str3;
    }

    /**
     * Uses the same platform-plus-type key as getAppKey but reads appSecureKey, returning str3
     * when the map, the record or the field is missing or empty.
     */
    public String getAppSecureKey(@ContentPlatform String str, @ContentPlatformType String str2, String str3) {
        String str4;
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, ContentPlatformKey> map = this.platformKeys;
        ContentPlatformKey contentPlatformKey = null;
        if (map == null) {
            str4 = null;
        } else {
            str4 = str + str2;
        }
        if (map != null) {
            contentPlatformKey = map.get(str4);
        }
        if (contentPlatformKey != null && !TextUtils.isEmpty(contentPlatformKey.appSecureKey)) {
            String str5 = contentPlatformKey.appSecureKey;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177184046L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str5;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716177184046L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str3;
    }

    /**
     * Uses the same lookup but reads appPartner. An empty or absent appPartner returns str3 even
     * when the record has other fields set.
     */
    public String getAppPartner(@ContentPlatform String str, @ContentPlatformType String str2, String str3) {
        String str4;
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, ContentPlatformKey> map = this.platformKeys;
        ContentPlatformKey contentPlatformKey = null;
        if (map == null) {
            str4 = null;
        } else {
            str4 = str + str2;
        }
        if (map != null) {
            contentPlatformKey = map.get(str4);
        }
        if (contentPlatformKey != null && !TextUtils.isEmpty(contentPlatformKey.appPartner)) {
            String str5 = contentPlatformKey.appPartner;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177184046L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str5;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716177184046L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str3;
    }

    /**
     * Uses the same lookup but reads appId. Each getter reads the platformKeys field once into a
     * local, so one call works on a single map even if update runs meanwhile.
     */
    public String getAppId(@ContentPlatform String str, @ContentPlatformType String str2, String str3) {
        String str4;
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, ContentPlatformKey> map = this.platformKeys;
        ContentPlatformKey contentPlatformKey = null;
        if (map == null) {
            str4 = null;
        } else {
            str4 = str + str2;
        }
        if (map != null) {
            contentPlatformKey = map.get(str4);
        }
        if (contentPlatformKey != null && !TextUtils.isEmpty(contentPlatformKey.appId)) {
            String str5 = contentPlatformKey.appId;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177184046L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str5;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716177184046L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str3;
    }

    /**
     * The field is assigned before the write, so getters see the new map even while it is being
     * persisted. Passing null makes every getter return its fallback.
     */
    public void update(Map<String, ContentPlatformKey> map) {
        long currentTimeMillis = System.currentTimeMillis();
        this.platformKeys = map;
        this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(map));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716177184046L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}

/*
 * Keeps a newest-first list of AdInfo2 records as one JSON array in an MMKV store obtained from
 * CacheStorage. add hands each record to TaskExecutor3, whose task reads the stored array, puts
 * the record at the front and writes the whole array back.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {

    private static final String storeId = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String listKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Holds the single instance: the JVM initializes this class once, on first use, so every
     * getInstance call returns the same object.
     */
    public static class InstanceHolder {
        private static final HistoryStore instance = new HistoryStore();

        private InstanceHolder() {}

        public static HistoryStore getInstance() {
            return instance;
        }
    }

    public static HistoryStore getInstance() {
        return InstanceHolder.getInstance();
    }

    private HistoryStore() {
        MMKV mmkv = CacheStorage.getInstance().getMmkv(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * Returns null on every failure path: no MMKV instance, nothing stored under listKey, or JSON
     * that fastjson cannot parse, whose exception is swallowed.
     */
    private static List<AdInfo2> loadHistory() {
        MMKV mmkv = CacheStorage.getInstance().getMmkv(storeId);
        if (mmkv == null) return null;

        try {
            String json = mmkv.decodeString(listKey, "");
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseArray(json, AdInfo2.class);
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    private static void saveHistory(List<AdInfo2> input) {
        MMKV mmkv = CacheStorage.getInstance().getMmkv(storeId);
        if (mmkv == null) return;

        mmkv.encode(listKey, JSON.toJSONString(input));
    }

    private static void addToHistory(AdInfo2 item) {
        List<AdInfo2> existing = loadHistory();
        // A missing or unreadable list starts over empty, so a corrupt stored array is replaced by
        // one holding only the new item.
        if (existing == null) {
            existing = new ArrayList<>();
        }
        // Inserting at index 0 keeps the list newest first.
        existing.add(0, item);
        saveHistory(existing);
    }

    public void add(AdInfo2 item) {
        TaskExecutor3.getInstance().execute(() -> addToHistory(item));
    }
}

/*
 * Keeps one Inventory of named strategy records as a JSON string in an MMKV store, with a lazily
 * loaded copy in memory. getCache parses the stored JSON on first use. saveItem and updateItem
 * edit the in-memory list under the class lock, then pass the whole inventory to saveCacheAsync.
 * That method swaps the memory copy at once and writes the JSON on a background thread. Each
 * access to the cached copy locks CacheStore.class.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

/**
 * 自动策略记录（{@link Inventory}）的本地存储，保存在 MMKV 中。
 */
public class CacheStore {

    private static final String MMKV_ID = "ad_strategy_store";
    private static final String KEY_INVENTORY = "inventory";

    private static Inventory cache;

    private static MMKV mmkv() {
        return MmkvProvider.getMmkv(MMKV_ID);
    }

    /** 读取已保存的记录，没有时返回 null */
    public static synchronized Inventory getCache() {
        // cache stays null when nothing is stored or parsing fails, so every later call tries the
        // read again.
        if (cache == null) {
            try {
                String json = mmkv().decodeString(KEY_INVENTORY, null);
                if (json != null) {
                    cache = JSON.parseObject(json, Inventory.class);
                }
            } catch (Exception ignored) {
            }
        }
        return cache;
    }

    public static boolean hasCachedData() {
        Inventory inventory = getCache();
        return inventory != null && inventory.getItems() != null && !inventory.getItems().isEmpty();
    }

    /** 后台保存整份记录 */
    public static void saveCacheAsync(Inventory inventory) {
        synchronized (CacheStore.class) {
            cache = inventory;
        }
        // The background write takes the class lock again, so it cannot serialize the list while
        // put is changing it.
        ThreadUtils2.runAsync(() -> {
            synchronized (CacheStore.class) {
                write(inventory);
            }
        });
    }

    /** 新增一条（同名则替换） */
    public static void saveItem(Inventory.Store item) {
        put(item, true);
    }

    /** 更新已有的一条（没有同名记录时忽略） */
    public static void updateItem(Inventory.Store item) {
        put(item, false);
    }

    /**
     * Records match only by a non-null, equal name, and only the first match is replaced in place.
     * A record with a null name is never replaced; with addIfAbsent it is appended each time.
     */
    private static void put(Inventory.Store item, boolean addIfAbsent) {
        if (item == null) {
            return;
        }
        Inventory inventory;
        synchronized (CacheStore.class) {
            inventory = getCache();
            if (inventory == null) {
                inventory = new Inventory();
                cache = inventory;
            }
            ArrayList<Inventory.Store> items = inventory.getItems();
            if (items == null) {
                items = new ArrayList<>();
                inventory.setItems(items);
            }
            boolean replaced = false;
            for (int i = 0; i < items.size(); i++) {
                Inventory.Store old = items.get(i);
                if (old != null && old.getName() != null && old.getName().equals(item.getName())) {
                    items.set(i, item);
                    replaced = true;
                    break;
                }
            }
            if (!replaced && addIfAbsent) {
                items.add(item);
            }
            // updateItem with no matching name returns here, so nothing is written.
            if (!replaced && !addIfAbsent) {
                return;
            }
        }
        saveCacheAsync(inventory);
    }

    private static void write(Inventory inventory) {
        try {
            // saveCacheAsync(null) clears the memory copy and removes the key here.
            if (inventory == null) {
                mmkv().removeValueForKey(KEY_INVENTORY);
            } else {
                mmkv().encode(KEY_INVENTORY, JSON.toJSONString(inventory));
            }
        } catch (Exception ignored) {
        }
    }
}

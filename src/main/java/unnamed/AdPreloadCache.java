/*
 * Coordinates ad requests per slot tag, so that a request which is already loading can hold back
 * later requests for the same slot until it finishes. Callers use loadAsync, which queues
 * requestLoad on one background thread, so registrations run one at a time in the order they were
 * submitted. A loading request becomes the pending owner of its slot, and requests arriving while
 * it exists are appended to its waiter list. When the owner reports success or failure, each
 * waiter is resumed and the slot's entry is dropped.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdPreloadCache {
    /**
     * key :广告位tag ,
     * 正在加载的请求序列{被请求的普通请求->等待该请求加载完的平行广告请求序列}
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>>> pendingRequests = new ConcurrentHashMap<>(); //ConcurrentHashMap的线程安全不等于业务安全
    /**
     * Slot tags whose non-loading request was registered and whose listener has not yet reported;
     * a loading request for a listed slot is answered true at once. A tag added twice appears
     * twice, and each callback removes one occurrence.
     */
    private final CopyOnWriteArrayList<String> loadedSlots = new CopyOnWriteArrayList<>();
    /**
     * A single worker ensures requestLoad calls never overlap; the listener callbacks are not
     * routed through it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static AdPreloadCache getInstance() {
        return InstanceHolder.get();
    }

    /**
     * These static accessors let the anonymous listeners below reach the instance's state and
     * lookup.
     */
    public static ConcurrentHashMap getPending(AdPreloadCache adPreloadCache) {
        return adPreloadCache.pendingRequests;
    }

    public static CopyOnWriteArrayList getLoadedSlots(AdPreloadCache adPreloadCache) {
        return adPreloadCache.loadedSlots;
    }

    public static List findWaitersFor(AdPreloadCache adPreloadCache, AdController3 request) {
        return adPreloadCache.findWaiters(request);
    }

    /**
     * Returns immediately; the callback is invoked later from the worker thread.
     */
    public void loadAsync(AdController3 request, ResultCallback<Boolean> callback) {
        executor.execute(() -> requestLoad(request, callback));
    }

    /**
     * 加载广告请求
     */
    private void requestLoad(AdController3 request, ResultCallback callback) {
        String adSlot = request.getTag();
        // A null or empty tag cannot be grouped, so the request is rejected with false.
        if (TextUtils.isEmpty(adSlot)) {
            callback.onResult(false);
            return;
        }
        // The key wraps the request and compares through the request's equals and hashCode, so two
        // keys for the same controller match.
        AdKey AdKey = new AdKey();
        AdKey.setRequest(AdKey, request);

        if (request.isLoading()) {
            // A non-loading request for this slot is still outstanding, so this one is answered
            // true and is not tracked.
            if (this.loadedSlots.contains(adSlot)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = request.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResult(true);
                return;
            }
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> taskMap;
            // Reuse the slot's map if one exists, or create one and register it.
            if (pendingRequests.containsKey(adSlot)) {
                taskMap = pendingRequests.get(adSlot);
                if (taskMap == null)
                    taskMap = new ConcurrentHashMap();
            } else {
                taskMap = new ConcurrentHashMap();
                pendingRequests.put(adSlot, taskMap);
            }

            // Another loading request already owns the slot, so this one is answered true without
            // joining any waiter list.
            if (!taskMap.isEmpty()) {
                callback.onResult(true);
                return;
            }
            // Register this request as the slot's owner with an empty waiter list; later
            // non-loading requests append to that list.
            taskMap.put(AdKey, new CopyOnWriteArrayList<AdKey>());

            AdController3 parRequest = AdKey.getRequest(AdKey);
            // Whether the owner loads or fails, all its waiters are resumed and the slot is
            // cleared so a new owner can register. Example: owner A for slot "banner" is stored as
            // {A: []}; B then arrives not loading and the map becomes {A: [B]}; when A loads,
            // B.resume() runs and "banner" is removed.
            parRequest.addListener(new AdListenerAdapter(request) {
                @Override
                public void onAdFailed(String loadingErrorMsg) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = request.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<AdKey> normalRequests = findWaitersFor(AdPreloadCache.this, request);
                    if (normalRequests == null)
                        return;
                    for (AdKey normalRequest : normalRequests) {
                        // 继续请求
                        AdController3 req = AdKey.getRequest(normalRequest);
                        req.resume();
                    }
                    AdPreloadCache.getPending(AdPreloadCache.this).remove(request.getTag());
                }

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = request.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<AdKey> normalRequests = findWaitersFor(AdPreloadCache.this, request);
                    if (normalRequests == null)
                        return;
                    for (AdKey normalRequest : normalRequests) {
                        AdController3 req = AdKey.getRequest(normalRequest);
                        req.resume();
                    }
                    AdPreloadCache.getPending(AdPreloadCache.this).remove(request.getTag());
                }
            });
            // The owner itself is answered false.
            callback.onResult(false);
            return;
        }


        // A non-loading request with a loading owner for its slot is appended as a waiter and
        // answered true; the loop returns on the first key, which is the only one.
        if (pendingRequests.containsKey(adSlot)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> pendingMap = pendingRequests.get(adSlot);
            if (pendingMap != null && !pendingMap.isEmpty()) {
                Set<AdKey> pendingMapKeys = pendingMap.keySet();
                for (AdKey pendingKey : pendingMapKeys) {
                    // 将重复添加的数据保存著
                    CopyOnWriteArrayList<AdKey> dupls = pendingMap.get(pendingKey);
                    // Guards against a missing list by creating and storing one before appending.
                    if (dupls == null) {
                        dupls = new CopyOnWriteArrayList<>();
                        pendingMap.put(pendingKey, dupls);
                    }
                    dupls.add(AdKey);
                    callback.onResult(true);
                    return;
                }
            }
        }

        // With no owner present, the slot stays in loadedSlots until this request reports, and the
        // caller gets false.
        AdController3 parRequest = AdKey.getRequest(AdKey);
        parRequest.addListener(new AdListenerAdapter(request) {
            @Override
            public void onAdFailed(String loadingErrorMsg) {
                loadedSlots.remove(adSlot);
            }

            @Override
            public void onAdLoaded() {
                loadedSlots.remove(adSlot);
            }
        });
        loadedSlots.add(adSlot);
        callback.onResult(false);
    }

    /**
     * Returns the waiter list of the first key that has one, or null when the tag is null, the
     * slot has no map or the map is empty; the returned list is the one held in the map, not a
     * copy.
     */
    private List findWaiters(AdController3 request) {
        String adSlot = request.getTag();
        if (adSlot == null) {
            return null;
        }
        if (!pendingRequests.containsKey(adSlot)) {
            return null;
        }
        ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> pendingMap = pendingRequests.get(adSlot);
        if (pendingMap == null || pendingMap.isEmpty()) {
            return null;
        }
        Set<AdKey> pendingMapKeys = pendingMap.keySet();
        for (AdKey pendingKey : pendingMapKeys) {
            CopyOnWriteArrayList<AdKey> normalRequests = pendingMap.get(pendingKey);
            if (normalRequests != null) {
                return normalRequests;
            }
        }
        return null;
    }

    /**
     * The holder class is initialized on the first call to get, which creates the one shared
     * instance.
     */
    public static class InstanceHolder {
        private static final AdPreloadCache INSTANCE = new AdPreloadCache();

        private InstanceHolder() {
        }

        public static AdPreloadCache get() {
            return INSTANCE;
        }
    }

    /**
     * Map key wrapping one controller; setRequest must run before the key is hashed or compared,
     * because equals and hashCode dereference the request.
     */
    public static class AdKey {
        private AdController3 request;

        private AdKey() {
        }

        public static AdController3 setRequest(AdKey AdKey, AdController3 request) {
            AdKey.request = request;
            return request;
        }

        public static AdController3 getRequest(AdKey AdKey) {
            return AdKey.request;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof AdKey)) return false;
            AdKey other = (AdKey) obj;
            return request.equals(other.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * Listener base that keeps the request it was created for; any method it does not override is
     * inherited from NoOpAdListener.
     */
    public static class AdListenerAdapter extends NoOpAdListener {
        public final AdController3 request;

        public AdListenerAdapter(AdController3 request) {
            this.request = request;
        }
    }
}

/*
 * Fetches ad auto-strategy data through AutoStrategyApi, merges it with the shared AdStrategyCache
 * and tracks whether the first strategy request has finished. requestStrategy is the only path
 * that changes loadState: success marks it loaded, and failure marks it failed only while it is
 * still idle. Either outcome drains pendingCallbacks on the main thread. addOnReadyCallback queues
 * a callback while idle and otherwise answers at once. loadStrategies and fetchStrategy send JSON
 * or proto-file responses through the cache before reaching their listener, while the token and
 * credential calls go to a FileDownloader2 built over the same cache.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager{
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;

    /**
     * Built once per manager from the application that AppBootstrap2 holds at construction time.
     */
    private final AutoStrategyApi fetcher = new AutoStrategyApi(AppBootstrap2.getApplication());
    private final FileDownloader2 authService;
    // Callbacks queued until the first strategy request has finished
    private final List<ResultCallback3<Boolean>> pendingCallbacks = new ArrayList<>();
    /**
     * The cache comes from AdStrategyCache.getInstance(), so every manager shares it with
     * authService.
     */
    private final AdStrategyCache store;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;
    /**
     * Stays STATE_IDLE until the first requestStrategy call completes; handleError moves it only
     * from IDLE to FAILED, and handleStrategyResponse sets LOADED even after a failure.
     */
    private int loadState = STATE_IDLE;

    public AdStrategyManager() {
        this.store = AdStrategyCache.getInstance();
        // Registers this manager as the cache's listener before authService is built over the same
        // cache.
        store.setListener(this);
        this.authService = new FileDownloader2(store);
    }

    private void handleFileResponse(StrategyResponse.AutoStrategyCallback listener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse adAutoStrategyFileResponse) {
        long current = System.currentTimeMillis();
        Inventory inventory = AutoStrategyConverter.parse(adAutoStrategyFileResponse);
        ArrayList<Inventory.Store> items = new ArrayList<>();
        // Reserved stores are saved to the cache one table at a time and placed first in items, so
        // the listener sees reserved entries ahead of processed strategies.
        List<Inventory.Store> configs = inventory.getReserved();
        items.addAll(configs);
        for (Inventory.Store item : configs) {
            store.saveTable(item);
        }
        // The callback runs when the cache finishes processing the parsed items. The combined list
        // then replaces the inventory's items, so the listener gets reserved stores followed by
        // processed strategies.
        store.processStrategies(inventory.getItems(), strategies -> {
            long start = System.currentTimeMillis();
            items.addAll(strategies);
            inventory.setItems(items);
            // A null listener is allowed; the cache still saves and processes the data.
            if (listener != null) {
                listener.onSuccess(inventory);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178184L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });long cost = System.currentTimeMillis() - current;
        if (cost > 1716177178184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyPendingCallbacks(boolean isReady) {
        long current = System.currentTimeMillis();
        // The same lock guards add and remove, so a callback cannot be added or removed halfway
        // through the drain.
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            for (ResultCallback3<Boolean> pending : pendingCallbacks) {
                // Each callback is posted to the main thread rather than run here, so onResult
                // executes after this method has cleared the list; the lambda keeps its own
                // reference to the callback.
                ThreadUtils2.runOnMainThread(() -> { 
                    long current2 = System.currentTimeMillis();
                    pending.onResult(isReady);
                    long cost = System.currentTimeMillis() - current2;
                    if (cost > 1716177178184L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            // After clearing, loadState is no longer idle, so later addOnReadyCallback calls
            // answer directly instead of queueing.
            pendingCallbacks.clear();
        }
        long cost = System.currentTimeMillis() - current;
        if (cost > 1716177178184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleJsonResponse(StrategyResponse.AutoStrategyCallback listener, JSONObject responseObj) {
        long current = System.currentTimeMillis();
        Inventory inventory = new Inventory();
        ArrayList<Inventory.Store> items = new ArrayList<>();
        // The items list is attached before it is filled, so the additions below change the
        // inventory's items in place without a second setItems call.
        inventory.setItems(items);
        String responseArrayString = responseObj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        // The first array is read into Inventory.Store objects with fastjson; these configs come
        // before the strategies added by the cache callback.
        List<Inventory.Store> configs = JSON.parseArray(responseArrayString, Inventory.Store.class);
        items.addAll(configs);
        JSONArray strategyArray = responseObj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The second array goes to the cache, which reports the loaded strategies back through
        // this callback; only then is the listener notified.
        store.loadFromJson(strategyArray, strategies -> {
            long start = System.currentTimeMillis();
            items.addAll(strategies);
            if (listener != null) {
                listener.onSuccess(inventory);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178184L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });long cost = System.currentTimeMillis() - current;
        if (cost > 1716177178184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleStrategyResponse(ResultCallback4<Inventory> resultCallback, AdAutoStrategyProto.AdAutoStrategyResponse strategyResponse) {
        long current = System.currentTimeMillis();
        // The state is set before any callback runs, so a callback that checks isLoaded or adds a
        // ready callback already sees the loaded state.
        loadState = STATE_LOADED;
        Inventory inventory = AutoStrategyMapper.parseResponse(strategyResponse);
        // resultCallback is called without a null check, so callers must pass one.
        resultCallback.onSuccess(inventory);
        notifyPendingCallbacks(true);
        long cost = System.currentTimeMillis() - current;
        if (cost > 1716177178184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdStrategyManager getInstance() {
        long current = System.currentTimeMillis();
        AdStrategyManager result = SingletonHolder.getInstance();
        long cost = System.currentTimeMillis() - current;
        if (cost > 1716177178184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void handleError(ResultCallback4<Inventory> resultCallback, VolleyError error) {
        long current = System.currentTimeMillis();
        // The caller's callback hears about the failure first, with the VolleyError message,
        // before any queued ready callbacks.
        resultCallback.onFailure(error.getMessage());
        // Only an idle state becomes failed, so a failure after an earlier success leaves
        // STATE_LOADED in place.
        if (loadState == STATE_IDLE) {
            loadState = STATE_FAILED;
        }
        // Queued callbacks receive false; if an earlier success already drained the queue, only
        // callbacks queued since then are told.
        notifyPendingCallbacks(false);
        long cost = System.currentTimeMillis() - current;
        if (cost > 1716177178184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadStrategies(StrategyResponse.AutoStrategyCallback<Inventory> listener, StrategyResponse.AutoStrategyErrorListener errorListener) {
        long current = System.currentTimeMillis();
        // Unlike requestStrategy, this path leaves loadState and pendingCallbacks unchanged, and
        // errors go straight to errorListener.
        fetcher.requestJsonConfig(response -> handleJsonResponse(listener, response), errorListener);
        long cost = System.currentTimeMillis() - current;
        if (cost > 1716177178184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void removePendingCallback(ResultCallback3<Boolean> callback) {
        long current = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            // Once the callback has been drained, removing it does nothing; a callback already
            // posted to the main thread still runs.
            pendingCallbacks.remove(callback);
        }
        long cost = System.currentTimeMillis() - current;
        if (cost > 1716177178184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addOnReadyCallback(ResultCallback3<Boolean> callback) {
        long current = System.currentTimeMillis();
        // While idle the callback waits in the queue and later runs on the main thread. Otherwise
        // it runs right away on the calling thread, with true only for STATE_LOADED.
        if (loadState == STATE_IDLE) {
            synchronized (pendingCallbacks) {
                LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingCallbacks.add(callback);
            }
        } else {
            callback.onResult(loadState == STATE_LOADED);
        }
        long cost = System.currentTimeMillis() - current;
        if (cost > 1716177178184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchStrategy(StrategyResponse.AutoStrategyCallback<Inventory> listener, StrategyResponse.AutoStrategyErrorListener errorListener) {
        long current = System.currentTimeMillis();
        // The proto-file response is handled by handleFileResponse, which saves reserved tables to
        // the cache before calling the listener; errors go straight to errorListener.
        fetcher.requestAutoStrategyFile(response -> handleFileResponse(listener, response), errorListener);
        long cost = System.currentTimeMillis() - current;
        if (cost > 1716177178184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The key, keyId and callback are passed unchanged to FileDownloader2.getFile.
     */
    public void requestToken(String key, String keyId, ResultCallback4<String> callback) {
        long current = System.currentTimeMillis();
        authService.getFile(key, keyId, callback);
        long cost = System.currentTimeMillis() - current;
        if (cost > 1716177178184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the key and keyId to FileDownloader2.requestDownload with no callback, so the caller
     * gets no result.
     */
    public void submitCredentials(String key, String keyId) {
        long current = System.currentTimeMillis();
        authService.requestDownload(key, keyId);
        long cost = System.currentTimeMillis() - current;
        if (cost > 1716177178184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static accessor to the store, used by the anonymous callback in refreshAccount.
     */
    public static AdStrategyCache getStore(AdStrategyManager manager) {
        long current = System.currentTimeMillis();
        AdStrategyCache result = manager.store;
        long cost = System.currentTimeMillis() - current;
        if (cost > 1716177178184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoaded() {
        long current = System.currentTimeMillis();
        // Returns true once the first strategy request has finished, whether it succeeded or
        // failed; use addOnReadyCallback to learn which.
        boolean result = loadState != STATE_IDLE;
        long cost = System.currentTimeMillis() - current;
        if (cost > 1716177178184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void refreshAccount(String key, String arg) {
        long current = System.currentTimeMillis();
        // On success the key and arg pair is cached in the store; a failure only runs the timing
        // check.
        authService.getFile(key, arg, new ResultCallback4<String>() {
            @Override
            public void onSuccess(String content) {
                long current2 = System.currentTimeMillis();
                cacheResult(content);
                long cost = System.currentTimeMillis() - current2;
                if (cost > 1716177178183L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                long current2 = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - current2;
                if (cost > 1716177178183L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void cacheResult(String content) {
                long current2 = System.currentTimeMillis();
                // Reaches the outer manager's store through getStore and caches the key and arg
                // that refreshAccount was called with.
                getStore(AdStrategyManager.this).cacheStrategy(key, arg);
                long cost = System.currentTimeMillis() - current2;
                if (cost > 1716177178183L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });long cost = System.currentTimeMillis() - current;
        if (cost > 1716177178184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestStrategy(ResultCallback4<Inventory> resultCallback) {
        long current = System.currentTimeMillis();
        // The response and error handlers both feed loadState and the pending-callback queue, so
        // this is the call that unblocks addOnReadyCallback.
        fetcher.requestAutoStrategy(
                response -> handleStrategyResponse(resultCallback, response),
                error -> handleError(resultCallback, error)
        );
        long cost = System.currentTimeMillis() - current;
        if (cost > 1716177178184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static final class SingletonHolder {
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private SingletonHolder() { }

        public static AdStrategyManager getInstance() {
            long current = System.currentTimeMillis();
            AdStrategyManager result = INSTANCE;
            long cost = System.currentTimeMillis() - current;
            if (cost > 1716177178184L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}

/*
 * Reports an ABTestInfo to the server at most once per owner and test name. report builds a key,
 * skips it if the MMKV store already marks it sent, skips it if a request for it is in flight,
 * then records it as pending and posts it through ApiClient2. onSuccess persists the key as sent
 * and clears it from pending. onError and any exception only clear it, so a later report call
 * retries. pendingKeys is shared by report and the callbacks, and is a CopyOnWriteArrayList so it
 * can be read and changed from different threads.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class EventReporter2 {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object.
     */
    private static volatile EventReporter2 instance;
    private static final String STORE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    private EventReporter2() {
        // 私有构造
    }

    private void onSuccess(String key, ABTestInfo info, JSONObject resp) {
        // If the store cannot be opened, the success is not persisted and a later report may send
        // again.
        MMKV mmkv = CacheStorage.getInstance().getMmkv(STORE_KEY);
        if (mmkv != null) {
            mmkv.encode(key, true);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        pendingKeys.remove(key);
    }

    private void onError(ABTestInfo info, String key, VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + error.getMessage();
        pendingKeys.remove(key);
    }

    public static EventReporter2 getInstance() {
        if (instance == null) {
            synchronized (EventReporter2.class) {
                if (instance == null) {
                    instance = new EventReporter2();
                }
            }
        }
        return instance;
    }

    public void report(ABTestInfo info) {
        // The key is owner and testName joined directly, with no separator.
        String key = info.owner + info.testName;
        try {
            MMKV mmkv = CacheStorage.getInstance().getMmkv(STORE_KEY);
            // decodeBool yields false for a missing key, so unsent tests go on.
            if (mmkv != null && mmkv.decodeBool(key)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + info.toString()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return;
            }

            if (pendingKeys.contains(key)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + info.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            // Marks the key before the request starts, so a repeat call made while the request
            // runs is dropped by the check above.
            pendingKeys.add(key);
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + info.toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});

            // 调用 ApiClient2 进行网络请求
            ApiClient2.getInstance().postRequest(info,
                    resp -> onSuccess(key, info, resp),
                    error -> onError(info, key, error));

        } catch (Exception e) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + info.toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + e.getMessage();
            // Clears the pending mark when posting throws, so the test is not blocked forever.
            pendingKeys.remove(key);
        }
    }
}

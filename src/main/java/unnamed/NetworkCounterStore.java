/*
 * Holds a single process-wide counter and boolean flag, loading both from an MMKV store when the
 * instance is built and writing each back when it changes. increment persists every new counter
 * value, and setFlag persists the flag. uploadFlag sends a JSON event through EventTracker when
 * the flag is false. A success response persists the flag as true through setFlag, and an error
 * clears it in memory only, through handleError. Every method except the constructors measures its
 * own running time and prints it only when it exceeds a fixed threshold.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a counter and a flag, both persisted in MMKV.
 */
public final class NetworkCounterStore {

    /**
     * Key that increment writes the counter under.
     */
    private static final String counterKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Key that setFlag writes the flag under.
     */
    private static final String flagKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * The atomics let callers and response handlers read and update these values without locks.
     */
    private final AtomicLong counter = new AtomicLong(0);
    private final AtomicBoolean inProgress = new AtomicBoolean(false);

    /**
     * Runs only from SingletonHolder's static initializer, so only one instance exists. Absent
     * keys fall back to the given defaults, 0 and false.
     */
    private NetworkCounterStore() {
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));
        counter.set(mmkv.decodeLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0));
        inProgress.set(mmkv.decodeBool(StringDecoder.decode(new byte[] {}, new byte[] {}), false));
    }

    /* --------------------------------------------------------------
       plain Java initialization-on-demand singleton
       -------------------------------------------------------------- */
    public static class SingletonHolder {
        /**
         * Built the first time SingletonHolder is initialized. The JVM runs that initialization
         * once, even when several threads call getInstance at the same time.
         */
        private static final NetworkCounterStore instance = new NetworkCounterStore();

        private SingletonHolder() {}

        public static NetworkCounterStore getInstance() {
            long startTime = System.currentTimeMillis();
            NetworkCounterStore result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            // elapsed is the difference of two wall-clock reads, so it can be negative if the
            // clock is set back; in that case nothing is printed.
            if (elapsed > 1716177178376L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }

    /**
     * Delegates to the holder, so one call here makes two timing checks.
     */
    public static NetworkCounterStore getInstance() {
        long startTime = System.currentTimeMillis();
        NetworkCounterStore result = SingletonHolder.getInstance();
        // Prints the elapsed time only past this threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /* --------------------------------------------------------------
       API
       -------------------------------------------------------------- */
    public long getCounter() {
        long startTime = System.currentTimeMillis();
        // The log message includes the counter's current value before it is returned.
        LogUtil.dChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + counter);
        long result = counter.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Reads only the in-memory flag; MMKV is consulted only once, in the constructor.
     */
    public boolean isInProgress() {
        long startTime = System.currentTimeMillis();
        boolean result = inProgress.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void uploadFlag() {
        long startTime = System.currentTimeMillis();
        // Skips the send when the flag is already true, either because true was loaded from
        // storage or because an earlier send has not been answered yet.
        if (!NetworkCounterStore.getInstance().isInProgress()) {
            // Set before sending so that repeated calls during a pending request send nothing
            // more. This is not persisted until the success handler calls setFlag.
            inProgress.set(true);
            JSONObject flagJson = new JSONObject();
            try {
                flagJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), true);

                // On success, setFlag(true) stores the flag. On error, handleError clears only the
                // in-memory flag, so a later uploadFlag call can send again.
                EventTracker.getInstance().sendData(flagJson, response -> {
                    long responseStartTime = System.currentTimeMillis();
                    NetworkCounterStore.getInstance().setFlag(true);
                    long responseElapsed = System.currentTimeMillis() - responseStartTime;
                    if (responseElapsed > 1716177178376L) {
                        System.out.println(responseElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }, error -> handleError(error));
            } catch (JSONException e) {
                // The checked JSONException is wrapped as unchecked and thrown after the timing
                // check, so callers need no throws clause.
                RuntimeException exception = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178376L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                throw exception;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setFlag(boolean value) {
        long startTime = System.currentTimeMillis();
        // The memory value is updated first, then the same value is written under flagKey, so both
        // copies match when the method returns.
        inProgress.set(value);
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));
        mmkv.encode(flagKey, value);
        LogUtil.dChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void increment() {
        long startTime = System.currentTimeMillis();
        // incrementAndGet returns the updated value, so the stored and logged value is the new
        // one; for example, a counter of 4 stores 5.
        long value = counter.incrementAndGet();
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));
        mmkv.encode(counterKey, value);
        LogUtil.dChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The error object is ignored. Only the in-memory flag is reset and MMKV is not touched, so
     * the stored flag keeps its previous value.
     */
    private void handleError(VolleyError e) {
        long startTime = System.currentTimeMillis();
        inProgress.set(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}

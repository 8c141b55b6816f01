/*
 * Counts ad loads that reach status 6 or 4 and keeps the running total in an MMKV store so it
 * persists across instances. The constructor seeds the count from the store. Each qualifying
 * loadWith call then increments it under a write lock, logs the source and count, reports the new
 * count to the listener as a string, and stores it back.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CounterAdRecorder implements AdLoadHandler {

    private static final String tag =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String nameKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String counterKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * In-memory copy of the persisted counter, read once at construction.
     */
    private int count;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;

    public CounterAdRecorder() {
        store = MmkvStore.getMmkv(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        count = store.getInt(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0
        );
    }

    @Override
    public int getCode() {
        return 5;
    }

    @Override
    public void setListener(
            AdListener extra
    ) {
    }

    @Override
    public void loadWith(
            AdLoader adLoader,
            AdListener extra
    ) {
        // A null loader or any other status leaves the count unchanged, and the listener is not
        // called.
        if (adLoader == null) return;
        int state = adLoader.getStatus();
        if (state
                != 6
                && state
                != 4) {
            return;
        }

        lock.writeLock()
                .lock();
        try {
            count++;
            
            String sourceName = adLoader.getSourceName();
            LogUtil.dChunked(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName);
            LogUtil.dChunked(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            // extra must be non-null when the status qualifies. For example, a stored 2 becomes 3
            // and "3" is reported.
            extra.onResult(String.valueOf(count));
            // Written while the lock is held, so the stored value follows the order of increments.
            store.encode(counterKey, count);
        } finally {
            lock.writeLock()
                    .unlock();
        }
    }
}

/*
 * Keeps a counter in MMKV. Each setListener call raises it by one, but only within 24 hours of the
 * user's last sync time. The new value is then handed to the listener as a string and saved.
 * loadWith does nothing, and getCode identifies this handler as 10030.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCountStore implements AdLoadHandler {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String resetTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private int count;

    public AdCountStore() {
        // Seeds the counter from storage so counting carries on across restarts.
        count = storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void setListener(AdListener listener) {
        UserService userService = ModuleManager.getModule(UserService.class);
        // Without a UserService there is no time limit and every call counts.
        if (userService != null) {
            long firstInstallTime = userService.getLastSyncTime();
            // 24 小时
            long duration = System.currentTimeMillis() - firstInstallTime;
            // 24 × 60 × 60 × 1000 = 86,400,000 ms; a sync 25 hours ago gives 90,000,000, so
            // counting stops.
            if (duration > 24 * 60 * 60 * 1000L) {
                // 超过 24 小时，不再累加计数
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        // The write lock covers the increment, the callback and the save together, so concurrent
        // calls cannot lose an increment.
        lock.writeLock().lock();
        try {
            count += 1;
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            listener.onResult(String.valueOf(count));
            storage.encode(countKey, count);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void loadWith(AdLoader adLoader, AdListener listener) {

    }

    @Override
    public int getCode() {
        return 10030;
    }
}

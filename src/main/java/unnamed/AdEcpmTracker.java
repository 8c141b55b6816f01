/*
 * Keeps a per-day running total of ad eCPM values and a derived value in accumulatedArpu, saves
 * both, and reports the derived value to a listener when it changes. loadWith passes each loader's
 * position id and eCPM through recordEcpm and dispatchDecimal, which converts the double to
 * BigDecimal, and then into recordRevenue. recordRevenue holds the write lock while it resets the
 * counters on a new day, adds the value, recomputes the derived value, may call the listener, and
 * writes a JSON snapshot to the MMKV store. One shared instance is built lazily through
 * InstanceHolder, and its constructor restores the counters from a stored snapshot. Most methods
 * also time themselves and print only when the elapsed time passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Implements AdLoadHandler so ad loading code can hand it each loader; the state fields below are
 * shared by every caller through the single instance.
 */
public class AdEcpmTracker implements AdLoadHandler {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String ecpmKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key for the day marker that isFirstShowToday reads and writes, kept apart from the cacheDay
     * held inside the snapshot.
     */
    private static final String cacheDayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which recordRevenue writes the JSON snapshot after every record.
     */
    private static final String stateKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Only the write side is taken, inside recordRevenue, so records run one at a time.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * SimpleDateFormat is not thread-safe; every use of it is reached from recordRevenue while the
     * write lock is held.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());

    private final MMKV store = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private int showCount = 0;
    /**
     * Sum of every value recorded since the last reset; never null after construction.
     */
    private BigDecimal accumulatedEcpm;
    private BigDecimal accumulatedArpu;
    /**
     * Formatted date of the last record; null or empty forces a reset on the next record.
     */
    private String cacheDay;

    /**
     * Reads and rewrites all four state fields and the store under the write lock, which finally
     * releases even if logging, JSON or store calls throw.
     */
    private void recordRevenue(String adName, AdListener adListener, BigDecimal revenueValue) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();

        try {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName);
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + revenueValue);

            // isSameDay returns false for a null or empty cacheDay, so the first record after a
            // fresh start also zeroes the totals before adding.
            if (!isSameDay(cacheDay)) {
                showCount = 0;
                accumulatedEcpm = new BigDecimal(0);
                accumulatedArpu = new BigDecimal(0);
            }
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedEcpm.toString());
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedArpu.toString());

            // Incremented after any reset, so the first record of a new day leaves the count at 1.
            showCount += 1;

            accumulatedEcpm = accumulatedEcpm.add(revenueValue);
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedEcpm.toString());

            // Scale 3 with RoundingMode.UP rounds away from zero: a total of 0.12345 gives
            // 12.34500 after multiplying by 100, then 0.012345 after dividing by 1000, stored as
            // 0.013; a total of 12.5 gives 1.250.
            BigDecimal newArpu = accumulatedEcpm.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newArpu.toString());
            // isFirstShowToday checks the separate stored day marker, not cacheDay, and writes
            // today's date into it when it is empty, so the first call on a fresh store returns
            // true.
            if (isFirstShowToday()) {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareTo ignores scale, so a reset value of 0 and a computed 0.000 count as
                // equal and no callback is made; equals would treat them as different.
                if (newArpu.compareTo(accumulatedArpu) != 0) {
                    LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With a null listener the totals still update and are saved.
                    if (adListener != null) {
                        adListener.onResult(newArpu.toString());
                    }
                }
            } else {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The new value is kept even when no callback was made, so the next comparison is
            // against it.
            accumulatedArpu = newArpu;
            // Stamping today here makes isSameDay true for later records until the formatted date
            // changes.
            cacheDay = dateFormat.format(System.currentTimeMillis());

            // BigDecimal values go in as strings so the constructor can rebuild them exactly with
            // new BigDecimal(String).
            String snapshotJson =
                    EcpmSnapshot.toJson(showCount, accumulatedEcpm.toString(), accumulatedArpu.toString(), cacheDay);
            store.putString(stateKey, snapshotJson);
        } finally {
            // The elapsed-time check here and in the other methods only prints; it never changes a
            // result.
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178402L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The first call triggers InstanceHolder's class initialisation and so the constructor's read
     * of the store.
     */
    public static AdEcpmTracker getInstance() {
        long startTime = System.currentTimeMillis();
        AdEcpmTracker instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    // Helper interface for decimal consumer
    public interface DecimalConsumer {
        /**
         * Receives the value already converted by dispatchDecimal.
         */
        void accept(BigDecimal revenueValue);
    }

    /**
     * Runs synchronously on the calling thread; the lambda forwards the converted value with the
     * original name and listener.
     */
    private void recordEcpm(String adName, double revenueValue, AdListener adListener) {
        long startTime = System.currentTimeMillis();
        dispatchDecimal(revenueValue, revenue -> {
            recordRevenue(adName, adListener, revenue);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchDecimal(double revenueValue, DecimalConsumer consumer) {
        long startTime = System.currentTimeMillis();
        // BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 becomes 0.1 rather
        // than its exact binary expansion; NaN or infinity makes it throw NumberFormatException.
        consumer.accept(BigDecimal.valueOf(revenueValue));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares a stored date string with today's formatted date; null or empty always counts as a
     * different day.
     */
    private boolean isSameDay(String cachedDay) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(cachedDay)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178402L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean same = cachedDay.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return same;
    }

    /**
     * Unlike isSameDay, an empty marker counts as today and is written with today's date before
     * returning true.
     */
    private boolean isFirstShowToday() {
        long startTime = System.currentTimeMillis();
        String cachedDay = store.getString(cacheDayKey, null);
        if (TextUtils.isEmpty(cachedDay)) {
            store.putString(cacheDayKey, dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178402L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean same = cachedDay.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return same;
    }

    /**
     * Returns the last computed value without taking the lock; it is zero on a fresh store.
     */
    public BigDecimal getArpu() {
        long startTime = System.currentTimeMillis();
        BigDecimal arpu = this.accumulatedArpu;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arpu;
    }

    @Override
    public void setListener(AdListener listener) {
        // Nothing to register for this handler.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadWith(AdLoader adLoader, AdListener adListener) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored and no listener call is made.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178402L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The position id serves as the logged name and the loader's eCPM is the value added to
        // the total.
        recordEcpm(adLoader.getPositionId(), adLoader.getEcpm(), adListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    // --- Central Data Model ---
    public static class EcpmSnapshot {
        /**
         * The annotation names, not the Java field names, are the JSON keys, so changing an
         * annotation makes snapshots stored earlier load with that field unset.
         */
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulatedEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulatedArpu;

        /**
         * Holds the formatted date string of the last record, not an amount.
         */
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private EcpmSnapshot() {}

        /**
         * Builds a throwaway snapshot only to serialise it with fastjson; callers pass BigDecimal
         * values already turned into strings.
         */
        public static String toJson(int currentAdShowCount, String accumulatedEcpm, String accumulatedArpu, String cacheDayArpu) {
            long startTime = System.currentTimeMillis();
            EcpmSnapshot objectData = new EcpmSnapshot();
            objectData.currentAdShowCount = currentAdShowCount;
            objectData.accumulatedEcpm = accumulatedEcpm;
            objectData.accumulatedArpu = accumulatedArpu;
            objectData.cacheDayArpu = cacheDayArpu;
            String json = JSON.toJSONString(objectData);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178402L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }

    // --- Singleton Implementation ---
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised; JVM class initialisation runs this
         * once even with concurrent callers.
         */
        private static final AdEcpmTracker INSTANCE = new AdEcpmTracker();

        private InstanceHolder() {}

        public static AdEcpmTracker getInstance() {
            long startTime = System.currentTimeMillis();
            AdEcpmTracker instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178402L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Private, so only InstanceHolder creates the tracker; it restores state from the store before
     * any record can run.
     */
    private AdEcpmTracker() {
        // Constructor to initialize state and load persisted data
        String savedData = store.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
        // Missing or empty saved data leaves showCount at 0 and cacheDay null, so the first record
        // resets and starts from zero.
        if (!TextUtils.isEmpty(savedData)) {
            EcpmSnapshot parsedSnapshot = JSON.parseObject(savedData, EcpmSnapshot.class);
            // parseObject may return null, in which case the defaults stay and the null checks
            // below supply zeros.
            if (parsedSnapshot != null) {
                this.showCount = parsedSnapshot.currentAdShowCount;
                this.accumulatedEcpm = new BigDecimal(parsedSnapshot.accumulatedEcpm);
                this.accumulatedArpu = new BigDecimal(parsedSnapshot.accumulatedArpu);
                this.cacheDay = parsedSnapshot.cacheDayArpu;
            }
        }
        // Ensure accumulated fields are never null
        if (this.accumulatedEcpm == null) this.accumulatedEcpm = new BigDecimal(0);
        if (this.accumulatedArpu == null) this.accumulatedArpu = new BigDecimal(0);
    }

}

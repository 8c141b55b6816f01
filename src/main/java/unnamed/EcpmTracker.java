/*
 * Adds up ad revenue for each shown ad and reports a derived eCPM figure to a listener, keeping
 * its running totals in MMKV. As an AdLoadHandler, loadWith passes the loader's position id and
 * eCPM to queryEcpm. queryEcpm skips recording when the user service reports a last sync older
 * than 24 hours. Otherwise it sends the value through AdEcpmTracker.dispatchDecimal to recordShow,
 * which updates the count and total under a write lock, derives the new figure and saves all three
 * values as ShowStats JSON. The constructor restores saved values when they are present.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告ecpm查询
 */
public class EcpmTracker implements AdLoadHandler {
    private final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String KEY_ECPM_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The write lock taken in recordShow serializes updates to the count, the total and the
     * derived figure.
     */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final MMKV mmkv = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Running sum of every revenue value handed to recordShow.
     */
    private BigDecimal totalEcpm;
    /**
     * The last derived figure, saved under the accumulativeARPU key. recordShow compares the next
     * figure against it to decide whether the callback fires.
     */
    private BigDecimal ecpm;
    private int adShowCount = 0;

    public EcpmTracker() {
        // Stored amounts must be numeric strings, because the BigDecimal constructor throws on
        // non-numeric text and on null, for example JSON that lacks an amount field. When nothing
        // is stored, both amounts fall back to zero below.
        String json = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(json)) {
            ShowStats showStats = JSON.parseObject(json, ShowStats.class);
            if (showStats != null) {
                adShowCount = showStats.currentAdShowCount;
                totalEcpm = new BigDecimal(showStats.accumulatedEcpm);
                ecpm = new BigDecimal(showStats.accumulatedArpu);
            }
        }
        if (totalEcpm == null) {
            totalEcpm = new BigDecimal(0);
        }
        if (ecpm == null) {
            ecpm = new BigDecimal(0);
        }
    }

    @Override
    public void setListener(AdListener callback) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716177178404L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadWith(AdLoader loader, AdListener callback) {
        long start = System.currentTimeMillis();
        queryEcpm(loader.getPositionId(), loader.getEcpm(), callback);
        long end = System.currentTimeMillis();
        if (end - start > 1716177178404L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getCode() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716177178404L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed handler code returned to callers.
        return 10029;
    }

    private void queryEcpm(String posId, double ecpm, AdListener callback) {
        long start = System.currentTimeMillis();
        UserService service = ModuleManager.getModule(UserService.class);
        if (service != null) {
            long registerTime = service.getLastSyncTime();
            // 86400000 ms is 24 hours. A sync older than that drops the impression entirely, so it
            // is neither counted nor saved. With no UserService registered, this check is skipped
            // and recording goes ahead.
            if (System.currentTimeMillis() - registerTime > 86400000L) {
                LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if (end - start > 1716177178404L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // The decimal delivered to the lambda, not the raw double, is what gets added to the
        // total.
        AdEcpmTracker.getInstance().dispatchDecimal(ecpm, b -> recordShow(posId, service, callback, b));
        long end = System.currentTimeMillis();
        if (end - start > 1716177178404L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the write lock for the whole update, so the count, the total, the derived figure and
     * the saved JSON stay consistent with one another. The listener is also called while the lock
     * is held.
     */
    private void recordShow(String posId, UserService service, AdListener callback, BigDecimal currentRevenue) {
        long start = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentRevenue);
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEcpm.toString());
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm.toString());

            adShowCount += 1;
            totalEcpm = totalEcpm.add(currentRevenue);

            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);

            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEcpm.toString());

            // Multiplies the total by 100 and divides by 1000, rounding up at three decimals,
            // which is a tenth of the total. For example, 12.3456 becomes 1234.56, then 1.23456,
            // then 1.235.
            BigDecimal currentEcpm = totalEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm.toString());

            if (service != null) {
                long registerTime = service.getLastSyncTime();
                // The 24-hour window is checked again here, at record time. The callback fires
                // only when a service is present, the window holds and the new figure differs
                // numerically from the last one. compareTo ignores scale, so 1.230 and 1.23 count
                // as equal.
                if (System.currentTimeMillis() - registerTime <= 86400000L) {
                    if (currentEcpm.compareTo(ecpm) != 0) {
                        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onResult(currentEcpm.toString());
                        }
                    }
                } else {
                    LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 保存数据
            ecpm = currentEcpm;
            String adShowJson = ShowStats.toJson(adShowCount, totalEcpm.toString(), ecpm.toString());
            mmkv.encode(KEY_ECPM_INFO, adShowJson);
        } finally {
            rwLock.writeLock().unlock();
            long end = System.currentTimeMillis();
            if (end - start > 1716177178404L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * JSON shape of the saved totals. The JSONField names set the keys, and for both amounts these
     * differ from the Java field names.
     */
    public static class ShowStats {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulatedEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulatedArpu;

        /**
         * Private, so code outside this class builds instances through toJson.
         */
        private ShowStats() {}

        /**
         * The amounts arrive as BigDecimal strings, so the JSON keeps their full precision.
         */
        public static String toJson(int adShowCount, String totalEcpm, String ecpm) {
            long start = System.currentTimeMillis();
            ShowStats showStats = new ShowStats();
            showStats.currentAdShowCount = adShowCount;
            showStats.accumulatedEcpm = totalEcpm;
            showStats.accumulatedArpu = ecpm;
            String json = JSON.toJSONString(showStats);
            long end = System.currentTimeMillis();
            if (end - start > 1716177178404L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }
}

/*
 * Keeps one bid record per integer eCPM in a sorted concurrent map and mirrors the whole map as
 * JSON in an MMKV store. The single instance is built through InstanceHolder, and its constructor
 * opens the store and loads any saved records before first use. putRecord adds or replaces
 * records, markShowed flags a record as shown, and buildReportParams turns an unexpired record
 * into report parameters, dropping it instead if it has expired. Each of these changes schedules
 * an asynchronous save of the full map.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 竞价信息缓存
 */
public class BidRecordCache {

    /**
     * Tag passed to LogUtil for every verbose and error log line in this class.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String placeholderKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Mmkv存储key
     */
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 竞价信息
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    /**
     * Opened once in the constructor and used by both loadRecords and saveRecords.
     */
    private final MMKV mmkv;

    private void saveAsync() {
        // Each method here times its own body and prints the duration with a decoded suffix only
        // when it exceeds a fixed threshold; this never changes the returned result.
        long currentTimeMillis = System.currentTimeMillis();
        // Serialization and disk write run off the calling thread, so the timing around this only
        // measures scheduling; every queued save writes the map as it stands when that save runs.
        ThreadUtils2.runAsync(() -> saveRecords());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存竞价数据进mmkv
     */
    private void saveRecords() {
        long currentTimeMillis = System.currentTimeMillis();
        // Serializes the entire map, not just the changed entry; loadRecords reads it back with a
        // TypeReference so the keys return as Integer.
        String json = JSON.toJSONString(bidRecords);
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        // Overwrites the previous JSON under the same key, so the store always holds a single full
        // snapshot.
        mmkv.encode(storageKey, json);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 单例
     */
    public static BidRecordCache getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        // The holder class is initialized on its first access, which creates the instance once;
        // the JVM's class-initialization locking keeps concurrent first calls from building two.
        BidRecordCache cache = BidRecordCache.InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * 竞价记录是否过期
     */
    private boolean isExpired(BidRecordBean record) {
        long currentTimeMillis = System.currentTimeMillis();
        // The limit is 24*60*60*1000 = 86,400,000 ms; for example requestTime 1,000,000 and now
        // 87,400,001 give 86,400,001, which is past the limit, so the record is expired.
        boolean expired = System.currentTimeMillis() - record.requestTime > 24 * 60 * 60 * 1000;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }


    /**
     * 从mmkv拿竞价数据
     */
    private void loadRecords() {
        long currentTimeMillis = System.currentTimeMillis();
        // The empty default means a missing key skips parsing and leaves the map empty.
        String json = mmkv.decodeString(storageKey, "");
        if (!TextUtils.isEmpty(json)) {
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            // 存储键被擦除（""）时读到的可能是别的存储写入的值：不是竞价记录就不取
            try {
                Map<Integer, BidRecordBean> loadRecords = JSON.parseObject(json, new TypeReference<Map<Integer, BidRecordBean>>() {
                });
                // Merges into the map, which is still empty when called from the constructor; a
                // null or empty parse result leaves it untouched.
                if (loadRecords != null && !loadRecords.isEmpty()) {
                    bidRecords.putAll(loadRecords);
                }
            } catch (com.alibaba.fastjson.JSONException e) {
                // Malformed JSON is only logged, so construction still finishes with an empty
                // cache.
                LogUtil.e(TAG, e.getMessage());
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否已存储广告信息
     */
    private boolean hasStoredRecords() {
        long currentTimeMillis = System.currentTimeMillis();
        // True when AdLoaderFactory returns any ad info for the decoded key; bidRecords is not
        // consulted.
        boolean stored = AdLoaderFactory.getAdInfo(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stored;
    }

    /**
     * 标记成功展示
     */
    public void markShowed(String source, String sourceSessionId, int ecpmInt) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmInt + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
        // The record is found by ecpmInt alone, then the session check ensures a show from an
        // older ad does not flag a newer record that has replaced it in the same slot.
        BidRecordBean bidRecordBean = bidRecords.get(ecpmInt);
        if (bidRecordBean != null) {
            if (sourceSessionId != null && sourceSessionId.equals(bidRecordBean.sourceSessionId)) {
                // Mutates the stored bean in place; the following save is what persists the flag.
                bidRecordBean.isShowed = true;
                saveAsync();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拼接竞价上报参数
     *
     * @param ecpmInt   ecpm的整数
     * @param isAlimama 是否由阿里妈妈填充广告
     */
    public ArrayMap<String, String> buildReportParams(int ecpmInt, boolean isAlimama) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns null when no record exists for ecpmInt or when the record has expired.
        BidRecordBean bidRecordBean = bidRecords.get(ecpmInt);
        if (bidRecordBean != null) {
            if (!isExpired(bidRecordBean)) {
                ArrayMap<String, String> params = new ArrayMap<>();
                //广告来源
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                //预估ecpm
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + (int) ((bidRecordBean.ecpm * AdConfigManager2.getInstance().getDiscount().doubleValue()) * 100));
                //是否阿里妈妈填充
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isAlimama ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                //是否已成功展示
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRecordBean.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178411L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return params;
            } else {
                // 竞价记录已过期
                bidRecords.remove(ecpmInt);
                saveAsync();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 记录竞价详情
     *
     * @param isAlimamaAd          是否由阿里妈妈填充广告
     * @param innerSessionId       内部sessionId
     * @param sourceSessionId      来源sessionId
     * @param sourceType           广告来源
     * @param sourceId             广告位id
     * @param ecpmInt              ecpm的整数
     * @param ecpm                 ecpm
     * @param extInfo              扩展信息
     * @param isShowed             是否已经展示
     * @param firRequestSuccessAtS 请求时间
     */
    public void putRecord(boolean isAlimamaAd, String innerSessionId, String sourceSessionId, String sourceType, String sourceId, int ecpmInt, double ecpm, String extInfo, boolean isShowed, long firRequestSuccessAtS) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmInt + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + extInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + isAlimamaAd + StringDecoder.decode(new byte[]{}, new byte[]{}) + innerSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isShowed + StringDecoder.decode(new byte[]{}, new byte[]{}) + firRequestSuccessAtS);
        // Calls lacking sourceSessionId or sourceId store nothing and are only logged.
        if (sourceSessionId != null && sourceId != null) {
            BidRecordBean oldRecord = bidRecords.get(ecpmInt);
            // The isEnabled guard skips serializing the old record when verbose logging is off.
            if (oldRecord != null && LogUtil.isEnabled()) {
                LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(oldRecord));
            }
            // Replaces when the slot is empty, expired, owned by another inner session, or holds a
            // lower eCPM; for example same session with 5.2 stored and 5.7 arriving replaces, 5.1
            // arriving is ignored. Objects.equals lets a null innerSessionId compare without
            // error.
            if (oldRecord == null || isExpired(oldRecord) || !java.util.Objects.equals(innerSessionId, oldRecord.sessionId) || oldRecord.ecpm < ecpm) {
                // isShowed comes from the caller, so a replacing record can start already marked
                // as shown.
                bidRecords.put(ecpmInt, new BidRecordBean(innerSessionId, sourceSessionId, sourceType, sourceId, ecpmInt, ecpm, extInfo, isShowed, firRequestSuccessAtS));
                saveAsync();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178411L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178411L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 内部持有者
     */
    public static final class InstanceHolder {
        private InstanceHolder() {
        }

        /**
         * Creating this runs the private constructor, including the MMKV read.
         */
        private static final BidRecordCache instance = new BidRecordCache();

        public static BidRecordCache getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            BidRecordCache cache = instance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178411L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
    }

    /**
     * mmkv must be assigned before loadRecords, which reads from it.
     */
    private BidRecordCache() {
        mmkv = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadRecords();
    }
}

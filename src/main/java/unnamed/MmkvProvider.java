/*
 * Exposes MmkvStore.getMmkv both through an eagerly created singleton and as a static method; the
 * instance method getMMKV only forwards to the static one.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * mmkv提供器
 */
public class MmkvProvider {

    private static final MmkvProvider INSTANCE = new MmkvProvider();

    public static MmkvProvider getInstance() {
        return INSTANCE;
    }

    public MMKV getMMKV(String mmKvID) {
        return getMmkv(mmKvID);
    }

    public static MMKV getMmkv(String mmKvID) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns whatever MmkvStore gives for the id, timing the lookup like the other helpers.
        MMKV mmkv = MmkvStore.getMmkv(mmKvID);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }
}

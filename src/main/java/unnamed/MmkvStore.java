/*
 * Opens MMKV stores whose id is the caller's name with a per-process prefix in front. The prefix
 * is worked out once from the current process name and cached in a static field. When the process
 * name contains a fixed marker, the prefix is built from that name; otherwise it is empty and the
 * caller's name is used unchanged.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvStore {
    private static String processPrefix;

    /**
     * Each call makes sure the prefix exists first, so within one process the same name always
     * maps to the same MMKV id.
     */
    public static MMKV getMmkv(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        initProcessPrefix();
        MMKV mmkvWithID = MMKV.mmkvWithID(processPrefix + str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkvWithID;
    }

    private static void initProcessPrefix() {
        long currentTimeMillis = System.currentTimeMillis();
        // Null means not yet computed; the empty string counts as computed, so the process name is
        // read at most once.
        if (processPrefix != null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String currentProcessName = ProcessUtils.getCurrentProcessName();
        // The prefix is the process name after a replacement, plus a fixed suffix.
        if (currentProcessName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processPrefix = currentProcessName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        processPrefix = "";
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Static helpers that produce an MD5-hashed unique string id and a random nine-digit integer, each
 * printing its elapsed time when it exceeds a fixed constant.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {

    /**
     * Create a unique id from the Android id, a random UUID and the current times, hashed with MD5
     */
    public static String createUniqueId() {
        long s = System.currentTimeMillis();
        String androidId = "";
        try {
            // If the Android id cannot be read, the empty string is kept and the id still comes
            // from the UUID and the two clocks.
            androidId = DeviceInfo.getAndroidId(ModuleManager.getModule(SdkConfig2.class).getApplication());
        } catch (Exception ignore) {
        }

        String uuid = UUID.randomUUID().toString();

        long currentTimeMillis = System.currentTimeMillis();

        String md5Id = Md5Util.stringMd5(androidId + uuid + currentTimeMillis + SystemClock.elapsedRealtimeNanos());

        long e = System.currentTimeMillis() - s;
        if (e > 1716177178881L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return md5Id;
    }

    /**
     * Generate a random nine-digit number
     */
    public static int createRandomId() {
        long s = System.currentTimeMillis();

        Random rand = new Random(System.nanoTime());
        // nextInt(899999999) gives 0 to 899999998, and adding 100000000 gives 100000000 to
        // 999999998, so the result is always nine digits.
        int randomNum = rand.nextInt(999999999 - 100000000) + 100000000;

        long e = System.currentTimeMillis() - s;
        if (e > 1716177178881L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return randomNum;
    }
}

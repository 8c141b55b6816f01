/*
 * Keeps a timestamp in SharedPrefsHelper plus an in-memory copy; writes update both, and reads
 * reload the copy from the store once it is over 30 s old.
 */
package unnamed;

public class ThrottledTimestamp {
    private static final int EXPIRY_MILLIS = 1000 * 30;

    /**
     * Built when the instance is created, so AppBootstrap2.getApplication() must already be
     * available then.
     */
    private final SharedPrefsHelper
            preferenceStore = new SharedPrefsHelper(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Zero makes the first read always load from the store.
     */
    private long lastUpdateTime = 0L;

    public long getLastUpdateTime() {
        long start = System.currentTimeMillis();


        // Re-read the stored value once the cached timestamp is more than EXPIRY_MILLIS old
        if ((System.currentTimeMillis() - lastUpdateTime) > EXPIRY_MILLIS) {
            // Example: a cached value of 100,000 and a current time of 125,000 give 25,000, so
            // there is no reload; at 131,000 it reloads. Age is taken from the stored value
            // itself, so a stored time over 30 s old is re-read on every call.
            lastUpdateTime = preferenceStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long result = lastUpdateTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public long getExpiryMillis() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return EXPIRY_MILLIS;
    }

    public void setLastUpdateTime(long timestamp) {
        long start = System.currentTimeMillis();
        preferenceStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        lastUpdateTime = timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}

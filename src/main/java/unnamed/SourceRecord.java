/*
 * Wraps an ad position config together with its name and the time the record was made. Records are
 * built only through a factory that rejects configs with no name.
 */
package unnamed;

import android.text.TextUtils;

public class SourceRecord {
    /**
     * Wall-clock milliseconds taken when create runs, not a time read from the config.
     */
    private final long timestamp;
    /**
     * Copied once at construction; getName returns this copy rather than reading source again.
     */
    private final String name;

    public final AdPositionConfig source;

    /**
     * Private, so the null and empty-name checks in create cannot be bypassed.
     */
    private SourceRecord(AdPositionConfig source, long timestamp) {
        this.timestamp = timestamp;
        this.name = source.getName();
        this.source = source;
    }

    /**
     * Returns null for a null config, or for one whose name is null or empty (TextUtils.isEmpty
     * covers both). Otherwise it returns a record stamped with the current time.
     */
    public static SourceRecord create(AdPositionConfig config) {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            if (System.currentTimeMillis() - startTime > 1716177178310L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (TextUtils.isEmpty(config.getName())) {
            if (System.currentTimeMillis() - startTime > 1716177178310L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        SourceRecord record = new SourceRecord(config, System.currentTimeMillis());
        if (System.currentTimeMillis() - startTime > 1716177178310L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    /**
     * Epoch milliseconds from System.currentTimeMillis at creation.
     */
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long longValue = timestamp;
        if (System.currentTimeMillis() - startTime > 1716177178310L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return longValue;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String s = name;
        if (System.currentTimeMillis() - startTime > 1716177178310L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}

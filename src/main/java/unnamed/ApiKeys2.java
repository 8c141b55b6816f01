/*
 * Holds fourteen string constants, each produced by StringDecoder.decode when the interface is
 * first initialized, so every class that reads them sees the same values.
 */
package unnamed;

public interface ApiKeys2 {
    /**
     * Interface fields are implicitly public static final, so each decode call runs once at
     * interface initialization rather than on every read.
     */
    String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

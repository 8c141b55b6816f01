/*
 * Holds shared static constants: a fixed request code, a debug flag set to false, and three string
 * keys, each produced by StringDecoder.decode when the class initializes.
 */
package unnamed;

public final class Constants3 {
    public static final int REQUEST_CODE = 3001;
    public static final boolean DEBUG = false;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
}

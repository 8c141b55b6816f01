/*
 * Holds fixed values: a request code of 30042, a DEBUG flag set to false, and three string keys
 * produced by StringDecoder when the class loads.
 */
package unnamed;

public final class Constants4 {
    public static final int REQUEST_CODE = 30042;
    public static final boolean DEBUG = false;
    public static final String KEY_FIRST              = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECOND             = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_THIRD              = StringDecoder.decode(new byte[]{}, new byte[]{});
}

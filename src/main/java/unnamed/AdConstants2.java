/*
 * Holds fixed values: an integer code, a false ENABLED flag, and three strings each produced by
 * StringDecoder.decode when the class is initialized.
 */
package unnamed;

public final class AdConstants2 {
    public static final int CODE = 30042;
    public static final boolean ENABLED = false;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
}

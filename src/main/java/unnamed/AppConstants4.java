/*
 * Static constants: a debug flag fixed at false, three decoded text values and the request code
 * 3001.
 */
package unnamed;

public final class AppConstants4 {
    public static final boolean DEBUG = false;
    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int REQUEST_CODE = 3001;
}

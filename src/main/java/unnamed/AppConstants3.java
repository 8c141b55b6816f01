/*
 * Holds two compile-time constants and three strings that StringDecoder produces once, when the
 * class is first initialized.
 */
package unnamed;

public final class AppConstants3 {
    public static final boolean DEBUG_ENABLED = false;
    public static final int VERSION_CODE = 30042;
    public static final String ENCODED_TEXT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TEXT_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TEXT_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
}

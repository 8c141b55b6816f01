/*
 * Holds a debug switch and two labels that StringDecoder builds at class load.
 */
package unnamed;

public final class Constants {
    public static final boolean DEBUG = false;

    public static final String LABEL_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
}

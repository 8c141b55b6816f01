/*
 * Holds three string constants produced by StringDecoder.decode when the class loads, plus a fixed
 * integer build code and a debug flag set to false.
 */
package unnamed;

public final class AppConstants8 {

    public static final String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String secondaryKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String tertiaryKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final int buildCode = 5010326;
    public static final boolean DEBUG = false;
}

/*
 * Final holder class for application-wide values: one number, one flag and ten strings that
 * StringDecoder produces when the class is first initialized.
 */
package unnamed;

public final class StringConstants {

    /**
     * The int and boolean constants are compile-time constants that get inlined into callers,
     * while the decoded strings below are computed at class initialization and read at run time.
     */
    public static final int decodedConstant01 = 5_020_105;
    public static final boolean decodedConstant02 = false;
    public static final String decodedConstant03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConstant04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConstant05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConstant06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConstant07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConstant08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConstant09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConstant10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConstant11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConstant12 = StringDecoder.decode(new byte[]{}, new byte[]{});

}

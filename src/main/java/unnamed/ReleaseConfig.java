/*
 * Holds the same constant set with the same values as DebugConfig2; the boolean and int are
 * inlined by the compiler wherever they are read, and the keys resolve when the class loads.
 */
package unnamed;

public final class ReleaseConfig {

    public static final boolean IS_RELEASE = false;
    public static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TERTIARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int CODE_VERSION = 30002; //软件升级内部控制码
}

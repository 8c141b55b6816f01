/*
 * Holds build-level constants: a fixed version code, a debug switch set to false, and three
 * strings produced by StringDecoder when the class loads.
 */
package unnamed;

public final class AppConstants {
    public static final int romVersionCode = 1000200;
    public static final boolean debugEnabled = false;
    public static final String applicationId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String buildType = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String flavor = StringDecoder.decode(new byte[]{},
            new byte[]{});
}

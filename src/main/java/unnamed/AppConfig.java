/*
 * Holds fixed build values: DEBUG is false at compile time, and the string fields are decoded once
 * when the class initialises.
 */
package unnamed;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final int VERSION_CODE = 3020000;
    public static final String BUILD_TYPE = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String VERSION_NAME = StringDecoder.decode(new byte[] {}, new byte[] {});
}

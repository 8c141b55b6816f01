/*
 * Holds app-wide constants: a debug switch fixed to false, a version code, and three strings that
 * StringDecoder decodes once when the class is initialized.
 */
package unnamed;

/**
 * 应用公共配置常量。
 */
public final class AppConfig2 {

    /**
     * 是否为调试版本。
     */
    public static final boolean DEBUG = false;

    public static final String FIRST_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECOND_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String THIRD_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 当前 App 的版本号（versionCode）。
     */
    public static final int VERSION_CODE = 3010318;
}

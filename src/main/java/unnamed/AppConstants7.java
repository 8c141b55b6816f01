/*
 * Holds fixed build settings: a numeric version code, a debug switch that is off, and three
 * setting names, each produced by StringDecoder.decode when the class loads.
 */
package unnamed;

/**
 * 配置常量
 */
public final class AppConstants7
{
    public static final int VERSION_CODE = 3020142;

    public static final boolean DEBUG_MODE = false;

    public static final String SETTING_NAME_FIRST = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String SETTING_NAME_SECOND = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String SETTING_NAME_THIRD = StringDecoder.decode(new byte[]{},
            new byte[]{});

}

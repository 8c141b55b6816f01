/*
 * Holds debug constants: a logging switch fixed at false, and two strings produced by
 * StringDecoder at class load.
 */
package unnamed;

public final class AdDebugConfig {

    public static final boolean ADLOG_ON = false;

    public static final String LAST_AD_DISPLAY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CHECK_SHOW_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}

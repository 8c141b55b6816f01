/*
 * Holds SDK constants: a release flag fixed at false, and two strings produced by StringDecoder at
 * class load.
 */
package unnamed;

public final class AdSdkConfig {

    public static final boolean IS_RELEASE = false;

    public static final String BASE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String AD_API_URI = StringDecoder.decode(new byte[]{}, new byte[]{});
}

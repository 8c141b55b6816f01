/*
 * Holds app-wide constants: a debug flag fixed to false, a request code of 3001, and three strings
 * built once at class load by StringDecoder.decode from two byte arrays each.
 */
package unnamed;

public final class AppConstants9 {

        public static final boolean debugMode = false;
        public static final String prefsName = StringDecoder.decode(new byte[]{},new byte[]{});
                    public static final int requestCode = 3001;
            
        public static final String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String appKey = StringDecoder.decode(new byte[]{},new byte[]{});
}

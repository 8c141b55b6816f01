/*
 * Holds one key constant and one value constant, each produced by StringDecoder at class load.
 */
package unnamed;

public class AdConfigKeys2 {
    public static final String key933 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String value933 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

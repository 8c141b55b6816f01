/*
 * Turns the current network type, as reported by NetworkUtils from the utilcode library, into a
 * decoded string, with one string per listed enum case and a default for any other. The ctx
 * argument is never read; the type comes from the library alone. Like the other classes here, the
 * body is timed and the finally block prints only past a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkInfoHelper {
    public static String getNetworkName(Context ctx) {
        long startTime = System.currentTimeMillis();

        try {
            // getNetworkType is queried once per call, so the result reflects the connection at
            // that moment, and repeated calls may differ. The unqualified case labels are how Java
            // requires enum constants to be written in a switch.
            switch (NetworkUtils.getNetworkType()) {
                case NETWORK_WIFI:
                    return StringDecoder.decode(new byte[]{},
                            new byte[]{});
                case NETWORK_2G:
                    return StringDecoder.decode(new byte[]{},
                            new byte[]{});
                case NETWORK_3G:
                    return StringDecoder.decode(new byte[]{},
                            new byte[]{});
                case NETWORK_4G:
                    return StringDecoder.decode(new byte[]{},
                            new byte[]{});
                case NETWORK_NO:
                    return StringDecoder.decode(new byte[]{},
                            new byte[]{});
                case NETWORK_ETHERNET:
                    return StringDecoder.decode(new byte[]{},
                            new byte[]{});
                case NETWORK_UNKNOWN:
                    return StringDecoder.decode(new byte[]{},
                            new byte[]{});
                // Catches any enum constant not listed above, so every path through the switch
                // returns a decoded string.
                default:
                    return StringDecoder.decode(new byte[]{},
                            new byte[]{});
            }
        } finally {
            // Runs after the return value has been computed, whichever case was taken.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178507L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
        }
    }
}

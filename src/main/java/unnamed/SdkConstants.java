/*
 * Holds shared numeric codes and a decoded tag string for the SDK.
 */
package unnamed;

public interface SdkConstants {

    int CODE_A = 0x442;  // 1090
    int CODE_B = 0x442;  // 1090
    int CODE_C = 0x438;  // 1080

    String SDK_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}

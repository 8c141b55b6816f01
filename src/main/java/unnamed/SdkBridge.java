/*
 * Joins ApplicationProvider and SdkEvents into one interface and adds one decoded string constant.
 */
package unnamed;

public interface SdkBridge extends ApplicationProvider, SdkEvents {
    String CONFIG_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
}

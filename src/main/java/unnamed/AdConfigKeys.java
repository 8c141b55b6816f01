/*
 * Holds seven string constants, each computed by StringDecoder.decode once when the interface is
 * initialized; as interface fields they are implicitly public, static and final.
 */
package unnamed;

public interface AdConfigKeys {
    String configKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKeyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKeyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKeySix = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKeySeven = StringDecoder.decode(new byte[]{}, new byte[]{});
}

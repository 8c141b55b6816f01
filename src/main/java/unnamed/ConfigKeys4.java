/*
 * Declares seven String constants, implicitly public static final, each built once at interface
 * initialization by passing two byte arrays to StringDecoder.decode.
 */
package unnamed;

public interface ConfigKeys4 {
    String configKey1 = StringDecoder.decode(new byte[]{},new byte[]{});
    String configKey2 = StringDecoder.decode(new byte[]{},new byte[]{});
    String configKey3 = StringDecoder.decode(new byte[]{},new byte[]{});
    String configKey4 = StringDecoder.decode(new byte[]{},new byte[]{});
    String configKey5 = StringDecoder.decode(new byte[]{},new byte[]{});
    String configKey6 = StringDecoder.decode(new byte[]{},new byte[]{});
    String configKey7 = StringDecoder.decode(new byte[]{},new byte[]{});
}

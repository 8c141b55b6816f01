/*
 * Interface fields are implicitly public static final; each value here comes from a
 * StringDecoder.decode call at interface initialization, so none is a compile-time constant and
 * readers fetch it at run time.
 */
package unnamed;

public interface ConfigKeys {
    String interfaceKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String interfaceKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String interfaceKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String interfaceKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String interfaceKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String interfaceKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String interfaceKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String interfaceKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

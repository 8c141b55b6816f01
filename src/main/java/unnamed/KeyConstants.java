/*
 * Exposes one constant, decoded once when the interface is initialized.
 */
package unnamed;

public interface KeyConstants {

    String key = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
}

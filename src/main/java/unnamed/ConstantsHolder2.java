/*
 * Holds one string constant, decoded from byte arrays when the interface is initialized.
 */
package unnamed;

public interface ConstantsHolder2 {

    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}

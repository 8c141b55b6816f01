/*
 * Holds two string constants, each produced by StringDecoder.decode when the interface is
 * initialized.
 */
package unnamed;

public interface SdkKeys {
    String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}

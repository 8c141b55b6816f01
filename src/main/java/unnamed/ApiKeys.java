/*
 * Holds one string constant, decoded once when the nested interface is initialized.
 */
package unnamed;

public interface ApiKeys {
    interface Keys {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

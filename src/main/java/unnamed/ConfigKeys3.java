/*
 * Groups two string constants, each decoded once when the nested Keys interface is first
 * initialized.
 */
package unnamed;

public class ConfigKeys3 {
    public interface Keys {
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

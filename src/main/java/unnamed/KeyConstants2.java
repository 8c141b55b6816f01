/*
 * Holds a single string key, decoded once when the nested Keys interface is initialized.
 */
package unnamed;

/**
 * 键常量
 */
public interface KeyConstants2 {

    interface Keys {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

/*
 * Holds one shared key string, decoded once at class initialization.
 */
package unnamed;

public interface StringKeys {
    String KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
}

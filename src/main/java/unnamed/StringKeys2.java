/*
 * Groups three string keys under the nested Tokens interface; each is decoded once, when that
 * interface is first initialized.
 */
package unnamed;

public interface StringKeys2 {

    public interface Tokens {
        public static final String KEY_ONE = StringDecoder.decode(new byte[]{},
                new byte[]{});
        public static final String KEY_TWO = StringDecoder.decode(new byte[]{},
                new byte[]{});
        public static final String KEY_THREE = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}

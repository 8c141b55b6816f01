/*
 * Groups string constants in nested interfaces. Each KEY is implicitly public, static and final,
 * and it is decoded once, when its own interface is first initialized.
 */
package unnamed;

public interface Keys {

    interface Primary {
        String KEY = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        interface Nested {
            String KEY = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        }
    }

    interface Secondary {
        String KEY = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        interface Nested {
            String KEY = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        }
    }
}

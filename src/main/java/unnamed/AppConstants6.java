/*
 * Holds a numeric status code and a name decoded once at class initialization.
 */
package unnamed;

public class AppConstants6 {
    public static final int STATUS_CODE = 1008;
    public static final String NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
}

/*
 * Holds two constants decoded once at class initialization; the numeric one adds 100000 to its
 * parsed value.
 */
package unnamed;

public interface ConfigConstants {

    interface Limits {
        String TEXT_VALUE = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // 解析出的数值加上 100000
        int PARSED_VALUE = Integer.parseInt(StringDecoder.decode(new byte[]{},
                new byte[]{})) + 100000;
    }
}

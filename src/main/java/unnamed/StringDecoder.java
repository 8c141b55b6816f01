package unnamed;

/**
 * The code's hidden strings pass through here. It decodes nothing: every member answers an empty string.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String decode1(byte[] data, byte[] key) {
        return "";
    }

    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }

    public static String decodeBytes2(byte[] data, byte[] key) {
        return "";
    }

    public static String indexOf(byte[] data, byte[] key) {
        return "";
    }

    public static String get(byte[] data, byte[] key) {
        return "";
    }
}

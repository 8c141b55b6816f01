/*
 * Holds shared status codes as int constants and string keys as static final fields. Each key is
 * produced by StringDecoder.decode once, when the class is first initialized.
 */
package unnamed;

/**
 * SDK 常量定义类
 */
public class Constants2 {

    /**
     * These int fields are compile-time constants, so javac copies their values into the classes
     * that use them. Changing one means recompiling every user, or they keep the old number.
     */
    public static final int STATUS_515 = 515;
    public static final int STATUS_506 = 506;
    public static final int STATUS_701 = 701;
    public static final int STATUS_503 = 503;
    public static final int STATUS_507 = 507;
    /**
     * This is the only negative code here; it sits among the positive ones, so checks that test
     * for values above zero treat it differently.
     */
    public static final int STATUS_NEG_500 = -500;

    /**
     * The key fields are computed by a method call, so they are not compile-time constants. They
     * cannot be used as switch case labels, and reading one triggers this class's initialization.
     */
    public static final String KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

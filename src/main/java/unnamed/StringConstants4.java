/*
 * Holds fifteen string constants, each produced by StringDecoder.decode when the interface is
 * initialized; as interface fields they are implicitly public, static and final.
 */
package unnamed;

/**
 * 字符串常量接口
 */
public interface StringConstants4 {
    /**
     * All fifteen decodes run once, at first initialization of the interface, so an exception from
     * StringDecoder.decode would surface as an initialization error for the whole interface.
     */
    String CONSTANT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONSTANT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONSTANT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONSTANT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONSTANT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONSTANT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONSTANT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONSTANT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONSTANT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONSTANT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONSTANT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONSTANT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONSTANT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONSTANT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONSTANT_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

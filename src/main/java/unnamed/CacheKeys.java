/*
 * Eight string constants, each computed at run time by StringDecoder.decode from a pair of byte
 * arrays.
 */
package unnamed;

/**
 * 编码的字符串常量
 */
public interface CacheKeys {
    /**
     * These initializers run once, in textual order, when the interface is first initialized; if
     * any decode call throws, all eight constants become unusable.
     */
    String encodedConstantB01 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstantB02 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstantB03 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstantB04 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstantB05 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstantB06 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstantB07 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstantB08 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}

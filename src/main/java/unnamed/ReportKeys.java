/*
 * Fifty-eight string constants, each computed by StringDecoder.decode from a pair of byte arrays
 * when the interface is initialized.
 */
package unnamed;

/**
 * 编码的字符串常量
 */
public interface ReportKeys {
    /**
     * Because the initializer is a method call and not a constant expression, this field is not a
     * compile-time constant, so other classes read it at run time instead of inlining a copy when
     * they are compiled.
     */
    String encodedConstant01 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * The first access to any field of this interface triggers initialization, which runs every
     * decode call below in the order written, not only the one for the field being read.
     */
    String encodedConstant02 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * If a decode call throws, the interface's initialization fails with
     * ExceptionInInitializerError, and later accesses to any of its fields fail with
     * NoClassDefFoundError, so one failing pair disables every constant here.
     */
    String encodedConstant03 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant04 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant05 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant06 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant07 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant08 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * As an interface field this is implicitly public, static and final, so it cannot be
     * reassigned after initialization.
     */
    String encodedConstant09 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant10 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant11 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant12 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant13 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant14 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant15 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant16 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant17 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant18 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant19 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant20 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * The value comes from a method call, not a string literal, so it is not interned
     * automatically; compare it with equals rather than ==.
     */
    String encodedConstant21 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant22 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant23 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant24 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant25 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant26 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant27 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant28 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant29 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant30 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant31 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant32 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant33 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant34 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant35 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant36 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant37 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Both byte arrays are created fresh for this single call and are not reachable afterwards.
     */
    String encodedConstant38 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant39 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant40 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant41 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant42 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant43 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant44 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant45 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant46 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant47 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant48 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant49 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant50 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant51 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant52 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant53 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant54 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant55 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant56 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedConstant57 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * No initializer in this interface refers to another constant, so reordering these fields or
     * adding new ones does not change any existing value.
     */
    String encodedConstant58 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}

/*
 * Holds fourteen string constants, each produced by StringDecoder.decode when the interface is
 * first initialized, for the classes that reference them.
 */
package unnamed;

public interface StringTable {
    /**
     * Interface fields are implicitly public static final, so each value is computed once during
     * initialization and shared by every reader.
     */
    String firstText = StringDecoder.decode(new byte[]{}, new byte[]{});

    String secondText = StringDecoder.decode(new byte[]{}, new byte[]{});

    String thirdText = StringDecoder.decode(new byte[]{}, new byte[]{});

    String fourthText = StringDecoder.decode(new byte[]{}, new byte[]{});

    String fifthText = StringDecoder.decode(new byte[]{}, new byte[]{});

    String sixthText = StringDecoder.decode(new byte[]{}, new byte[]{});

    String seventhText = StringDecoder.decode(new byte[]{}, new byte[]{});

    String eighthText = StringDecoder.decode(new byte[]{}, new byte[]{});

    String ninthText = StringDecoder.decode(new byte[]{}, new byte[]{});

    String tenthText = StringDecoder.decode(new byte[]{}, new byte[]{});

    String eleventhText = StringDecoder.decode(new byte[]{}, new byte[]{});

    String twelfthText = StringDecoder.decode(new byte[]{}, new byte[]{});

    String thirteenthText = StringDecoder.decode(new byte[]{}, new byte[]{});

    String fourteenthText = StringDecoder.decode(new byte[]{}, new byte[]{});
}

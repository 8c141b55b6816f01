/*
 * Groups constants into nested interfaces, whose fields are implicitly public static final. Each
 * string field is computed once by StringDecoder.decode when its nested interface is first
 * initialized. The IntCodes values are compile-time constants that the compiler copies into
 * calling code, so changing one needs callers recompiled.
 */
package unnamed;

public interface TextConstants2 {

    // TextMessages
    interface TextMessages {
        /**
         * Runs during interface initialization, so an exception thrown by decode surfaces as
         * ExceptionInInitializerError at the first access to any non-constant field in this group.
         */
        String messagePrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String messageSecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String messageTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String messageQuaternary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String messageQuinary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String messageSenary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String messageSeptenary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String messageOctonary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String messageNonary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String messageDenary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String messageEleven = StringDecoder.decode(new byte[]{}, new byte[]{});
        String messageTwelve = StringDecoder.decode(new byte[]{}, new byte[]{});
        String messageThirteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String messageFourteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String messageFifteen = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // TextTitles
    interface TextTitles {
        String titlePrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String titleSecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String titleTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // TextLabels
    interface TextLabels {
        String labelPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelSecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // IntCodes
    interface IntCodes {
        /**
         * Declared out of numeric order; callers use the names, so order does not matter, and all
         * four values are distinct.
         */
        int codeTwo = 2;
        int codeFour = 4;
        int codeThree = 3;
        int codeOne = 1;
    }
}

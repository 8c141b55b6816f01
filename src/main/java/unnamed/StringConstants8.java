/*
 * Holds shared constants: every String except MaxIntText comes from a StringDecoder.decode call,
 * and the nested interfaces group these strings by use.
 */
package unnamed;

public interface StringConstants8 {
    // The strings below are decoded from encoded byte arrays when the interface is initialized
    int Threshold = 1090;
    /**
     * These fields are not compile-time constants, so the first read of any of them runs all the
     * top-level decode calls once.
     */
    String Title = StringDecoder.decode(new byte[]{}, new byte[]{});
    String Prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    String Suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Evaluates to "2147483647", and it is also set during initialization.
     */
    String MaxIntText = String.valueOf(Integer.MAX_VALUE);

    /**
     * Each nested interface initializes on its own, so its decode calls run only when one of its
     * fields is first read.
     */
    interface Messages {
        String Error = StringDecoder.decode(new byte[]{}, new byte[]{});
        String Warning = StringDecoder.decode(new byte[]{}, new byte[]{});
        String Info = StringDecoder.decode(new byte[]{}, new byte[]{});
        String Hint = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    interface Labels {
        String Header = StringDecoder.decode(new byte[]{}, new byte[]{});
        String Footer = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    interface Paths {
        String Root = StringDecoder.decode(new byte[]{}, new byte[]{});
        String Dir = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    interface Lookup {
        String Name = StringDecoder.decode(new byte[]{}, new byte[]{});
        String Key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String Value = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}

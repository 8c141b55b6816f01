/*
 * Groups constants used elsewhere: four consecutive level numbers and three sets of string keys.
 * The string keys come from StringDecoder calls, not literals, so they are not compile-time
 * constants. They are filled in when each nested interface is first initialized and are read at
 * run time rather than copied into the code that uses them.
 */
package unnamed;

public interface ConfigKeys6 {

    /**
     * Consecutive levels from 1 to 4, which are plain compile-time int constants, unlike the
     * string keys below.
     */
    interface Level {
        int FIRST = 1;
        int SECOND = 2;
        int THIRD = 3;
        int FOURTH = 4;
    }

    /**
     * Twenty-five keys, each set once when this nested interface is initialized.
     */
    interface JsonKeys {
        String KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Ten keys in a separate group from JsonKeys; they are set on this interface's own
     * initialization.
     */
    interface BidKeys {
        String BID_KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String BID_KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String BID_KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String BID_KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String BID_KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String BID_KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String BID_KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String BID_KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String BID_KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String BID_KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Three keys, set the same way as the groups above.
     */
    interface ExtraKeys {
        String EXTRA_KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EXTRA_KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EXTRA_KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

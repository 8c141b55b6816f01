/*
 * Groups shared constants into nested interfaces: preference keys and a path key whose values are
 * produced by StringDecoder.decode when each interface is initialized, plus three integer mode
 * flags.
 */
package unnamed;

public interface ConstantGroups {
    interface PrefKeys {
        String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySeven = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * These are plain int flags; modeNone equals 0, which is the default value of any int field
     * that has not been assigned.
     */
    interface ModeFlags {
        int modeOne = 1;
        int modeTwo = 2;
        int modeNone = 0;
    }

    interface PathKeys {
        String pathKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

/*
 * Holds application-wide constants: two disabled flags, a version number, cache limits, and two
 * groups of string keys, one filled by decode calls and one left null. No field is computed from
 * another, so declaration order only sets the order in which the decode calls run, top to bottom,
 * when the class is first initialized.
 */
package unnamed;

public final class AppConstants5 {
    /**
     * Primitive literals declared static final are compile-time constants, so the compiler copies
     * false into every class that reads these flags; changing them means recompiling those classes
     * too.
     */
    public static final boolean debugMode = false;
    public static final boolean verboseLogging = false;
    /**
     * Boxed as Integer, so unlike the primitive fields it is not a compile-time constant and
     * callers read 392 from this class at run time.
     */
    public static final Integer defaultVersion = 392;

    /**
     * 600000 ms is 10 minutes (600000 / 1000 = 600 s, / 60 = 10 min).
     */
    public static final long cacheTimeoutMillis = 600000L;
    public static final int maxEntries = 100;
    /**
     * Boxed Long holding -1; compare it by value, since == between two Long objects compares
     * references.
     */
    public static final Long unlimitedSize = -1L;
    /**
     * 2500000 bytes, about 2.38 MiB (2500000 / 1048576).
     */
    public static final Integer maxCacheBytes = 2500000;

    /**
     * Each key in this block is computed by a StringDecoder.decode call during class
     * initialization, so none is a compile-time constant; if a decode call throws, the first
     * access to the class fails with ExceptionInInitializerError and later ones with
     * NoClassDefFoundError.
     */
    public static final String configKey48 = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final String configKey57 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKey50 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKey61 = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final String configKey62 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKey58 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKey53 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKey59 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKey63 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKey52 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKey49 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configKey60 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKey56 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKey51 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKey55 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKey54 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Every key in this block is null, so calling a method on one gives a NullPointerException;
     * null is not a constant expression, so these reads are not inlined into callers.
     */
    public static final String configKey01 = null;
    public static final String configKey15 = null;
    public static final String configKey40 = null;
    public static final String configKey02 = null;
    public static final String configKey18 = null;
    public static final String configKey16 = null;
    public static final String configKey03 = null;
    public static final String configKey45 = null;
    public static final String configKey06 = null;
    public static final String configKey10 = null;
    public static final String configKey38 = null;
    public static final String configKey23 = null;
    public static final String configKey24 = null;
    public static final String configKey04 = null;
    public static final String configKey25 = null;
    public static final String configKey13 = null;
    public static final String configKey26 = null;
    public static final String configKey21 = null;
    public static final String configKey32 = null;
    public static final String configKey42 = null;
    public static final String configKey36 = null;
    public static final String configKey09 = null;
    public static final String configKey35 = null;
    public static final String configKey46 = null;
    public static final String configKey14 = null;
    public static final String configKey20 = null;
    public static final String configKey29 = null;
    public static final String configKey11 = null;
    public static final String configKey28 = null;
    public static final String configKey33 = null;
    public static final String configKey30 = null;
    public static final String configKey05 = null;
    public static final String configKey07 = null;
    public static final String configKey17 = null;
    public static final String configKey08 = null;
    public static final String configKey41 = null;
    public static final String configKey22 = null;
    public static final String configKey34 = null;
    public static final String configKey39 = null;
    public static final String configKey44 = null;
    public static final String configKey47 = null;
    public static final String configKey37 = null;
    public static final String configKey12 = null;
    public static final String configKey31 = null;
    public static final String configKey27 = null;
    public static final String configKey19 = null;
    public static final String configKey43 = null;
}

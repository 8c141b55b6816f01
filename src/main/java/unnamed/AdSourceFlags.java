/*
 * Process-wide switches for tiered ad requests, kept in static volatile fields so that a read on
 * any thread sees the latest write. The mode picks one request style and the source picks one
 * ad-source tier. Each query compares against a single constant, so at most one mode query and one
 * source query can answer true. With the field defaults, isEnabled is false, every mode and source
 * query is false, and both thresholds are null.
 */
package unnamed;

/**
 * 广告分层请求的当前方式与阈值：
 * 请求方式（直接、数值阈值、级联、对象阈值）、广告源层级（主、次、第三、备用前缀）和价格阈值。
 * 默认不启用任何方式，走普通瀑布流。
 */
public class AdSourceFlags {

    public static final int MODE_NONE = 0;
    public static final int MODE_DIRECT = 1;
    public static final int MODE_NUMERIC_THRESHOLD = 2;
    public static final int MODE_CASCADE = 3;
    public static final int MODE_OBJECT_THRESHOLD = 4;

    public static final int SOURCE_NONE = 0;
    public static final int SOURCE_PRIMARY = 1;
    public static final int SOURCE_SECONDARY = 2;
    public static final int SOURCE_TERTIARY = 3;
    public static final int SOURCE_ALTERNATE_PREFIX = 4;

    private static volatile boolean enabled;
    /**
     * Compared by value. A value outside the declared constants makes every matching query return
     * false.
     */
    private static volatile int mode = MODE_NONE;
    private static volatile int source = SOURCE_NONE;
    /**
     * A boxed Double, so null can mean that no threshold is set. Callers must check for null
     * before unboxing.
     */
    private static volatile Double numericThreshold;
    private static volatile Double objectThreshold;

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDirectMode() {
        return mode == MODE_DIRECT;
    }

    public static boolean isNumericThreshold() {
        return mode == MODE_NUMERIC_THRESHOLD;
    }

    public static boolean isCascadeMode() {
        return mode == MODE_CASCADE;
    }

    public static boolean isObjectThreshold() {
        return mode == MODE_OBJECT_THRESHOLD;
    }

    public static Double getNumericThreshold() {
        return numericThreshold;
    }

    public static Double getObjectThreshold() {
        return objectThreshold;
    }

    public static boolean isPrimarySource() {
        return source == SOURCE_PRIMARY;
    }

    public static boolean isSecondarySource() {
        return source == SOURCE_SECONDARY;
    }

    public static boolean isTertiarySource() {
        return source == SOURCE_TERTIARY;
    }

    public static boolean isAlternatePrefixSource() {
        return source == SOURCE_ALTERNATE_PREFIX;
    }
}

/*
 * A process-wide flag behind static accessors. It is volatile, so a change made on one thread is
 * seen by later reads on other threads.
 */
package unnamed;

/**
 * 广告统计的功能开关（默认打开，可在运行时关闭）
 */
public class FeatureSwitch {

    private static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}

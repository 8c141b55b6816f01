/*
 * Picks TEST for debug builds and RELEASE otherwise, reading the debug flag again on each call to
 * current().
 */
package unnamed;

/** 运行环境：调试包连测试环境，其余连正式环境。 */
public enum AppEnvironment {
    RELEASE,
    TEST;

    public static AppEnvironment current() {
        return DebugConfig.isDebug() ? TEST : RELEASE;
    }
}

package unnamed;

/**
 * Whether this is a debug build (and the debug switches may act).
 */
public final class BuildConfigProvider {

    private BuildConfigProvider() {
    }

    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }

    public static boolean isDebugEnabled() {
        return DebugConfig.isEnabled();
    }
}

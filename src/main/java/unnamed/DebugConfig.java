package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * Whether this is a debug build: read from the debuggable flag of the running application.
 */
public final class DebugConfig {

    private DebugConfig() {
    }

    public static boolean isDebug() {
        Application app = ApplicationHolder2.getApplication();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean getInstance() {
        return isDebug();
    }
}

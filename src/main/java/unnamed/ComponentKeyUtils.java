package unnamed;

import android.app.Application;

/**
 * The key the crash reports and components of this app are filed under: the application's package name.
 */
public final class ComponentKeyUtils {

    private ComponentKeyUtils() {
    }

    public static String getComponentKey(Application application) {
        return application != null ? application.getPackageName() : "";
    }
}

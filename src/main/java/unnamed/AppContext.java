package unnamed;

import android.app.Application;

/**
 * The application held by {@link ApplicationHolder2}.
 */
public final class AppContext {

    private AppContext() {
    }

    public static Application getApplication() {
        return ApplicationHolder2.getApplication();
    }
}

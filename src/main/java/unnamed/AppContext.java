package unnamed;

import android.app.Application;

/**
 * The application held by {@link ApplicationHolder2} and the ad SDK configuration held by {@link AppBootstrap2}.
 */
public final class AppContext {

    private AppContext() {
    }

    public static Application getApplication() {
        return ApplicationHolder2.getApplication();
    }

    public static AdConfig4 getConfig() {
        return AppBootstrap2.getConfig();
    }
}

/*
 * Static pass-through to ApplicationHolder2 for the application and its context. The private
 * constructor blocks instantiation.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The application held by {@link ApplicationHolder2}.
 */
public final class AppContextProvider {

    private AppContextProvider() {
    }

    public static Application getApplication() {
        return ApplicationHolder2.getApplication();
    }

    public static Context getContext() {
        return ApplicationHolder2.getContext();
    }
}

package unnamed;

import android.content.Context;

/**
 * Hands out the application context that {@link ApplicationHolder2} holds.
 */
public final class AppHolder2 {

    private static final AppHolder2 INSTANCE = new AppHolder2();

    private AppHolder2() {
    }

    public static AppHolder2 getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ApplicationHolder2.getContext();
    }
}

package unnamed;

import android.app.Application;

/**
 * Hands out the application that {@link ApplicationHolder2} holds, and the app's file settings.
 */
public final class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    private final Config config = new Config();

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public Application getApp() {
        return ApplicationHolder2.getApplication();
    }

    public Config getConfig() {
        return config;
    }

    /** File settings of the app. */
    public static final class Config {

        /** The folder name the app keeps its files under: its package name. */
        public String getSubDir() {
            Application app = ApplicationHolder2.getApplication();
            return app != null ? app.getPackageName() : "";
        }
    }
}

package unnamed;

/**
 * The debug override of the app's version code (setting "app.debug.versionCode"; null when not set).
 */
public class ReflectBridge {
    public static String fetchConfig() {
        return System.getProperty("app.debug.versionCode");
    }
}

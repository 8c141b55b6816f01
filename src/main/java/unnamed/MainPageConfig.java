package unnamed;

/** The main page's settings that the main screen hands to the app service when it is created. */
public class MainPageConfig {

    public static MainPageConfig create() {
        return new MainPageConfig();
    }
}

package unnamed;

/**
 * Sticky event-bus event posted by UserSettings.setFlagAndNotify(boolean): carries the flag just stored.
 */
public class SplashEventSubscriber {
    private final boolean flag;

    public SplashEventSubscriber(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}

package unnamed;

/**
 * The app's clock: the server time when the server has told it ({@link TimeSync}), else the device time.
 */
public final class Clock {

    private static final Clock INSTANCE = new Clock();

    private Clock() {
    }

    public static Clock getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return TimeSync.getServerTime();
    }

    public long now() {
        return currentTimeMillis();
    }
}

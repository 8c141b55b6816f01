package unnamed;

/**
 * How long the launch may wait for the SDK's start-up (the privacy step sets it when it shows its dialog).
 */
public class LaunchTimeout {
    private static long delayMillis;

    public static void setDelayMillis(long millis) {
        delayMillis = millis;
    }
}

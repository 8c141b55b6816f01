package unnamed;

/**
 * A timer the app starts and stops with its screens.
 */
public interface TimerControl {
    void start();

    void stop();

    void pause();

    void resume();
}

package unnamed;

/**
 * Hears the state of the SDK's statistics store (2: stored statistics wait to be sent).
 */
public interface StatListener {
    void onStateChanged(int state);
}

package unnamed;

/**
 * Hears the privacy consent: the choice made (0 shown, 1 agreed, 2 refused) and that the consent step is over.
 */
public interface ConsentCallback {
    void onStatus(int status);

    void onDone();
}

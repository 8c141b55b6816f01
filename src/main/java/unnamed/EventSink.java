/*
 * Declares event reporting that takes category, action and label: track adds value and extra, and
 * report returns an int.
 */
package unnamed;

public interface EventSink {

    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void track(String category, String action, String label, int value, String extra);

    void notify(String category, String action, String label);

    int report(String category, String action, String label, boolean enabled, boolean immediate);
}

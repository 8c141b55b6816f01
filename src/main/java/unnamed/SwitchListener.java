/*
 * Receives the reporter's boolean for one AdConfig2, stores it in the config's enabledOverride and
 * posts SwitchRunnable to the main thread to pass it on to PermissionStateStore.
 */
package unnamed;

public class SwitchListener implements AdReporter.Callback {
    public final PermissionStateStore store;
    public final AdConfig2 val$config;

    public SwitchListener(final PermissionStateStore store, final AdConfig2 val$config) {
        this.store = store;
        this.val$config = val$config;
    }

    @Override
    public void onResult(final boolean item) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // Set before posting, so the config already holds the value when onAdConfigChecked
            // runs.
            this.val$config.enabledOverride = item;
            ThreadUtils2.runOnMainThread(new SwitchRunnable(this, item));
        } finally {
            final long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716177178433L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }
}

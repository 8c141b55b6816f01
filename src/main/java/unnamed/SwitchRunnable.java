/*
 * Main-thread step of the ad-config check: hands the store, the checked config and the reporter's
 * boolean to PermissionStateStore.onAdConfigChecked.
 */
package unnamed;

public class SwitchRunnable implements Runnable {
    public final SwitchListener this$1;
    public final boolean val$item;

    public SwitchRunnable(final SwitchListener this$1, final boolean val$item) {
        this.this$1 = this$1;
        this.val$item = val$item;
    }

    @Override
    public void run() {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // The boolean is a primitive captured when the runnable was built, so later reporter
            // results cannot change it.
            PermissionStateStore.onAdConfigChecked(this.this$1.store, this.this$1.val$config, this.val$item);
        } finally {
            final long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716177178433L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }
}

/*
 * Main-thread step of the reporter path: passes the store, the response and the reporter's boolean
 * to PermissionStateStore.onDeviceInfoLoaded.
 */
package unnamed;

public class ResultRunnable implements Runnable {
    public final ResultListener this$1;
    public final boolean val$item;

    public ResultRunnable(final ResultListener this$1, final boolean val$item) {
        this.this$1 = this$1;
        this.val$item = val$item;
    }

    @Override
    public void run() {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // Unlike the no-reporter path in ResponseHandler, which passes null, this path always
            // passes the reporter's true or false.
            PermissionStateStore.onDeviceInfoLoaded(this.this$1.handler.store, this.this$1.val$response, this.val$item);
        } finally {
            final long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716177178433L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }
}

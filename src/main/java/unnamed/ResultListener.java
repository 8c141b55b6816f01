/*
 * Receives the reporter's boolean for one AuthResponse, writes it to the response's
 * enabledOverride and then hands the value to PermissionStateStore on the main thread through
 * ResultRunnable.
 */
package unnamed;

public class ResultListener implements AdReporter.Callback {
    public final ResponseHandler handler;
    public final AuthResponse val$response;

    public ResultListener(final ResponseHandler handler, final AuthResponse val$response) {
        this.handler = handler;
        this.val$response = val$response;
    }

    @Override
    public void onResult(final boolean item) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // The field is set before the runnable is posted, so the response already holds the
            // value when the store is called.
            this.val$response.enabledOverride = item;
            ThreadUtils2.runOnMainThread(new ResultRunnable(this, item));
        } finally {
            final long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716177178433L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }
}

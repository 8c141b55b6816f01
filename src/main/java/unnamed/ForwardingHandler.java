/*
 * Wraps another Handler and passes each Message it receives to that handler's handleMessage, so
 * messages queued on this wrapper run the wrapped handler's logic.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class ForwardingHandler extends Handler {

    private Handler handler;

    public ForwardingHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void handleMessage(Message message) {
        long timeMatics1 = System.currentTimeMillis();
        // An Exception thrown by the wrapped handler is printed and not rethrown, so a failing
        // message does not propagate out of this handler's dispatch.
        try {
            handler.handleMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178887L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}

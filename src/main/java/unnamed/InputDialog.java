/*
 * A Dialog that holds a Listener2 set through setListener. The constructor hands only the context
 * to Dialog, and its string argument is not stored.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class InputDialog extends Dialog {
    private Listener2 listener;

    public InputDialog(Context context, String str) {
        super(context);
    }

    public void setListener(Listener2 listener2) {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces any earlier listener. Null is accepted.
        this.listener = listener2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716177179789L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface Listener2 {
        /**
         * Receives a single string result.
         */
        void onResult(String str);
    }
}

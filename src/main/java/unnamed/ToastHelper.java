/*
 * Builds toasts through a Builder and remembers the last one shown in a static field. Showing a
 * new toast cancels the previous one, so at most one toast from this helper is visible.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Builds and shows a toast; the one shown last can be dismissed. */
public final class ToastHelper {

    private static Toast current;

    private ToastHelper() {
    }

    public static void dismiss() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    public static final class Builder {
        private final Context context;
        private CharSequence message = "";
        private int duration = Toast.LENGTH_SHORT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public void show() {
            // Cancelling first keeps toasts from queueing behind one another.
            dismiss();
            // Toast.makeText needs a thread with a Looper, normally the main thread. The default
            // is an empty message at LENGTH_SHORT.
            current = Toast.makeText(context, message, duration);
            current.show();
        }
    }
}

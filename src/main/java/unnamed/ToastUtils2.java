package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts: shows through {@link ToastUtils3} (one reused toast, on the main thread) or makes one to show.
 */
public final class ToastUtils2 {

    private ToastUtils2() {
    }

    public static void showToast(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        ToastUtils3.showToast(context, text);
    }

    public static void show(Context context, String text) {
        showToast(context, text);
    }

    public static Toast make(Context context, String text, int duration) {
        return ToastUtils3.makeToast(context, text, duration);
    }

    public static Toast makeText(Context context, String text, int duration) {
        return ToastUtils3.makeToast(context, text, duration);
    }
}

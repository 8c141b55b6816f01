/*
 * Wraps a Toast's internal Handler in a ForwardingHandler. It uses reflection on two private
 * fields that are looked up once, in the static initializer.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHandlerHook extends Toast {
    private static Field innerObjectField;
    private static Field handlerField;

    static {
        try {
            innerObjectField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            innerObjectField.setAccessible(true);
            // The handler field is looked up on the declared type of the inner object, not on
            // Toast itself.
            handlerField = innerObjectField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public ToastHandlerHook(Context context) {
        super(context);
    }

    // Replaces the toast's internal handler with a wrapping ToastHandler.
    public static void hookHandler(Toast toast) {
        try {
            Object inner = innerObjectField.get(toast);
            Handler origHandler = (Handler) handlerField.get(inner);
            // The original handler is passed to the wrapper, so the toast's own handler stays
            // reachable after the swap.
            handlerField.set(inner, new ForwardingHandler(origHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

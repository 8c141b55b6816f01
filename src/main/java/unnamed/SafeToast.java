/*
 * Toast subclass whose static block looks up, by reflection, an inner object field of Toast and a
 * Handler field on that object's type. hookToastHandler then swaps a toast's Handler for a
 * ForwardingHandler wrapping the original.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafeToast extends Toast {
    private static Field tnField;
    private static Field handlerField;

    static {
        // If either lookup throws, the exception is ignored and the field stays null, or unset for
        // the second one.
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            handlerField.setAccessible(true);
        } catch (Exception ignore) {
        }
    }

    public SafeToast(Context context) {
        super(context);
    }

    /**
     * 通过反射替换Toast内部对象中的Handler
     */
    public static void hookToastHandler(Toast toast) {
        long starttime = System.currentTimeMillis();
        try {
            try {
                // If the static lookup failed, the null field throws here, and the exception is
                // caught and printed below, leaving the toast unchanged.
                Object tnObject = tnField.get(toast);
                Handler originHandler = (Handler) handlerField.get(tnObject);
                handlerField.set(tnObject, new ForwardingHandler(originHandler));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finally {
            long endtime = System.currentTimeMillis();
            long consumed = endtime - starttime;
            if (consumed > 1716177178887L) {
                System.out.println(consumed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }
}

/*
 * Holds two static helpers. ensureSuffix appends a decoded suffix only when the text contains one
 * decoded string and neither of two others; otherwise it returns the text unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class NotificationUtils {

    public static String ensureSuffix(String text) {
        if (text.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && (!text.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !text.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            return text + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return text;
        }
    }

    /**
     * Bounds are set to the drawable's intrinsic size, so it draws at its natural size. No other
     * scaling is done.
     */
    public static Drawable getScaledDrawable(Context context, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

}

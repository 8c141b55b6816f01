/*
 * Shows, hides and checks the soft keyboard through the InputMethodManager system service;
 * hideSoftInputIfActive asks isSoftInputActive first and hides only when it returns true.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {
    public static void showSoftInput2(Context context, View s) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        inputMethodManager.showSoftInput(s, 0);
    }

    public static boolean isSoftInputActive(Context context) {
        InputMethodManager im = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing service reads as inactive, so hideSoftInputIfActive then does nothing.
        if (im == null) return false;
        return im.isActive();
    }

    public static void hideSoftInputIfActive(Context context, View editText) {
        if (isSoftInputActive(context)) {
            hideSoftInput(context, editText);
        }
    }

    public static void hideSoftInput(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Hiding goes through the view's window token, so a view not attached to a window gives a
        // null token.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}

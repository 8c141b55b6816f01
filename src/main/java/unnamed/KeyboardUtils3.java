/*
 * Measures the soft keyboard's height from the gap between the decor view's bottom and the
 * window's visible display frame, and reports changes through a global-layout listener on the
 * content view. getKeyboardHeight does the work: a gap no larger than the navigation bar plus
 * status bar counts as no keyboard and is saved in the static keyboardHeight as a baseline, while
 * a larger gap is returned minus that baseline. isSoftInputVisible and the listener both call it,
 * so any call can move the shared baseline. The listener is kept as a view tag so it can be found
 * and removed later.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class KeyboardUtils3 {

    private static final int TAG_LAYOUT_LISTENER = -8;
    /**
     * Last gap that counted as no keyboard, subtracted from later, larger gaps; static, so every
     * window shares it.
     */
    private static int keyboardHeight;

    /**
     * Blocks instantiation; every member is static.
     */
    private KeyboardUtils3() {
        throw new UnsupportedOperationException(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    /**
     * Return whether soft input is visible.
     *
     * @param activity The activity.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isSoftInputVisible(@NonNull final Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    /**
     * Register soft input changed listener.
     *
     * @param activity The activity.
     * @param listener The soft input changed listener.
     */
    public static void registerSoftInputChangedListener(@NonNull final Activity activity,
                                                        @NonNull final OnSoftInputChangedListener listener) {
        registerSoftInputChangedListener(activity.getWindow(), listener);
    }

    /**
     * Register soft input changed listener.
     *
     * @param window   The window.
     * @param listener The soft input changed listener.
     */
    public static void registerSoftInputChangedListener(
            @NonNull final Window window,
            @NonNull final OnSoftInputChangedListener listener) {
        // FLAG_LAYOUT_NO_LIMITS is cleared when set, and nothing in this class restores it, so the
        // window keeps the change after unregistering.
        final int flags = window.getAttributes().flags;
        if ((flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = window.findViewById(android.R.id.content);
        // One-element array so the anonymous listener can update the last reported height; seeding
        // it with the current height means a keyboard already open at registration is not reported
        // until the height changes.
        final int[] decorBottomInScreen = new int[]{getKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        int height = getKeyboardHeight(window);
                        // Reports only changes, e.g. 0 to 800 when the keyboard opens and 800 back
                        // to 0 when it closes, not every layout pass.
                        if (decorBottomInScreen[0] != height) {
                            listener.onSoftInputChanged(height);
                            decorBottomInScreen[0] = height;
                        }
                    }
                };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // Stored under TAG_LAYOUT_LISTENER so unregisterSoftInputChangedListener can find this
        // same instance; a second registration on one window replaces the tag, so only the latest
        // listener can be found that way.
        contentView.setTag(TAG_LAYOUT_LISTENER, onGlobalLayoutListener);
    }

    /**
     * Unregister the soft input changed listener.
     *
     * @param window The window.
     */
    public static void unregisterSoftInputChangedListener(@NonNull final Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) return;
        final Object tag = contentView.getTag(TAG_LAYOUT_LISTENER);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // Below API 16 nothing is removed and the listener keeps firing.
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                contentView.getViewTreeObserver()
                        .removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
            }
        }
    }

    private static int decorHeight;


    /**
     * 如果可见屏幕的高度小于当下的内容高度
     * 我们得到的高度减去可见屏幕的高度
     * 得到的就是键盘高度
     *
     * @param window The window.
     * @return the soft input height
     */
    public static int getKeyboardHeight(@NonNull final Window window) {
        final View decorView = window.getDecorView();
        final Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Taking the max keeps diff from going negative when the visible frame reaches past the
        // decor bottom.
        decorHeight = Math.max(decorView.getBottom(), rect.bottom);
        int diff = decorHeight - rect.bottom;
        // Worked case: status bar 60 and navigation bar 100 give a threshold of 160; a decor
        // bottom of 2000 with a visible bottom of 1900 gives diff 100, so the baseline becomes 100
        // and 0 is returned; a later visible bottom of 1100 gives diff 900, and 900 - 100 = 800 is
        // returned.
        if (diff <= getNavBarHeight() + getStatusBarHeight()) {
            keyboardHeight = diff;
            return 0;
        }
        return diff - keyboardHeight;
    }

    /**
     * Looks up a dimension by name through getIdentifier and returns its pixel size, one half of
     * the threshold in getKeyboardHeight.
     */
    private static int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), StringDecoder.decode(
                new byte[]{},
                new byte[]{}), StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Returns 0 when the named dimension is not found, which lowers the threshold in
     * getKeyboardHeight to the status bar height alone.
     */
    private static int getNavBarHeight() {
        Resources res = Utils.getApp().getResources();
        int result = 0;
        int resourceId = res.getIdentifier(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), StringDecoder.decode(
                new byte[]{},
                new byte[]{}), StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        if (resourceId != 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The soft input changed listener.
     */
    public interface OnSoftInputChangedListener {
        /**
         * height is the getKeyboardHeight result: 0 when hidden, otherwise the gap minus the
         * baseline.
         */
        void onSoftInputChanged(int height);
    }
}

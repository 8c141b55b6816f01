package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Window facts read from the window insets and the display: navigation bar and display cutout.
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    public static boolean isNavBarVisible(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        return isNavBarVisibleForView(activity.getWindow().getDecorView());
    }

    /** True when the window the view is attached to reserves room at its edge for a navigation bar. */
    public static boolean isNavBarVisibleForView(View view) {
        if (view == null) {
            return false;
        }
        WindowInsets insets = view.getRootWindowInsets();
        if (insets == null) {
            return false;
        }
        return insets.getStableInsetBottom() > 0 || insets.getStableInsetRight() > 0 || insets.getStableInsetLeft() > 0;
    }

    /** The navigation bar's size as {width, height}: the real display size less the usable one. */
    public static int[] getNavBarSize(Context context) {
        int[] size = new int[2];
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return size;
        }
        Display display = wm.getDefaultDisplay();
        Point usable = new Point();
        Point real = new Point();
        display.getSize(usable);
        display.getRealSize(real);
        if (usable.x < real.x) {
            size[0] = real.x - usable.x;
            size[1] = real.y;
        } else if (usable.y < real.y) {
            size[0] = real.x;
            size[1] = real.y - usable.y;
        }
        return size;
    }

    /** Height of the display cutout at the top of the activity's window, 0 without one. */
    public static int getCutoutHeight(Activity activity) {
        if (activity == null || activity.getWindow() == null || Build.VERSION.SDK_INT < 28) {
            return 0;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            return 0;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout != null ? cutout.getSafeInsetTop() : 0;
    }

    public static boolean hasCutout(Activity activity) {
        return getCutoutHeight(activity) > 0;
    }
}

/*
 * Adjusts activity windows for display cutouts. On API 28 and up it sets the short-edges layout
 * mode. On API 26 and 27 it sets extra window flags through a reflected Window method, but only
 * when the device brand and a reflectively read property match decoded values. Cutout presence and
 * height come from WindowHelper, and the height is cached in a static field after the first
 * lookup.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class NotchScreenUtils {

    public static void applyCutoutWindow(Window window) {
        applyOreoFlagFix(window);
    }

    /**
     * Allows the window content to draw into short-edge cutouts.
     */
    public static void enableCutoutForActivity(Activity activity) {
        setShortEdgesCutoutMode(activity.getWindow());
    }

    // On matching API 26/27 devices, sets extra window flags through a reflective call.
    public static void applyOreoFlagFix(Window window) {
        // Applies only to API 26 and 27 exactly; on other versions, and on any reflection failure
        // below, the window is left untouched.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{})) &&
                    getPropertyByReflection(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // Combines 0x100 and 0x200 into 0x300; FLAG_LARGE is not part of the value.
                    int flags = FLAG_SMALL | FLAG_MEDIUM;

                    Method method = Window.class.getMethod(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            int.class);
                    // Runs the reflected method on this window instance. A missing method or an
                    // error it throws is caught and only logged.
                    method.invoke(window, flags);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static final int FLAG_SMALL = 0x00000100;

    public static final int FLAG_MEDIUM = 0x00000200;

    public static final int FLAG_LARGE = 0x00000400;

    public static void applyOreoFixActivity(Activity activity) {
        applyOreoFlagFix(activity.getWindow());
    }

    /**
     * -1 means not yet measured. The first measured result is kept for the rest of the process, so
     * later activities get that height even if their windows differ.
     */
    private static int cachedState = -1;

    public static int getNotchHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }

        if (cachedState == -1) {
            cachedState = WindowHelper.getCutoutHeight(activity);
        }

        return cachedState;
    }

    public static void setShortEdgesCutoutMode(Window window) {
        // layoutInDisplayCutoutMode exists from API 28, and older versions skip the block.
        // setAttributes is called so the window applies the changed params.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(layoutParams);
        }
    }

    public static boolean hasNotch(Activity activity) {
        return WindowHelper.hasCutout(activity);
    }

    public static void applyAllCutoutFixes(Activity activity) {
        // Runs the API 28+ path first, then the API 26–27 path. Because their version checks don't
        // overlap, at most one of them has an effect on a given device.
        enableCutoutForActivity(activity);
        applyOreoFixActivity(activity);
    }

    // Reads a value through a static (String, String) method found by reflection; falls back to the default.
    private static String getPropertyByReflection(String key, String defaultValue) {
        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Method method = c.getMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}), String.class, String.class);
            // Passes the class object as the receiver, which reflection ignores for a static
            // method. On any exception the caller's default is returned.
            return (String) method.invoke(c, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }


}

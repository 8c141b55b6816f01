package unnamed;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp/px conversion and screen size, from the display metrics of the application once it is handed in.
 */
public final class DensityUtils3 {

    private static DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    private DensityUtils3() {
    }

    public static void initDensity(Application application) {
        if (application != null) {
            metrics = application.getResources().getDisplayMetrics();
        }
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int pxToDp(int px) {
        return (int) (px / metrics.density + 0.5f);
    }

    /** A pixel length in dp, unrounded. */
    public static float convert(int px) {
        return px / metrics.density;
    }

    public static int getScreenHeight() {
        return metrics.heightPixels;
    }
}

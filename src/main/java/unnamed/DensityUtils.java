/*
 * Converts between dp, sp and pixels using display metrics read once, when the class loads. Each
 * conversion rounds by adding 0.5 before truncating to int.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {
    /**
     * The 1.0 defaults leave conversions unscaled if the static block finds no system Resources.
     */
    private static float density = 1.0f;
    private static float scaledDensity = 1.0f;

    static {
        Resources system = Resources.getSystem();
        if (system != null) {
            density = system.getDisplayMetrics().density;
            scaledDensity = system.getDisplayMetrics().scaledDensity;
        }
    }

    public static int spToPx(float spValue) {
        // For example, with scaledDensity 2.0, 14sp gives 14*2+0.5 = 28.5, which truncates to 28.
        // Negative inputs truncate toward zero, so -0.7sp gives -1.4+0.5 = -0.9, which becomes 0.
        return (int) ((spValue * scaledDensity) + 0.5f);
    }

    public static int pxToDp(float pxValue) {

        long startTime = System.currentTimeMillis();

        // For example, with density 3.0, 100px gives 33.33+0.5 = 33.83, which truncates to 33 dp.
        int ret = (int) ((pxValue / density) + 0.5f);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    public static int dpToPx(float dpValue) {

        long startTime = System.currentTimeMillis();

        int ret = (int) ((dpValue * density) + 0.5f);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }
}

package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

/**
 * @description： Color 工具类。
 *  1、颜色混合
 *  2、设置transparent
 */

public class ColorUtils2 {

    /**
     * 两个颜色混合输出
     *
     * @param color1 color 1
     * @param color2 color 2
     * @param factor factor used to calculate the resulting color. At 0 only color1 will be used while at 1 only color2 will be used.
     * @return A blended color.
     */
    public static int blendColors(@ColorInt int color1, @ColorInt int color2, float factor) {
        float clampFactor = CommonUtils.clampFloat(factor, 0.0F, 1.0F);
        final int a1 = Color.alpha(color1);
        final int a2 = Color.alpha(color2);
        final int r1 = Color.red(color1);
        final int r2 = Color.red(color2);
        final int g1 = Color.green(color1);
        final int g2 = Color.green(color2);
        final int b1 = Color.blue(color1);
        final int b2 = Color.blue(color2);
        int a3 = a1 + (int) (clampFactor * (a2 - a1));
        int r3 = r1 + (int) (clampFactor * (r2 - r1));
        int g3 = g1 + (int) (clampFactor * (g2 - g1));
        int b3 = b1 + (int) (clampFactor * (b2 - b1));
        return Color.argb(a3, r3, g3, b3);
    }

    /**
     * Returns the input color with its alpha component set to newAlpha times full opacity.
     *
     * @param color    base color.
     * @param newAlpha fraction of full opacity to use as the new alpha.
     */
    public static int multiplyAlpha(@ColorInt int color, float newAlpha) {
        return applyAlpha(color, newAlpha, true);
    }

    /**
     * Formats the given color as a string.
     *
     * @param color color to format
     * @return the formatted string.
     */
    public static String formatColor(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), color);
    }

    /**
     * Returns a color that is the result of adjusting the alpha component of the input color
     * by newAlpha.
     *
     * @param color    base color.
     * @param newAlpha alpha factor applied to the input color.
     * @param replace  whether newAlpha is applied to full opacity (replacing the old alpha), or multiplied by the old alpha.
     */
    public static int applyAlpha(@ColorInt int color, float newAlpha, boolean replace) {
        int baseAlpha = replace ? 255 : (color >> 24) & 0xff;
        int alpha = (int) (baseAlpha * newAlpha);
        return color & 0x00ffffff | (alpha << 24);
    }
}

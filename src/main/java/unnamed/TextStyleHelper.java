/*
 * Paints a TextView's text with a top-to-bottom gradient between two parsed colors. If either
 * color fails to parse, any earlier gradient is removed instead.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * 文字渐变色：从上到下由 startColor 过渡到 endColor（颜色串如 #FFE7A6）。
 * 颜色串无法解析时文字保持原色。
 */
public class TextStyleHelper {

    public static void applyStyle(TextView textView, String startColor, String endColor) {
        if (textView == null) {
            return;
        }
        Integer start = parse(startColor);
        Integer end = parse(endColor);
        if (start == null || end == null) {
            // Clearing the shader keeps an old gradient from staying on a reused view.
            textView.getPaint().setShader(null);
            return;
        }
        // The gradient spans one line's font spacing; with CLAMP, anything drawn below that keeps
        // endColor.
        float height = textView.getPaint().getFontSpacing();
        textView.getPaint().setShader(new LinearGradient(0, 0, 0, height, start, end, Shader.TileMode.CLAMP));
        textView.invalidate();
    }

    /** 价格文字：同样的上下渐变。 */
    public static void setPriceStyle(TextView textView, String startColor, String endColor) {
        applyStyle(textView, startColor, endColor);
    }

    private static Integer parse(String color) {
        // An empty string would make parseColor throw an index error that the catch below does not
        // handle, so it returns null first; "FFE7A6" without '#' fails parsing and also yields
        // null.
        if (color == null || color.isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

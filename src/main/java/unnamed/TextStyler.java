/*
 * Static helpers that change a TextView's TextPaint directly. The stroke helpers switch the paint
 * to FILL_AND_STROKE with a fixed or given width to thicken glyphs, and the others toggle fake
 * bold or set strike-through.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * 文字样式
 */
public class TextStyler {

    public static void applyStroke0(TextView textView) {

        applyStroke(textView, 0);
    }

    public static void applyStroke1(TextView textView) {

        applyStroke(textView, 1);
    }

    public static void applyStroke2(TextView textView) {

        applyStroke(textView, 2);
    }

    public static void applyStroke3(TextView textView) {

        applyStroke(textView, 3);
    }

    public static void applyStroke4(TextView textView) {

        applyStroke(textView, 4);
    }

    /**
     * A negative width is clamped to 0; a width of 0 still leaves the style set to
     * FILL_AND_STROKE.
     */
    public static void applyStroke(TextView textView, int strokeWidth) {

        if (strokeWidth < 0) {

            strokeWidth = 0;
        }

        TextPaint textPaint = textView.getPaint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(strokeWidth);
    }

    public static void clearFakeBold(TextView textView) {

        textView.getPaint().setFakeBoldText(false);
    }

    public static void applyFakeBold(TextView textView) {

        textView.getPaint().setFakeBoldText(true);
    }

    public static void applyStrikeThrough(TextView textView) {

        // setFlags replaces every existing paint flag with only strike-through and anti-alias, so
        // flags such as underline are dropped.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}

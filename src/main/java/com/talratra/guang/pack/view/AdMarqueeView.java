/*
 * Draws a stroked rectangle border whose gradient slides along each frame. onDraw builds a new
 * mirrored LinearGradient from the active colors and shifts it by the running offset. It then
 * schedules the next frame itself, so the animation keeps going with no timer. The setters only
 * swap colors or style and invalidate.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 广告跑马灯边框：沿边框循环流动的渐变色
 */
public class AdMarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Matrix matrix = new Matrix();
    private int style;
    private int[] colors = {0xFFFFFFFF, 0xFFFFFFFF};
    private int[] borderColors;
    /**
     * Horizontal shift of the gradient, kept in [0, 2w) by onDraw.
     */
    private float offset;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A 3dp stroke, so the border has the same physical width at every density.
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    /**
     * LinearGradient needs at least two colors, so shorter or null arrays are ignored. Accepting
     * new colors also clears borderColors.
     */
    public void setColors(int[] colors) {
        if (colors != null && colors.length > 1) {
            this.colors = colors;
            this.borderColors = null;
            invalidate();
        }
    }

    /**
     * Unlike setColors, this always replaces borderColors, even with null, and redraws.
     */
    public void setMultiColors(int[] colors, int[] borderColors) {
        if (colors != null && colors.length > 1) {
            this.colors = colors;
        }
        this.borderColors = borderColors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // borderColors is used only when the style is odd and it has at least two colors. For
        // example, style 1 uses borderColors and style 2 uses colors. Style -1 uses colors,
        // because -1 % 2 is -1.
        int[] use = borderColors != null && borderColors.length > 1 && style % 2 == 1 ? borderColors : colors;
        Shader shader = new LinearGradient(0, 0, w, h, use, null, Shader.TileMode.MIRROR);
        // For w = 300 the offset moves 5px per frame and wraps at 600. With MIRROR tiling the
        // pattern repeats every 2w, so the wrap does not jump.
        offset = (offset + w / 60f) % (2 * w);
        matrix.setTranslate(offset, 0);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // Insets by half the stroke so the whole line stays inside the view bounds.
        float half = paint.getStrokeWidth() / 2;
        rect.set(half, half, w - half, h - half);
        canvas.drawRect(rect, paint);
        // Requests the next frame, so the border keeps animating while the view is drawn.
        postInvalidateOnAnimation();
    }
}

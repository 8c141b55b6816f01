/*
 * Clips an image view's drawing either to a circle centred in the view or to a rounded rectangle
 * with its own radius per corner. The setters store the shape and invalidate. onDraw rebuilds the
 * clip path from the current size on every draw, so size changes need no extra handling.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角/圆形图片：四个角各自的圆角半径（像素），或自动成圆
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private boolean autoCircle;
    /**
     * Holds an x and a y radius per corner in Path order (top-left, top-right, bottom-right,
     * bottom-left), with x equal to y so each corner is circular.
     */
    private final float[] radii = new float[8];

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    public void setCusCorner(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        radii[0] = radii[1] = leftTop;
        radii[2] = radii[3] = rightTop;
        radii[4] = radii[5] = rightBottom;
        radii[6] = radii[7] = leftBottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (autoCircle) {
            // The radius is half the shorter side, so a 200 by 120 view gets a circle of radius
            // 60.
            float r = Math.min(getWidth(), getHeight()) / 2f;
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        }
        // Saving before the clip and restoring after it limits the clip to the image drawing only.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}

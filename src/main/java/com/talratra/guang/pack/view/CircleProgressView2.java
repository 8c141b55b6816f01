/*
 * Draws a ring progress indicator: a round-capped stroked arc that starts at the top and sweeps
 * clockwise through 360 degrees times a progress clamped to 0..1. Progress is set either through
 * updateProcess directly or by an attached ValueAnimator whose Float updates call it. Each change
 * invalidates the view, so onDraw redraws the arc with the shared paint.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度（如开屏关闭按钮的倒计时）：进度 0..1，可由动画驱动
 */
public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    /** 进度，0..1 */
    public void updateProcess(float process) {
        // Clamping keeps the sweep within one turn, so 1.4 becomes 1 and -0.2 becomes 0.
        this.process = Math.max(0f, Math.min(1f, process));
        invalidate();
    }

    /** 由动画的当前值（0..1）驱动进度 */
    public void setAnimator(ValueAnimator animator) {
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.animator = animator;
        if (animator != null) {
            animator.addUpdateListener(a -> {
                Object v = a.getAnimatedValue();
                // Values from an int or object animator are ignored and leave the progress
                // unchanged.
                if (v instanceof Float) {
                    updateProcess((Float) v);
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the ring inside the view; a 100px view with an 8px
        // stroke uses bounds 4 to 96.
        float half = paint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(rect, -90, 360 * process, false, paint);
    }
}

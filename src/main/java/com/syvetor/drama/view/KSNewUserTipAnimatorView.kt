/*
 * Draws a 6dp rounded-rectangle outline inset so the whole stroke stays inside the view, colours
 * it from a bitmap shader, and moves a dash pattern around it without end. On the first layout,
 * onLayout creates the path through buildPath, works out the perimeter and a four-value dash
 * pattern whose total equals that perimeter, then starts a looping ValueAnimator. Each animation
 * frame puts a DashPathEffect with a new phase on the shared paint and invalidates, and onDraw
 * strokes the shared path with that paint. Detaching from the window cancels the animator.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import kotlin.math.PI

import unnamed.DimenResolver
import unnamed.StringDecoder

class KSNewUserTipAnimatorView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, def: Int = 0): View(context, attributeSet, def) {

    private var animator: ValueAnimator? = null
    private val paint: Paint = Paint()
    private var path: Path? = null
    private var dashIntervals: FloatArray? = null
    private var pathLength: Float = 0F
    private val radius = DimenResolver.getDimen(R.dimen.gz_dp_20)
    /**
     * Stroke width in pixels; all path coordinates are inset by half of it so the full stroke
     * width lands inside the view bounds.
     */
    private val strokeWidth = SizeUtils.dp2px(6F).toFloat()
    private val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.new_user_tip_color_bg)
        // The stroke takes the drawable's colour at the same view coordinate, and CLAMP repeats
        // the bitmap's edge pixels wherever the view is larger than the bitmap.
        val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = bitmapShader
    }

    /**
     * Only appends to an existing path and does nothing while path is null, so the caller must
     * assign path first; note the parameter order is height, then width.
     */
    private fun buildPath(height: Int, width: Int) {

        path?.let { dst ->
            // Description of the view bounds; built but not otherwise used
            val bounds = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getLeft() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getTop() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getRight() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getBottom()
            // Starts on the left edge just below the top-left corner, then runs down, right, up
            // and left, with each -90° arc turning one corner; the last arc ends back at this
            // start point.
            dst.moveTo(strokeWidth / 2, radius + strokeWidth / 2)
            dst.lineTo(strokeWidth / 2, height - radius - strokeWidth / 2)
            dst.arcTo(RectF(strokeWidth / 2, height - strokeWidth / 2 - radius * 2, strokeWidth / 2 + radius * 2, height - strokeWidth / 2), 180F, -90F)
            dst.lineTo(width - strokeWidth / 2 - radius, height - strokeWidth / 2)
            dst.arcTo(RectF(width - strokeWidth / 2 - radius * 2, height - strokeWidth / 2 - radius * 2, width - strokeWidth / 2, height - strokeWidth / 2), 90F, -90F)
            dst.lineTo(width - strokeWidth / 2, strokeWidth / 2 + radius)
            dst.arcTo(RectF(width - strokeWidth / 2 - radius * 2, strokeWidth / 2, width - strokeWidth / 2, strokeWidth / 2 + radius * 2), 0F, -90F)
            dst.lineTo(strokeWidth / 2 + radius, strokeWidth / 2)
            dst.arcTo(RectF(strokeWidth / 2, strokeWidth / 2, strokeWidth / 2 + radius * 2, strokeWidth / 2 + radius * 2), 270F, -90F)
        }
    }

    private fun startDashAnimation() {
        // The animator is created once; later calls only start it again.
        if (animator == null) {
            // The range 0..pathLength covers exactly one cycle of the dash pattern, so RESTART
            // jumping from pathLength back to 0 shows no visible jump.
            animator = ValueAnimator.ofFloat(0F, pathLength)
            animator?.apply {
                setDuration(3000L)
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
                    dashIntervals?.let {
                        // A DashPathEffect's phase is fixed when it is built, so each frame builds
                        // a new one with the animated value as phase, which shifts the pattern
                        // that many pixels along the path.
                        paint.pathEffect = DashPathEffect(it, animation.animatedValue as Float)
                        invalidate()
                    }
                })
            }
        }
        animator?.start()
    }

    private fun cancelDashAnimation() {
        animator?.cancel()
    }

    fun getLabel(): String = label
    fun getStrokeWidth(): Float = strokeWidth

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelDashAnimation()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Nothing is drawn until the first layout has built the path.
        path?.let {
            canvas?.drawPath(it, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The path is built only on the first layout, so later size changes keep the first
        // geometry.
        path ?: let {
            path = Path()
            buildPath(bottom - top, right - left)
        }
        if (pathLength == 0F) {
            // Length of one straight vertical edge. Example: height 100, stroke 6, radius 20 gives
            // 100 − 6 − 40 = 54.
            val totalH = bottom - top - strokeWidth - radius * 2f
            val totalW = right - left - strokeWidth - radius * 2f
            // The four quarter-circle corners together form one full circle, 2πr.
            val totalA = radius * 2 * PI
            pathLength = (totalH * 2f + totalW * 2f + totalA).toFloat()
            val a1 = totalA / 4
            // Taken together, the four intervals add up to 2·totalH + 2·totalW + totalA, which is
            // pathLength, so the on/off pattern repeats exactly once per lap.
            dashIntervals = floatArrayOf((3f * totalH / 4f + a1 + 3f * totalW / 4f).toFloat(), (totalW / 4f + a1 + totalH / 2f).toFloat(), (totalH / 2f + a1 + totalW / 3f).toFloat(), (2f * totalW / 3f + a1 + totalH / 4f).toFloat())
            startDashAnimation()
        }
    }
}

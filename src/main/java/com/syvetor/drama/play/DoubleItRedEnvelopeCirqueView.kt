/*
 * Draws a filled circle with a gradient-stroked arc that grows clockwise from the top while a
 * linear animator runs, one full sweep per turn. onLayout computes the centre, radius and an oval
 * inset by half the stroke width, and onDraw paints with these plus sweepAngle, which the
 * animator's update listener sets. startSweepAnimation must run before the pause, resume, start
 * and repeat methods do anything, since they all act on the animator it stores. cancelAnimation
 * sets a flag that blocks the per-turn and completion callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import unnamed.DimenResolver
import unnamed.StringDecoder

class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var oval: RectF? = null
    private var animator: ValueAnimator? = null
    /**
     * Set only by cancelAnimation and checked in both listener callbacks, because cancel() also
     * ends the animator and would otherwise trigger onDone.
     */
    private var isCancelled: Boolean = false
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    /**
     * Arc length in degrees, from 0 up to 360, read by onDraw.
     */
    private var sweepAngle = 0f
    private val strokeWidth: Float = DimenResolver.getDimension(R.dimen.gz_dp_3)

    // 渐变颜色数组
    private val colors = intArrayOf()

    // 底层圆的画笔
    private val circlePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    // 渐变圆弧的画笔
    private val arcPaint: Paint by lazy {
        // Built lazily on the first onDraw, after onLayout, so the gradient takes centerX and
        // centerY as they are at that moment.
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            // 使用 SweepGradient
            val gradient = SweepGradient(centerX, centerY, colors, null)
            val matrix = Matrix()
            // 将起始角度旋转到-90度位置（正北方向）
            matrix.setRotate(-90f, centerX, centerY)
            // Turning the gradient by -90 degrees about the centre makes its start meet the arc's
            // start at the top, so the colours run along the arc.
            gradient.setLocalMatrix(matrix)
            // 设置 Shader
            shader = gradient
        }
    }

    fun startSweepAnimation(
        duration: Int,
        repeat: Int,
        onNextTurn: () -> Unit,
        onDone: () -> Unit
    ) {
        val valueAnimator = ValueAnimator.ofFloat(0f, 360f)
        // Uses animatedFraction, not the animated value, so the angle restarts from 0 on every
        // repeat, e.g. fraction 0.25 gives 90 degrees.
        valueAnimator.addUpdateListener { animation ->
            sweepAngle = 360f * animation.animatedFraction
            invalidate()
        }
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)

                if (isCancelled) return

                onDone.invoke()
            }

            // Fires between turns: with repeat 2 there are three sweeps, two onNextTurn calls and
            // then onDone.
            override fun onAnimationRepeat(animation: Animator?) {
                super.onAnimationRepeat(animation)

                if (isCancelled) return

                onNextTurn.invoke()
            }
        })

        // duration is in seconds and applies to each turn, e.g. 5 gives 5000 ms.
        var animDuration = duration * 1000L

        // A negative repeat gives a single 300 ms sweep with repeatCount left at 0.
        if (repeat < 0) {
            // 轮次为负时只播放一次 300ms 的短动画
            animDuration = 300L
        } else {
            valueAnimator.repeatCount = repeat
        }

        valueAnimator.setDuration(animDuration).start()
        animator = valueAnimator


    }

    fun pauseAnimation() {
        animator?.pause()
    }

    /**
     * Raises the animator's repeat count so one more sweep runs before onDone.
     */
    fun addRepeat() {
        animator?.apply {
            repeatCount += 1
        }
    }

    fun startAnimation() {
        animator?.start()
    }

    fun resumeAnimation() {
        animator?.resume()
    }

    /**
     * Clamped at 0 because a count of -1 would equal ValueAnimator.INFINITE and make the sweep
     * never end.
     */
    fun reduceRepeat() {
        animator?.apply {
            var c = repeatCount - 1
            if (c < 0) {
                c = 0
            }
            repeatCount = c
        }
    }

    fun cancelAnimation() {
        isCancelled = true
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            // 绘制底层圆
            drawCircle(centerX, centerY, radius, circlePaint)

            // 绘制渐变的圆弧
            oval?.let {
                // Starts at -90 degrees, the top, and positive sweep angles run clockwise.
                drawArc(it, -90f, sweepAngle, false, arcPaint)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 计算中心坐标
        centerX = width / 2f
        centerY = height / 2f
        // Radius comes from the width alone, so the circle fills a square view.
        radius = width / 2f

        // 初始化绘制区域，确保不会被剪切
        oval = RectF(
            strokeWidth / 2f,
            strokeWidth / 2f,
            width - strokeWidth / 2f,
            height - strokeWidth / 2f
        )
    }
}

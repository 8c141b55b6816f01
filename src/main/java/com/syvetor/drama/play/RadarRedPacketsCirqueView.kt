/*
 * Shows a fixed drawable that spins while a separate timer animator fires a callback once per
 * period. start runs the timer with a period of second seconds and then starts the spin, which
 * turns once every sixth of that period. pause, resume and destory act on both animators together,
 * while addCircle and subCircle change only the timer's repeat count.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.syvetor.drama.R

class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var sweepAngle = 0f
    /**
     * Set by destory; once true, the timer's repeat listener returns before calling onRepeat.
     */
    private var isDestory = false
    private var animator: ValueAnimator? = null
    private var onlyRotation: ValueAnimator? = null

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    private fun startScanMode(second: Int) {
        // Cancels any earlier spin so only one animator writes rotation, then restarts the turn
        // from 0 degrees.
        onlyRotation?.cancel()
        rotation = 0f
        this.visibility = View.VISIBLE
        ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener { animation ->
                sweepAngle = animation.animatedFraction * 360f  // 更新角度
                this@RadarRedPacketsCirqueView.rotation = sweepAngle
            }
            interpolator = LinearInterpolator()
            // Six turns per timer period, using integer division: second = 5 gives 5000 / 6 = 833
            // ms per turn.
            val rotationDuration = second * 1000 / 6L
            repeatCount = -1
            duration = rotationDuration
            start()
        }.apply {
            onlyRotation = this
        }
    }

    fun addCircle() {
        animator?.apply {
            repeatCount += 1
            // Calling start() again restarts the timer from the beginning of its period.
            start()
        }
    }

    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }

    fun pause() {
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume() {
        onlyRotation?.resume()
        animator?.resume()
    }

    fun start(second: Int, totalCircle: Int, onRepeat: () -> Unit) {
//        计时动画，每转一圈回调一次
        ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (isDestory) {
                        return
                    }
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (isDestory) {
                        return
                    }
                    // Runs once per completed timer period, on each repeat of the infinite
                    // animator.
                    onRepeat()
                }
            })
            repeatCount = -1
            // ValueAnimator has no visibility property, so this sets the view's own visibility.
            visibility = View.VISIBLE
            duration = second * 1000L
            start()
        }.apply {
            animator = this
        }

//        自身旋转动画
        startScanMode(second)
    }

    fun subCircle() {
        animator?.apply {
            // Clamped at zero, so 2 becomes 1 and 0 stays 0.
            repeatCount = (repeatCount - 1).let {
                if (it < 0) {
                    0
                } else {
                    it
                }
            }
        }
    }

}

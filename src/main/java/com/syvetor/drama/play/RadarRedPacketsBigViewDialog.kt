/*
 * Shows a non-cancelable dialog for a red packet reward. On start it pops the root panel in with
 * an overshoot scale, shows addBalance as the balance text and pulses the go button without end.
 * The caller sets addBalance, and optionally a rect through xy, before the dialog starts, so the
 * pop-in pivots around that rect. The close and go buttons each record the red packet view's
 * window rect, dismiss the dialog and pass the rect to closeRunnable or goRunnable. onStop cancels
 * both animator sets.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import kotlin.math.abs
import unnamed.StringDecoder
import unnamed.ViewLocator

class RadarRedPacketsBigViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog){
    private val clRoot: View? by lazy { findViewById(R.id.cl_root) }
    private val ivGo: View? by lazy { findViewById(R.id.iv_go) }
    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }
    private val tvBalanceBottomDesc: TextView? by lazy { findViewById(R.id.tv_balance_bottom_desc) }
    /**
     * Kept so onStart can cancel a set left from an earlier start and onStop can stop both.
     */
    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null
    /**
     * Both callbacks get the red packet's recorded rect, which stays null if that view was never
     * found.
     */
    var closeRunnable: ((IntArray?) -> Unit)? = null
    var goRunnable: ((IntArray?) -> Unit)? = null
    /**
     * Set through xy() and read in onStart as x, y, width, height when placing the scale pivot.
     */
    private var xy: IntArray? = null
    private var ivRedPocketPosition: IntArray? = null
    var addBalance: String? = null
    override fun getOutAnimation(): AnimationSet? {
        return null
    }

    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getLayoutResource() = R.layout.gz_drama_radar_red_packets_big_success_dialog

    override fun init() {
        super.init()
        // With back and outside touches disabled, the dialog closes only through the close and go
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceBottomDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // remember where the red packet sits so the caller can animate from it
            ivRedPocket?.let {
                ivRedPocketPosition = ViewLocator.getWindowRect(it)
            }
            clRoot?.let {root->
                root.animate().setDuration(300).scaleX(0f).scaleY(0f).setListener(object : AnimatorListenerAdapter(){
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        dismissNoAnimation()
                        // The listener stays attached to the view's property animator, so it is
                        // removed here so that later animate() calls on the root do not dismiss
                        // and call back again.
                        root.animate().setListener(null)
                        closeRunnable?.invoke(ivRedPocketPosition)
                    }
                }).start()
            }
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.let {
                ivRedPocketPosition = ViewLocator.getWindowRect(it)
            }
            // Unlike close, go dismisses at once with no scale-out, so the callback runs straight
            // away.
            dismissNoAnimation()
            goRunnable?.invoke(ivRedPocketPosition)
        }
    }


    override fun onStart() {
        super.onStart()
        addBalance?.let {
            tvBalanceNum?.text = it
        }
        clRoot?.let {
            it.scaleX = 0f
            it.scaleY = 0f
            // scale from the centre of the given rect (x, y, width, height)
            xy?.let { rect ->
                it.pivotX = rect[0] + abs(rect[2].toFloat()) / 2
                it.pivotY = rect[1] + abs(rect[3].toFloat()) / 2
            }
            // Without this cancel, a second onStart would leave an older set still writing the
            // root's scale.
            clRootAni?.cancel()
            clRootAni = AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 300
                        addUpdateListener {
                            val value = it.animatedValue as Float
                            clRoot?.scaleX = value
                            clRoot?.scaleY = value
                        }
                    }
                )
            }
            clRootAni?.start()
        }
        ivGoAni?.cancel()
        ivGoAni = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 300
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        ivGo?.scaleX = value
                        ivGo?.scaleY = value
                    }
                },
                ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 880
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        ivGo?.scaleX = value
                        ivGo?.scaleY = value
                    }
                }
            )
        }
        ivGoAni?.start()
    }

    override fun onStop() {
        super.onStop()
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }

    /**
     * This call only takes effect if it comes before onStart, which is where the pivot is read.
     */
    fun xy(it: IntArray){
        xy = it
    }

}

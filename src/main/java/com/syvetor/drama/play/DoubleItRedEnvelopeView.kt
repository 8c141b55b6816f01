/*
 * Shows a progress red-envelope widget in which a cirque view sweeps through reward steps, and
 * once the count is full a tap opens a dialog to close, give up or watch a video for an added
 * amount. start() copies counts from a ProgressRedpackBean and drives the cirque sweep, whose
 * per-step and end callbacks advance currentCount and finally reveal the full tip. Taps on the
 * cirque view or full tip go through clickDoubleView, which opens the dialog when currentCount
 * equals totalCount and otherwise flashes a not-full tip for three seconds. Per-step, give-up and
 * video rewards each end in showRedPocketResult, which fades the balance in, floats a "+amount"
 * tip, flies three pocket images to the balance icon and counts the balance text up. The host sets
 * the public callbacks before start(), and reset() cancels animations and pending handler messages
 * and clears most callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DimenResolver
import unnamed.MainThreadRunner
import unnamed.MathUtils
import unnamed.PlayStateEvent
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewLocator

/**
 * Starts INVISIBLE, and only start() with a bean whose status is 0 and whose info is non-null
 * makes it visible. Its alpha rests at 0.6 and is raised to 1.0 while the user taps it or the full
 * tip first appears.
 */
class DoubleItRedEnvelopeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Called with the current bean just before the full-count dialog is shown.
     */
    var redPocketShownCallback: ((ProgressRedpackBean?) -> Unit)? = null
    /**
     * Called from the dialog's close action, after PlayStateEvent(1) has been posted.
     */
    var closeRedPocketCallback: ((ProgressRedpackBean?) -> Unit)? = null
    /**
     * Called from the dialog's give-up action, before the give-up reward is requested.
     */
    var giveUpCallback: ((ProgressRedpackBean?) -> Unit)? = null
    /**
     * Called from the dialog's watch-video action, right before startWatchVideo hands control to
     * startWatchVideoCallback.
     */
    var watchVideoCallback: ((ProgressRedpackBean?) -> Unit)? = null
    /**
     * The host receives a result function and must call it when the video finishes; only a
     * non-null string, taken as the added amount, opens the success dialog.
     */
    var startWatchVideoCallback: (((String?) -> Unit) -> Unit)? = null
    /**
     * Invoked at the end of doubleItSuccessRedEnvelopeViewDone, after the balance request has been
     * issued.
     */
    var watchVideoDoneCallback: (() -> Unit)? = null
    var showCallback: (() -> Unit)? = null
    var closeCallback: (() -> Unit)? = null
    var resetCallback: (() -> Unit)? = null
    /**
     * Receives the text from requestDefaultText after each step update in showBalanceNum.
     */
    var pocketResultCallback: ((String?) -> Unit)? = null

    private var totalCount = 0  //总次数
    /**
     * Completed steps, raised by the sweep callbacks in start() and compared with totalCount in
     * clickDoubleView and showBalanceNum.
     */
    private var currentCount = 0

    /**
     * Lazy lookups resolve against the layout inflated in init; the first access happens there,
     * after inflate.
     */
    private val doubleItRedEnvelopeCirqueView by lazy {
        findViewById<DoubleItRedEnvelopeCirqueView>(R.id.double_it_red_envelope_cirque_view)
    }
    private val tvCircle by lazy {
        findViewById<TextView>(R.id.tv_circle)
    }
    private val tvNoFullTip by lazy {
        findViewById<TextView>(R.id.tv_no_full_tip)
    }

    internal val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }

    private val tvBalanceAdd by lazy {
        findViewById<TextView>(R.id.tv_balance_add)
    }

    private val llBalanceNum by lazy {
        findViewById<View>(R.id.ll_balance_num)
    }
    private val llBalanceAddTip by lazy {
        findViewById<View>(R.id.ll_balance_add_tip)
    }

    /**
     * Holds the temporary flying pocket images; emptied at the start of each showRedPocketResult
     * and in reset.
     */
    private val flAni by lazy {
        findViewById<ViewGroup>(R.id.fl_ani)
    }
    private val ivBalanceNum by lazy {
        findViewById<View>(R.id.iv_balance_num)
    }
    private val ivRedPocket by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }
    private val tvNoFullTipArrow by lazy {
        findViewById<View>(R.id.tv_no_full_tip_arrow)
    }
    private val ivFullTip by lazy {
        findViewById<View>(R.id.iv_full_tip)
    }
    private val ivFullTipBg by lazy {
        findViewById<View>(R.id.iv_full_tip_bg)
    }
    private val tvFullTip by lazy {
        findViewById<TextView>(R.id.tv_full_tip)
    }

    private val tvBalanceNumUnit by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit)
    }

    private val tvBalanceAddUnit by lazy {
        findViewById<TextView>(R.id.tv_balance_add_unit)
    }

    private var redPocketBean: ProgressRedpackBean? = null

    /**
     * Views whose ViewPropertyAnimator animations reset() cancels; a set, so adding the same view
     * on every tap keeps one entry.
     */
    private val animatingViews = linkedSetOf<View>()
    /**
     * Starting vertical offset of the "+amount" tip, resolved once; the tip slides from here back
     * to 0.
     */
    private val flyDistance = DimenResolver.getDimension(R.dimen.gz_dp_64)
    /**
     * Kept so a new showRedPocketResult or reset can cancel a run still in progress before
     * starting over.
     */
    private var balanceAnimatorSet: AnimatorSet? = null
    private var pocketAnimatorSet: AnimatorSet? = null

    /**
     * Animates one pocket image from the red pocket's window rect to the balance icon. Each
     * IntArray is read as x at 0, y at 1, width at 2 and height at 3, and the window coordinates
     * are applied directly as translation.
     */
    private fun flyRedPockets(
        ivRedPocketPosition: IntArray,
        ivBalanceNumPosition: IntArray,
        overshootTension: Float,
        startDelay: Long
    ) {
        val image = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.hh_drama_detail_red_pocket)
        }
        // The copy takes the source pocket's width and height, so it starts the same size as
        // ivRedPocket.
        val lp =
            LayoutParams(ivRedPocketPosition[2], ivRedPocketPosition[3])
        // The image is not removed when its animation ends; it stays in flAni until the next
        // showRedPocketResult or reset clears the container.
        flAni.addView(image, lp)

        val titleY = ivRedPocketPosition[1].toFloat()
        // Offsets by half the size difference so the two boxes share a centre; pocket y 300 and
        // height 60 with icon y 100 and height 20 gives 100 - (60 - 20) / 2 = 80, whose centre 110
        // matches the icon's.
        val targetY =
            ivBalanceNumPosition[1] - (ivRedPocketPosition[3] - ivBalanceNumPosition[3]) / 2f

        val titleX = ivRedPocketPosition[0].toFloat()
        val targetX =
            ivBalanceNumPosition[0] - (ivRedPocketPosition[2] - ivBalanceNumPosition[2]) / 2f

        val duration = 500L
        val animatorSet = AnimatorSet()
        image.translationY = titleY
        image.translationX = titleX
        val valueAnimatorY = ValueAnimator.ofFloat(titleY, targetY).apply {
            interpolator = LinearInterpolator()
            this.duration = duration
            addUpdateListener {
                image.translationY = it.animatedValue as Float
            }
        }
        // Only X uses the overshoot interpolator, so the image overshoots sideways by the given
        // tension while Y moves linearly, bending the path.
        val valueAnimatorX = ValueAnimator.ofFloat(titleX, targetX).apply {
            interpolator = OvershootInterpolator(overshootTension)
            this.duration = duration
            addUpdateListener {
                image.translationX = it.animatedValue as Float
            }
        }
        // Shrinks to zero over the same 500 ms, so the image vanishes as it reaches the icon.
        val valueAnimatorScale = ValueAnimator.ofFloat(1f, 0.0f).apply {
            interpolator = LinearInterpolator()
            this.duration = duration
            addUpdateListener {
                val scale = it.animatedValue as Float
                image.scaleX = scale
                image.scaleY = scale
            }
        }
        animatorSet.playTogether(valueAnimatorY, valueAnimatorX, valueAnimatorScale)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        // Callers stagger three images at 0, 100 and 200 ms so they fly in a short stream.
        animatorSet.startDelay = startDelay
        animatorSet.start()
    }

    /**
     * Passes a result function to startWatchVideoCallback; a null message ends here without
     * opening the success dialog.
     */
    private fun startWatchVideo() {
        startWatchVideoCallback?.invoke { message ->
            message?.let { addBalance ->
                doubleItSuccessRedEnvelopeViewDialog.progressRedpackBean = redPocketBean
                // Both dialog actions take the same path, so closing or continuing credits the
                // same amount.
                doubleItSuccessRedEnvelopeViewDialog.closeRunnable = { ivRedPocketPosition ->
                    doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, addBalance)
                }
                doubleItSuccessRedEnvelopeViewDialog.goRunnable = { ivRedPocketPosition ->
                    doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, addBalance)
                }
                showCallback?.invoke()
                doubleItSuccessRedEnvelopeViewDialog.show()
            }
        }
    }

    /**
     * Finishes the video reward using the amount captured in startWatchVideo and the pocket rect
     * supplied by the success dialog.
     */
    private fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, addBalance: String) {
        // Posts PlayStateEvent(1), as the other dialog exit paths do, balancing the
        // PlayStateEvent(0) posted when the dialog opened.
        EventBus.getDefault().post(PlayStateEvent(1))

        // Subtracts the added amount from the reported balance so the count-up in
        // showRedPocketResult runs from the earlier value to the new one; e.g. showBalance 5.30
        // minus 0.30 starts the text at 5.00.
        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            val balance = MathUtils.subtractToBigDecimal(balanceInfo.showBalance, addBalance).toString()
            showRedPocketResult(balance, addBalance, ivRedPocketPosition, 1f)
        }
        // Called once getBalanceInfo returns, whether or not its callback has run by then.
        watchVideoDoneCallback?.invoke()
    }

    /**
     * Created on the thread constructing the view; used to delay hiding the not-full tip and
     * cleared on each tap and on reset.
     */
    private val noFullTipHandler by lazy {
        Handler()
    }

    private val llBalanceNumHandler by lazy {
        Handler()
    }
    /**
     * Created once and reused; clickDoubleView reassigns its bean and runnables before each show,
     * so they see the current state.
     */
    private val doubleItRedEnvelopeViewDialog by lazy {
        DoubleItRedEnvelopeViewDialog(context)
    }

    /**
     * Reused like the first dialog; startWatchVideo reassigns its bean and runnables before each
     * show.
     */
    private val doubleItSuccessRedEnvelopeViewDialog by lazy {
        DoubleItSuccessRedEnvelopeViewDialog(context)
    }

    init {
        View.inflate(context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        // Stays invisible until start() finds a usable bean.
        visibility = View.INVISIBLE
        ivFullTip.setOnClickListener {
            clickDoubleView()
        }
        doubleItRedEnvelopeCirqueView.setOnClickListener {
            clickDoubleView()
        }
        // The unit and full-tip texts are set once here from StringDecoder.decode.
        tvBalanceNumUnit.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        tvBalanceAddUnit.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        tvFullTip.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * Called after currentCount has changed; plays the reward for the step just completed and
     * refreshes the counter texts.
     */
    @SuppressLint("")
    private fun showBalanceNum(progressRedpackBean: ProgressRedpackBean.RedpackInfo?) {
        if (progressRedpackBean != null) {
            // At the final count this branch is skipped, so the forced jump in start()'s
            // endCallback plays no balance animation.
            if (currentCount < totalCount) {
                DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                    alpha = 0.6F
                    // currentCount is already advanced, so the index picks the step just
                    // completed; with currentCount 3 it reads amounts[2].
                    DataCenter.getInstance().dealShowBalance(progressRedpackBean.amounts[currentCount - 1].toString()) {
                        showRedPocketResult(balanceInfo.showBalance, it, ViewLocator.getWindowRect(ivRedPocket), 8f)
                    }
                }
            }

            // Runs for every non-null info, including the final count, and hands the reply to
            // pocketResultCallback.
            redPocketBean?.let { bean ->
                DataCenter.getInstance().requestDefaultText(
                    bean.id,
                    currentCount,
                    0
                ) { message ->
                    pocketResultCallback?.invoke(message)
                }
            }
        }
        // Shows progress as "current/total", e.g. "3/5".
        tvCircle.text = currentCount.toString() + "/" + totalCount
        // Embeds the remaining count between two decoded strings; with total 5 and current 3 the
        // number is 2.
        tvNoFullTip.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + (totalCount - currentCount) + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * With a full count opens the reward dialog; otherwise shows the not-full tip and arrow for
     * three seconds.
     */
    private fun clickDoubleView() {
        if (currentCount == totalCount) {
            alpha = 1.0F
            doubleItRedEnvelopeViewDialog.progressRedpackBean = redPocketBean

            // Posted before the dialog opens; the close, give-up and success paths post
            // PlayStateEvent(1) when they finish.
            EventBus.getDefault().post(PlayStateEvent(0))

            //关闭弹窗-点x
            doubleItRedEnvelopeViewDialog.closeRunnable = {
                EventBus.getDefault().post(PlayStateEvent(1))
                closeRedPocketCallback?.invoke(redPocketBean)
            }

            //弹窗-放弃
            doubleItRedEnvelopeViewDialog.giveUpRunnable = { ivRedPocketPosition ->
                EventBus.getDefault().post(PlayStateEvent(1))
                giveUpCallback?.invoke(redPocketBean)
                redPocketBean?.let { bean ->
                    DataCenter.getInstance().requestDefaultText(
                        bean.id,
                        -1,
                        0
                    ) { message ->
                        message?.let { addBalance ->
                            DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                                val balance =
                                    MathUtils.subtractToBigDecimal(balanceInfo.showBalance, addBalance).toString()
                                showRedPocketResult(balance, addBalance, ivRedPocketPosition, 1f)
                            }
                        }
                    }
                }
            }

            //弹窗-看广告
            doubleItRedEnvelopeViewDialog.watchVideoRunnable = {
                watchVideoCallback?.invoke(redPocketBean)
                startWatchVideo()
            }

            // Notified after every runnable is assigned, so the host sees the dialog fully
            // configured.
            redPocketShownCallback?.invoke(redPocketBean)

            doubleItRedEnvelopeViewDialog.show()
        } else {
            alpha = 1.0F
            // Drops a pending hide from an earlier tap, so repeated taps restart the three-second
            // window instead of hiding early.
            noFullTipHandler.removeCallbacksAndMessages(null)
            animatingViews.add(tvNoFullTip)
            tvNoFullTip.animate().cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = View.VISIBLE
            // Fading from 0 after cancelling the old animation makes each tap replay the 300 ms
            // fade-in from the start.
            tvNoFullTip.animate().setDuration(300).alpha(1f).start()

            animatingViews.add(tvNoFullTipArrow)
            tvNoFullTipArrow.animate().cancel()
            tvNoFullTipArrow.alpha = 0f
            tvNoFullTipArrow.visibility = View.VISIBLE
            tvNoFullTipArrow.animate().setDuration(300).alpha(1f).start()

            //3秒后关闭
            noFullTipHandler.postDelayed({ hideBalanceAdd() }, 3000)
        }
    }

    /**
     * Fades the tip and arrow to 0 without changing their visibility, and returns the view to its
     * resting 0.6 alpha.
     */
    private fun hideBalanceAdd() {
        tvNoFullTip.animate().setDuration(300).alpha(0f).start()
        tvNoFullTipArrow.animate().setDuration(300).alpha(0f).start()
        alpha = 0.6F
    }

    /**
     * Calls pauseAnimation on the cirque view.
     */
    fun startCirqueAnimation() {
        doubleItRedEnvelopeCirqueView.pauseAnimation()
    }

    /**
     * Calls resumeAnimation on the cirque view.
     */
    fun stopCirqueAnimation() {
        doubleItRedEnvelopeCirqueView.resumeAnimation()
    }

    /**
     * Shows the view and starts a sweep with index 3 and a count argument of 1000, showing the
     * counter on each step and doing nothing at the end.
     */
    fun test() {
        visibility = View.VISIBLE
        doubleItRedEnvelopeCirqueView.startSweepAnimation(
            3,
            1000,
            { tvCircle.visibility = View.VISIBLE },
            {}
        )
    }

    /**
     * Entry point. Stores the bean and, only for status 0 with non-null info, shows the view,
     * loads the counts and starts the sweep that drives each step's reward.
     */
    @SuppressLint("")
    fun start(data: ProgressRedpackBean?) {
        redPocketBean = data
        // These two become visible even when the bean is null or its status is not 0, while the
        // view itself stays invisible then.
        ivRedPocket.visibility = View.VISIBLE
        doubleItRedEnvelopeCirqueView.visibility = View.VISIBLE
        redPocketBean?.let { bean ->
            if (bean.status == 0) {
                val progressRedpackBean = bean.info

                if (progressRedpackBean != null) {
                    visibility = View.VISIBLE

                    // The counts come from the server bean, so the sweep resumes from the saved
                    // progress rather than from zero.
                    totalCount = progressRedpackBean.totalCount    //总次数
                    currentCount = progressRedpackBean.currentCount

                    tvCircle.text = currentCount.toString() + "/" + totalCount
                    tvNoFullTip.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + (totalCount - currentCount) + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )

                    tvCircle.visibility = View.VISIBLE

                    // Per-step callback: advances the count first so showBalanceNum indexes the
                    // step just finished.
                    val callback = {
                        currentCount++
                        showBalanceNum(progressRedpackBean)

                        tvCircle.visibility = View.VISIBLE
                    }
                    // Hides the full tip at alpha 0 so endCallback can fade it in from a known
                    // state.
                    ivFullTip.alpha = 0f
                    ivFullTipBg.alpha = 0f
                    tvFullTip.alpha = 0f
                    ivFullTip.visibility = View.INVISIBLE
                    ivFullTipBg.visibility = View.INVISIBLE
                    tvFullTip.visibility = View.INVISIBLE
                    // Ends the sweep: forces the count to full if the steps fell short, then swaps
                    // the counter for the full tip.
                    val endCallback = {
                        if (currentCount != totalCount) {
                            // Jumping to totalCount means showBalanceNum skips its balance
                            // animation and only requests the text and updates labels.
                            currentCount = totalCount
                            showBalanceNum(progressRedpackBean)
                        }
                        alpha = 1.0F
                        MainThreadRunner.runDelayed({ this@DoubleItRedEnvelopeView.alpha = 0.6F }, 15000)

                        tvCircle.visibility = View.INVISIBLE
                        tvNoFullTip.visibility = View.INVISIBLE
                        ivFullTip.alpha = 0f
                        ivFullTipBg.alpha = 0f
                        tvFullTip.alpha = 0f
                        ivFullTip.visibility = View.VISIBLE
                        ivFullTipBg.visibility = View.VISIBLE
                        tvFullTip.visibility = View.VISIBLE

                        animatingViews.add(ivFullTip)
                        ivFullTip.animate().setDuration(300).alpha(1f).start()
                        tvFullTip.animate().setDuration(300).alpha(1f).start()
                        ivFullTipBg.animate().setDuration(300).alpha(1f).start()
                    }
                    // Passes the steps still to go minus one; with total 5 and current 2 the count
                    // argument is 2.
                    doubleItRedEnvelopeCirqueView.startSweepAnimation(
                        progressRedpackBean.index,
                        totalCount - currentCount - 1,
                        callback,
                        endCallback
                    )
                }
            }
        }
    }

    /**
     * 显示
     */
    fun showRedPocketResult(
        result: String,
        successBalanceAdd: String,
        ivRedPocketPosition: IntArray?,
        tension: Float
    ) {
        //余额
        tvBalanceNum.text = result
        // The add text gets a leading "+", e.g. "0.30" becomes "+0.30".
        tvBalanceAdd.text = "+" + successBalanceAdd

        animatingViews.add(llBalanceNum)
        // Cancelling before the fresh set prevents two runs from writing llBalanceNum's alpha at
        // once.
        balanceAnimatorSet?.cancel()

        llBalanceNum.alpha = 0F
        llBalanceNum.visibility = View.VISIBLE

        // Both animators start together: the first fades in over 0-150 ms and the second, delayed
        // 1150 ms, fades out over 1150-1300 ms.
        val balanceAnimatorSet = AnimatorSet()
        val valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0f).apply {
            interpolator = LinearInterpolator()
            duration = 150
            addUpdateListener {
                llBalanceNum.alpha = it.animatedValue as Float
            }
        }
        val valueAnimator2 = ValueAnimator.ofFloat(1.0F, 0.0f).apply {
            interpolator = LinearInterpolator()
            startDelay = 1150
            duration = 150
            addUpdateListener {
                llBalanceNum.alpha = it.animatedValue as Float
            }
        }
        balanceAnimatorSet.playTogether(valueAnimator, valueAnimator2)
        this@DoubleItRedEnvelopeView.balanceAnimatorSet = balanceAnimatorSet
        balanceAnimatorSet.start()

        // The add tip uses its own set so it can be cancelled apart from the balance fade.
        pocketAnimatorSet?.cancel()
        llBalanceAddTip.alpha = 0F
        llBalanceAddTip.visibility = View.VISIBLE
        // The tip starts flyDistance below its place and transparent so the sequence can slide it
        // up into view.
        llBalanceAddTip.translationY = flyDistance

        val pocketAnimatorSet = AnimatorSet()
        val valueAnimatorAlpha = ValueAnimator.ofFloat(0.0F, 1.0f)
        valueAnimatorAlpha.apply {
            interpolator = LinearInterpolator()
            duration = 100
            addUpdateListener {
                llBalanceAddTip.alpha = it.animatedValue as Float
            }
        }
        val valueAnimatorTranslationY = ValueAnimator.ofFloat(flyDistance, 0F)
        valueAnimatorTranslationY.apply {
            interpolator = LinearInterpolator()
            duration = 1000
            addUpdateListener {
                llBalanceAddTip.translationY = it.animatedValue as Float
            }
        }

        val valueAnimatorAlpha2 = ValueAnimator.ofFloat(1.0F, 0.0f)
        valueAnimatorAlpha2.apply {
            interpolator = LinearInterpolator()
            duration = 100
            addUpdateListener {
                llBalanceAddTip.alpha = it.animatedValue as Float
            }
        }

        // Runs in order: 100 ms fade-in, 1000 ms slide to 0, 100 ms fade-out; with the 400 ms
        // delay it spans about 400-1600 ms.
        pocketAnimatorSet.playSequentially(valueAnimatorAlpha, valueAnimatorTranslationY, valueAnimatorAlpha2)
        pocketAnimatorSet.startDelay = 400
        this@DoubleItRedEnvelopeView.pocketAnimatorSet = pocketAnimatorSet
        pocketAnimatorSet.start()

        // Read now, so the flying pockets target the icon's current window position.
        val ivRedPocketPosition2 = ViewLocator.getWindowRect(ivBalanceNum)

        //抛红包
        flAni.removeAllViews()
        // If either rect is null, no pockets fly and the balance text keeps the starting value set
        // above.
        ivRedPocketPosition?.let { _ ->
            ivRedPocketPosition2?.let { ivBalanceNumPosition ->
                flyRedPockets(ivRedPocketPosition, ivBalanceNumPosition, tension, 0L)
                flyRedPockets(ivRedPocketPosition, ivBalanceNumPosition, tension, 100L)
                flyRedPockets(ivRedPocketPosition, ivBalanceNumPosition, tension, 200L)

                val animatorSet3 = AnimatorSet()
                // Pulses the icon up to 1.2 and back; repeatCount 1 plays the 100 ms pulse twice.
                val valueAnimatorScale = ValueAnimator.ofFloat(1f, 1.2f, 1f)
                valueAnimatorScale.apply {
                    interpolator = LinearInterpolator()
                    repeatCount = 1
                    duration = 100
                    addUpdateListener {
                        val scale = it.animatedValue as Float
                        ivBalanceNum.scaleX = scale
                        ivBalanceNum.scaleY = scale
                    }
                }

                val valueAnimatorBalance = ValueAnimator.ofFloat(0.0F, 1f)
                valueAnimatorBalance.apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    // ShowResultAnimatorListener receives the start value, the added amount and
                    // this view.
                    addListener(ShowResultAnimatorListener(result, successBalanceAdd, this@DoubleItRedEnvelopeView))
                    addUpdateListener {
                        val num = it.animatedValue.toString()
                        // Multiplies the added amount by the animated fraction; if the multiply
                        // throws, that frame is skipped and the text is left as it was.
                        val target = try {
                            MathUtils.multiplyToBigDecimal(successBalanceAdd, num).toString()
                        } catch (e: Exception) {
                            null
                        }
                        target?.run {
                            val old2 = MathUtils.addAndFormat(result, target)
                            // Forces the shown text to the starting value's length; if old2 were
                            // "1.6" for result "1.50" it is padded to "1.60".
                            val len = result.length - old2.length
                            val old = if (len > 0) {
                                (0 until len).fold(old2) { acc, _ ->
                                    acc + "0"
                                }
                            } else {
                                // When old2 is not shorter, it is cut to result's length; if old2
                                // were "1.650" for "1.50" it shows "1.65".
                                old2.substring(0, result.length)
                            }
                            tvBalanceNum.text = old
                        }
                    }
                }
                animatorSet3.playTogether(valueAnimatorScale, valueAnimatorBalance)
                // Starts at 500 ms, as the first pocket image, which flies 0-500 ms, arrives.
                animatorSet3.startDelay = 500
                animatorSet3.start()
            }
        }
    }

    /**
     * Stops every running animation, removes the flying pockets, cancels the cirque view's
     * animation and clears both handlers, then nulls the host callbacks so a reused view does not
     * call back into its previous owner.
     */
    fun reset() {
        animatingViews.forEach {
            it.animate().cancel()
        }
        animatingViews.clear()
        balanceAnimatorSet?.cancel()
        pocketAnimatorSet?.cancel()
        flAni.removeAllViews()
        doubleItRedEnvelopeCirqueView.cancelAnimation()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        redPocketShownCallback = null
        closeRedPocketCallback = null
        giveUpCallback = null
        watchVideoCallback = null
        closeCallback = null
        showCallback = null
        resetCallback = null
        watchVideoDoneCallback = null
        pocketResultCallback = null
    }

}

/*
 * Shows an animated reward summary in two counter rows, the ticket row and the balance row, each
 * with a "+N" tip. showSuccessMovieTicketAni is the entry point. Inside an OperateModeUtil
 * callback it reads the operate mode and user type, decides what each row shows, and fills the
 * rows from a MovieTicketBalanceBean. It then calls animateBalanceChange to count each row up and
 * slide its tip, and startIvMoveTickectBalanceAni to fly image copies between window rectangles
 * measured by ViewLocator. The runningAnimators map is shared between the row animations and
 * onDetachedFromWindow, which cancels whatever is still tracked.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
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
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimationListener
import unnamed.BalanceUpdateEvent
import unnamed.MathUtils
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.ViewLocator

/**
 * Frame layout that inflates its own content in init and carries out the BalanceAnimationListener
 * callbacks; only showSuccessMovieTicketAni does visible work here.
 */
class DramaBalanceView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceAnimationListener {

    /**
     * Holds the AnimatorSet last started for each row or tip view, so at most one tracked set runs
     * per view; starting a new one cancels the old. Flyer animations are never stored here.
     */
    private val runningAnimators: MutableMap<View, AnimatorSet> = HashMap()

    /**
     * 64 dp in pixels, computed with the system display density rather than this view's context;
     * used as the tip's starting downward offset.
     */
    private val dp64: Float by lazy { 64f * Resources.getSystem().displayMetrics.density }
    /**
     * All view lookups are lazy, so findViewById runs on first access, which comes after inflate
     * in init; eager lookups would run before inflation and find nothing.
     */
    private val ticketNumLayout: ViewGroup by lazy { findViewById(R.id.ll_ticket_num) }
    private val ivTicketNum: ImageView by lazy { findViewById(R.id.iv_ticket_num) }
    private val tvTicketNum: TextView by lazy { findViewById(R.id.tv_ticket_num) }
    private val tvTicketNumUnit: TextView by lazy { findViewById(R.id.tv_ticket_num_unit) }
    private val balanceNumLayout: ViewGroup by lazy { findViewById(R.id.ll_balance_num) }
    private val balanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private val expAddTip: View by lazy { findViewById(R.id.ll_exp_add_tip) }
    private val ivExpAdd: ImageView by lazy { findViewById(R.id.iv_exp_add) }
    private val tvExpAdd: TextView by lazy { findViewById(R.id.tv_exp_add) }
    private val tvExpAddUnit: TextView by lazy { findViewById(R.id.tv_exp_add_unit) }
    private val tvBalanceAddUnit: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }
    private val ivBalanceAdd: ImageView by lazy { findViewById(R.id.iv_balance_add) }
    private val ivBalanceNum: ImageView by lazy { findViewById(R.id.iv_balance_num) }
    private val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val tvBalanceNumUnit: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val tvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add) }

    /**
     * Anchor views used only for their window rectangle; ivAniCenter is the alternative start
     * point of the second flight when redPocketFromCenter is set.
     */
    private val ivAniLeft: View by lazy { findViewById(R.id.iv_ani_left) }
    private val ivAniRight: View by lazy { findViewById(R.id.iv_ani_right) }
    private val ivAniCenter: View by lazy { findViewById(R.id.iv_ani_center) }

    /**
     * inflate attaches the layout to this view, so the lazy lookups below resolve against it.
     */
    init {
        inflate(context, R.layout.gz_drama_balance_1, this)
        // Default unit labels; several branches of showSuccessMovieTicketAni overwrite or blank
        // them later.
        tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
    }

    override fun refresh() {

    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun resetState() {

    }

    private fun fadeInAlphaUpdate(target: View, animation: ValueAnimator) {
        target.alpha = animation.animatedValue as Float
    }

    /**
     * Writes the same animated value to both axes, so the view scales evenly around its pivot.
     */
    private fun pulseScaleUpdate(target: View, animation: ValueAnimator) {
        target.scaleX = animation.animatedValue as Float
        target.scaleY = animation.animatedValue as Float
    }

    private fun fadeAlphaUpdate(target: View, animation: ValueAnimator) {
        target.alpha = animation.animatedValue as Float
    }

    private fun fadeOutAlphaUpdate(target: View, animation: ValueAnimator) {
        target.alpha = animation.animatedValue as Float
    }

    private fun slideTranslationYUpdate(target: View, animation: ValueAnimator) {
        target.translationY = animation.animatedValue as Float
    }

    private fun fadeAlphaFromAnimator(target: View, animation: ValueAnimator) {
        target.alpha = animation.animatedValue as Float
    }

    // Counts the number up while keeping the text as wide as the old value
    private fun updateCountText(
        oldValue: String,
        addValue: String,
        targetTextView: TextView,
        showText: String,
        animation: ValueAnimator
    ) {
        // The animated fraction runs 0 to 1 over the count animator's duration.
        val currentAnimatedValue = animation.animatedValue
        // Scales the increment by the fraction: with addValue "3" and fraction 0.5 this is 1.5.
        val productValue = MathUtils.multiplyToBigDecimal(addValue, currentAnimatedValue.toString())
        // Adds the partial increment to the old value and formats the sum with
        // MathUtils.addAndFormat.
        var finalValue = MathUtils.addAndFormat(oldValue, productValue.toString())
        // If the formatted sum is shorter than the old text, zeros are appended until the lengths
        // match, e.g. old "1.50" and sum "1.5" give "1.50".
        if (oldValue.length - finalValue.length > 0) {
            for (i in 0 until oldValue.length - finalValue.length) {
                finalValue = "${finalValue}0"
            }
        } else {
            // Otherwise the sum is cut to the old text's length, e.g. old "100" and sum "101.5"
            // show "101"; the exact full sum is written only when the count animator ends.
            finalValue = finalValue.substring(0, oldValue.length)
        }
        // showText is a suffix; every current caller passes an empty string.
        targetTextView.text = finalValue + showText
    }

    /**
     * Animates one counter row: fades parentView in, pulses imageView, counts textView from
     * oldValue to oldValue + addValue, then fades the row out. If tipView is given, it also slides
     * and fades that tip. oldValue and addValue are numeric strings passed to MathUtils.
     */
    private fun animateBalanceChange(
        parentView: View,
        imageView: View,
        textView: TextView,
        oldValue: String,
        addValue: String,
        tipView: View?,
        showText: String
    ) {
        // Stops any earlier run on the same row so two sets never fight over its alpha and text.
        val existingAnimator = runningAnimators[parentView]
        existingAnimator?.cancel()
        val fadeInAnimator = AnimatorSet().apply {
            // Runs immediately while the set is being built, not when the set starts.
            parentView.visibility = VISIBLE
            playTogether(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 150
                    addUpdateListener { fadeInAlphaUpdate(parentView, it) }
                },
                ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = 1
                    startDelay = 500
                    duration = 100
                    addUpdateListener { pulseScaleUpdate(imageView, it) }
                },
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Writes the exact final sum on end, replacing the width-preserving
                            // text shown during the count.
                            val finalAddText = MathUtils.addAndFormat(oldValue, addValue)
                            textView.text = finalAddText + showText
                        }
                    })
                    addUpdateListener {
                        updateCountText(oldValue, addValue, textView, showText, it)
                    }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    // The row stays visible until 1800 ms and is fully faded by 1950 ms.
                    startDelay = 1800
                    duration = 150
                    addUpdateListener {
                        fadeAlphaFromAnimator(parentView, it)
                    }
                },
            )
        }
        // Registered before start so a later call or onDetachedFromWindow can cancel it.
        runningAnimators[parentView] = fadeInAnimator
        fadeInAnimator.start()
        if (tipView != null) {
            // The tip is reset to invisible and 64 dp below its place before animating, so each
            // run starts from the same pose.
            tipView.alpha = 0f
            tipView.visibility = VISIBLE
            tipView.translationY = dp64
            val existingAnimator = runningAnimators[tipView]
            existingAnimator?.cancel()
            val fadeInAnimator = AnimatorSet().apply {
                // Played in order after a 400 ms start delay: fade in over 100 ms, rise to its
                // place over 1000 ms, fade out over 100 ms, ending at about 1600 ms.
                playSequentially(
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener { fadeAlphaUpdate(tipView, it) }
                    },
                    ValueAnimator.ofFloat(dp64, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        addUpdateListener { slideTranslationYUpdate(tipView, it) }
                    },
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener { fadeOutAlphaUpdate(tipView, it) }
                    },
                )
                startDelay = 400
            }
            // Replaces any cancelled tip set in the map under the same tip view.
            runningAnimators[tipView] = fadeInAnimator
            fadeInAnimator.start()
        }
    }

    private fun translateYUpdate(target: View, animation: ValueAnimator) {
        target.translationY = animation.animatedValue as Float
    }

    private fun translateXUpdate(target: View, animation: ValueAnimator) {
        target.translationX = animation.animatedValue as Float
    }

    /**
     * Scale is applied to both axes, so a flyer shrinks around its centre.
     */
    private fun scaleUpdate(target: View, animation: ValueAnimator) {
        target.scaleX = animation.animatedValue as Float
        target.scaleY = animation.animatedValue as Float
    }

    /**
     * Window frames are read as [x, y, width, height]: indices 0 and 1 become translations, and 2
     * and 3 become the flyer's layout size. The first flight runs from sourceWindowFrame to
     * targetWindowFrame2, and the second from targetWindowFrame to balanceWindowFrame. Each flight
     * adds a new ImageView to targetParent that is never removed here; animationParent only
     * supplies the context.
     */
    private fun startIvMoveTickectBalanceAni(
        sourceWindowFrame: IntArray?,
        targetWindowFrame: IntArray?,
        targetWindowFrame2: IntArray?,
        animationParent: ViewGroup,
        targetParent: ViewGroup,
        balanceWindowFrame: IntArray?,
        delay: Long
    ) {
        // The first flight needs both its start and end frames; a caller nulls targetWindowFrame2
        // to skip it.
        if (sourceWindowFrame != null && targetWindowFrame2 != null) {
            // The image depends on the operate mode, so the flyer is built inside the
            // OperateModeUtil callback; the second flight below does not wait for it.
            OperateModeUtil.getInstance().getOperateMode { operateMode ->
                val animImageView = ImageView(animationParent.context)
                // The flyer takes the source size, and FIT_XY stretches the drawable to fill it.
                val lp = LayoutParams(sourceWindowFrame[2], sourceWindowFrame[3])
                animImageView.scaleType = ImageView.ScaleType.FIT_XY
                // Operate mode 4 or 5 selects the exp drawable; every other mode selects the
                // ticket drawable.
                when (operateMode) {
                    4, 5 -> {
                        animImageView.setImageResource(R.drawable.hh_drama_detail_exp)
                    }

                    else -> {
                        animImageView.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    }
                }
                targetParent.addView(animImageView, lp)

                val fromX: Float = sourceWindowFrame[0].toFloat()
                val fromY: Float = sourceWindowFrame[1].toFloat()
                // Offsets by half the size difference so the flyer's centre lands on the target's
                // centre. For example, a source width of 100 with target x 300 and width 60 gives
                // toX 280, a centre at 330, which equals 300 + 30.
                val toX: Float = targetWindowFrame2[0].toFloat() - (sourceWindowFrame[2] - targetWindowFrame2[2]) / 2f
                val toY: Float = targetWindowFrame2[1].toFloat() - (sourceWindowFrame[3] - targetWindowFrame2[3]) / 2f
                // Translation is used as the absolute position, which assumes the parent's origin
                // matches the window coordinates that ViewLocator returns.
                animImageView.translationX = fromX
                animImageView.translationY = fromY
                AnimatorSet().apply {
                    playTogether(
                        ValueAnimator.ofFloat(fromX, toX).apply {
                            // Only the X move uses an overshoot while Y stays linear, so the path
                            // bends and lands with a slight overshoot sideways.
                            interpolator = OvershootInterpolator()
                            duration = 800
                            addUpdateListener { animation -> translateXUpdate(animImageView, animation) }
                        },
                        ValueAnimator.ofFloat(fromY, toY).apply {
                            interpolator = LinearInterpolator()
                            duration = 800
                            addUpdateListener { animation -> translateYUpdate(animImageView, animation) }
                        },
                        ValueAnimator.ofFloat(1f, 0f).apply {
                            interpolator = LinearInterpolator()
                            duration = 800
                            addUpdateListener { animation -> scaleUpdate(animImageView, animation) }
                        },
                    )
                    // Callers pass delays of 0, 100 and 200 to stagger three copies of each
                    // flight.
                    startDelay = delay
                    start()
                }
            }
        }
        // The second flight always uses the red pocket drawable and is shorter, at 500 ms; a
        // caller nulls balanceWindowFrame to skip it.
        if (targetWindowFrame != null && balanceWindowFrame != null) {
            val animImageView = ImageView(animationParent.context)
            val lp = LayoutParams(targetWindowFrame[2], targetWindowFrame[3])
            animImageView.scaleType = ImageView.ScaleType.FIT_XY
            animImageView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            targetParent.addView(animImageView, lp)

            val fromX: Float = targetWindowFrame[0].toFloat()
            val fromY: Float = targetWindowFrame[1].toFloat()
            // Uses the same centre-alignment rule as the first flight, based on the starting
            // frame's size.
            val toX: Float = (balanceWindowFrame[0].toFloat() - (targetWindowFrame[2] - balanceWindowFrame[2]) / 2f)
            val toY: Float = (balanceWindowFrame[1].toFloat() - (targetWindowFrame[3] - balanceWindowFrame[3]) / 2f)

            animImageView.translationX = fromX
            animImageView.translationY = fromY
            AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(fromX, toX).apply {
                        interpolator = OvershootInterpolator()
                        duration = 500
                        addUpdateListener { animation -> translateXUpdate(animImageView, animation) }
                    },
                    ValueAnimator.ofFloat(fromY, toY).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener { animation -> translateYUpdate(animImageView, animation) }
                    },
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener { animation -> scaleUpdate(animImageView, animation) }
                    },
                )
                startDelay = delay
                start()
            }
        }
    }

    /**
     * Entry point for a reward result. It posts an event if requested, then, inside the
     * operate-mode callback, configures both rows, starts row count animations for each positive
     * amount, and launches three staggered pairs of flights into animationParent. The two local
     * frames decide the flights: targetWindowFrame is the end of the first flight and
     * balanceWindowFrame1 is the end of the second; nulling either one skips that flight.
     */
    override fun showSuccessMovieTicketAni(
        animationParent: ViewGroup?,
        sourceWindowFrame: IntArray?,
        balanceWindowFrame: IntArray?,
        dataBean: MovieTicketBalanceBean
    ) {
        // The event is posted before any view work and does not depend on the operate mode.
        if (dataBean.needPostEvent) {
            EventBus.getDefault().post(BalanceUpdateEvent())
        }
        // A mutable copy, because the center-start case may swap in ivAniCenter's rectangle as the
        // second flight's start.
        var balanceWindowFrame2 = balanceWindowFrame
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            var targetWindowFrame: IntArray? = null
            var balanceWindowFrame1: IntArray? = null
            // The defaults for modes other than 4 and 5: the second flight ends at the ticket icon
            // and the first at the balance icon.
            if (operateMode != 4 && operateMode != 5) {
                balanceWindowFrame1 = ViewLocator.getWindowRect(ivTicketNum)
                targetWindowFrame = ViewLocator.getWindowRect(ivBalanceNum)
                val userType = DataCenter.getInstance().getUserType()
                // Only user types that match none of the listed isCode checks take this branch,
                // which shows tickets in the ticket row and cash in the balance row.
                if (!UserUtil.isCode1102(userType) && !UserUtil.isCode1103(userType)
                    && !UserUtil.isCode1107(userType) && !UserUtil.isCode1106(userType)
                    && !UserUtil.isCode1108(userType) && !UserUtil.isCode1104(userType)
                ) {
                    // Swaps the defaults: ticket flyers end at the ticket icon and red pockets at
                    // the balance icon, matching the drawables set below.
                    targetWindowFrame = ViewLocator.getWindowRect(ivTicketNum)
                    balanceWindowFrame1 = ViewLocator.getWindowRect(ivBalanceNum)
                    tvBalanceNum.text = dataBean.balance.toString()
                    tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvBalanceAdd.text = "+${dataBean.balanceAdd}"
                    tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    tvExpAdd.text = "+${dataBean.ticketAdd}"
                    tvExpAddUnit.visibility = VISIBLE
                    // The row starts at the pre-reward total, e.g. ticketTotal 10 and ticketAdd 3
                    // show "7" and count to "10".
                    tvTicketNum.text = "${dataBean.ticketTotal - dataBean.ticketAdd}"
                    tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Without added tickets, no ticket count runs and nulling the target skips the
                    // ticket flight.
                    if (dataBean.ticketAdd > 0) {
                        animateBalanceChange(
                            ticketNumLayout,
                            ivTicketNum,
                            tvTicketNum,
                            "${dataBean.ticketTotal - dataBean.ticketAdd}",
                            "${dataBean.ticketAdd}",
                            expAddTip,
                            ""
                        )
                    } else {
                        // Skips the first flight in every call below.
                        targetWindowFrame = null
                    }
                    if (dataBean.cashAmount > 0.0) {
                        animateBalanceChange(
                            balanceNumLayout,
                            ivBalanceNum,
                            tvBalanceNum,
                            MathUtils.formatNumber(MathUtils.subtractToBigDecimal(dataBean.balance, dataBean.balanceAdd).toDouble()),
                            dataBean.balanceAdd,
                            balanceAddTip,
                            ""
                        )
                    } else {
                        // No cash means no balance count and no red pocket flight.
                        balanceWindowFrame1 = null
                    }
                } else {
                    // For matching user types the ticket row shows the cash balance with the red
                    // pocket image, and the balance row is left as it was.
                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    tvTicketNum.text = dataBean.balance.toString()
                    tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvExpAdd.text = "+${dataBean.balanceAdd}"
                    tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // No item flies to the ticket row in this case; only red pockets fly, ending
                    // at ivTicketNum.
                    targetWindowFrame = null
                    if (dataBean.cashAmount > 0.0) {
                        animateBalanceChange(
                            ticketNumLayout,
                            ivTicketNum,
                            tvTicketNum,
                            MathUtils.formatNumber(MathUtils.subtractToBigDecimal(dataBean.balance, dataBean.balanceAdd).toDouble()),
                            dataBean.balanceAdd,
                            expAddTip,
                            ""
                        )
                    } else {
                        balanceWindowFrame1 = null
                    }
                    // Moves the red pocket's start from the caller's frame to the centre anchor
                    // view.
                    if (dataBean.redPocketFromCenter) {
                        balanceWindowFrame2 = ViewLocator.getWindowRect(ivAniCenter)
                    }
                }
            } else {
                // Mode 4 or 5 ignores user type: the ticket row shows cash and the balance row
                // shows experience.
                balanceWindowFrame1 = ViewLocator.getWindowRect(ivTicketNum)
                targetWindowFrame = ViewLocator.getWindowRect(ivBalanceNum)
                ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                tvTicketNum.text = dataBean.balance.toString()
                tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvExpAdd.text = "+${dataBean.balanceAdd}"
                tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The balance row is repurposed for experience, with units cleared, so the first
                // flight (exp drawable in these modes) ends at it.
                ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_exp)
                ivBalanceAdd.setImageResource(R.drawable.hh_drama_detail_exp)
                tvBalanceAdd.text = "+${dataBean.expAdd}"
                tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                tvBalanceNum.text = "${dataBean.expTotal - dataBean.expAdd}"
                tvBalanceNumUnit.text = ""
                tvBalanceAddUnit.text = ""
                // Counts experience from expTotal - expAdd up to expTotal only when some was
                // gained.
                if (dataBean.expAdd > 0) {
                    animateBalanceChange(
                        balanceNumLayout,
                        ivBalanceNum,
                        tvBalanceNum,
                        "${dataBean.expTotal - dataBean.expAdd}",
                        "${dataBean.expAdd}",
                        balanceAddTip,
                        ""
                    )
                } else {
                    // Skips the experience flight when expAdd is not positive.
                    targetWindowFrame = null
                }
                if (dataBean.cashAmount > 0.0) {
                    animateBalanceChange(
                        ticketNumLayout,
                        ivTicketNum,
                        tvTicketNum,
                        MathUtils.formatNumber(MathUtils.subtractToBigDecimal(dataBean.balance, dataBean.balanceAdd).toDouble()),
                        dataBean.balanceAdd,
                        expAddTip,
                        ""
                    )
                } else {
                    balanceWindowFrame1 = null
                }
            }
            // With no parent, only the row animations run and no flights are launched.
            animationParent?.let { parent ->
                parent.removeAllViews()
                // The second argument is the red pocket's start and the sixth its end; the third
                // is the first flight's end.
                startIvMoveTickectBalanceAni(
                    sourceWindowFrame,
                    balanceWindowFrame2,
                    targetWindowFrame,
                    parent,
                    parent,
                    balanceWindowFrame1,
                    0
                )
                startIvMoveTickectBalanceAni(
                    sourceWindowFrame,
                    balanceWindowFrame2,
                    targetWindowFrame,
                    parent,
                    parent,
                    balanceWindowFrame1,
                    100
                )
                startIvMoveTickectBalanceAni(
                    sourceWindowFrame,
                    balanceWindowFrame2,
                    targetWindowFrame,
                    parent,
                    parent,
                    balanceWindowFrame1,
                    200
                )
            }
        }
    }

    /**
     * Cancels every row and tip set still held in runningAnimators; flyer animations are not
     * tracked there.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for ((_, value) in runningAnimators) {
            value.cancel()
        }
    }
}

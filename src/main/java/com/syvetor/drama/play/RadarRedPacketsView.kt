/*
 * Shows a radar-style red packet widget over drama playback. It keeps a current/total counter from
 * a RadarRedpackBean, lets a cirque view raise that count, and turns taps into one of two award
 * flows: a pending red packet handled by RadarRedPacketsCenter, or an ad-backed video that ends in
 * an award dialog. bindTaskInfo sets the counts and, the first time it reaches a stage, wires the
 * center's callbacks and starts scanning one second later. While dialogs are up the cirque is
 * paused and PlayStateEvent(0) is posted; resuming posts PlayStateEvent(1). Fly, light and balance
 * animations are built inside animContainer and kept in animator fields, so a new run or release()
 * can cancel the previous one.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import unnamed.AdController2
import unnamed.DimenResolver
import unnamed.MainThreadRunner
import unnamed.MathUtils
import unnamed.PlayStateEvent
import unnamed.RadarRedpackBean
import unnamed.StringDecoder
import unnamed.UserInfo3
import unnamed.ViewLocator
import java.util.LinkedHashSet

/**
 * 雷达罗盘红包
 */
class RadarRedPacketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Each view reference is looked up lazily, so the lookup happens on first use, after init has
     * inflated the layout into this FrameLayout.
     */
    private val balanceNumText: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val balanceNumUnitText: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val balanceUnitText: TextView by lazy { findViewById(R.id.tv_balance_unit) }
    private val balanceAddText: TextView by lazy { findViewById(R.id.tv_balance_add) }
    private val balanceNumIcon: View by lazy { findViewById(R.id.iv_balance_num) }
    internal val redPocketImage: ImageView by lazy { findViewById(R.id.iv_red_pocket) }
    private val centerRedPocketView: View by lazy { findViewById(R.id.iv_radar_red_pocket_center_ani) }
    private val fullTipImage: View by lazy { findViewById(R.id.iv_full_tip) }
    private val fullTipText: TextView by lazy { findViewById(R.id.tv_full_tip) }
    private val circleText: TextView by lazy { findViewById(R.id.tv_circle) }
    private val radarCirqueImage: ImageView by lazy { findViewById(R.id.iv_radar_red_envelope_cirque_view) }
    /**
     * The fly animation replaces these views on every run. Its update listeners write through
     * these fields rather than through locals, so they drive whichever views are current.
     */
    internal var redPacketLottieView: LottieAnimationView? = null
    internal var bigRedPacketImage: ImageView? = null
    internal val animContainer: ViewGroup by lazy { findViewById(R.id.fl_ani) }
    private val doubleItCirque: RadarRedPacketsCirqueView by lazy { findViewById(R.id.double_it_red_envelope_cirque_view) }
    private val balanceNumLayout: View by lazy { findViewById(R.id.ll_balance_num) }
    private val balanceAddTipLayout: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private val noFullTipHandler by lazy { Handler(Looper.getMainLooper()) }
    private val balanceNumHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Receives currentCount and a reply function. A null reply resumes the radar, and a non-null
     * reply is the award number shown in fanliSuccessDialog.
     */
    var onStartRequestCallback: ((Int, (String?) -> Unit) -> Unit)? = null
    /**
     * Asked for balance text each time the cirque adds one to the count; the reply is written into
     * balanceNumText whenever it arrives.
     */
    var onRequestCallback: (((String?) -> Unit) -> Unit)? = null
    /**
     * Supplies an AdController2 or null. Null, or a controller without ad info, simply resumes the
     * radar.
     */
    var fanliCallback: (((AdController2?) -> Unit) -> Unit)? = null
    /**
     * Kept within 0..totalCount by bindTaskInfo. The cirque callback raises it by one up to
     * totalCount, and updateCountAfterAward lowers it by one.
     */
    private var currentCount: Int = 0
    private var totalCount = 0
    /**
     * Last bound bean, possibly null. showBalanceNum and startWatchBigVideo do nothing while it is
     * null.
     */
    private var taskInfo: RadarRedpackBean? = null
    internal var lightImage: ImageView? = null
    /**
     * The dialogs are created on first use with this view's context and are reused for every later
     * award.
     */
    internal val doubleItRedEnvelopeViewDialog by lazy { DoubleItRedEnvelopeView2Dialog(context) }
    internal val bigViewDialog by lazy { RadarRedPacketsBigViewDialog(context) }
    internal val fanliSuccessDialog by lazy { FanliSuccessRedEnvelopeViewDialog(context) }

    var onFinishCallback: (() -> Unit)? = null
    var onRestartCallback: (() -> Unit)? = null
    var onCloseCallback: (() -> Unit)? = null

    var onSuccessCallback: ((String) -> Unit)? = null
    var onAwardCallback: ((String) -> Unit)? = null

    var onDoubleItCallback: ((String, Boolean) -> Unit)? = null

    var onRedPacketResult: ((String, String, Boolean) -> Unit)? = null
    var onDoubleItResult: ((String, String, Boolean) -> Unit)? = null

    var onShowCallback: ((String, Boolean) -> Unit)? = null

    var onBalanceAddCallback: ((String, Boolean) -> Unit)? = null

    var onMessageCallback: ((String) -> Unit)? = null

    var onClickCallback: ((String) -> Unit)? = null

    var onValidCacheCallback: ((ValidCache) -> Unit)? = null

    var onAllOpenedCallback: (() -> Unit)? = null

    /**
     * Set by release(). The center's onRedPacketReady callback checks it so no new video flow
     * starts after release.
     */
    private var isDestroyed = false

    /**
     * Makes the center wiring and the delayed scan run once per view, even when bindTaskInfo is
     * called again for later stages.
     */
    private var radarStarted = false

    /**
     * Holds the fly-in set first, then the fly-back set once the dialog is closed.
     */
    internal var mainAnimator: AnimatorSet? = null

    /**
     * Holds the light grow-and-spin set. Its rotation repeats forever, so it stops only when it is
     * cancelled.
     */
    internal var spinAnimator: AnimatorSet? = null

    var onAwardResultCallback: ((String, String, Boolean) -> Unit)? = null

    private var alphaAnimator: AnimatorSet? = null

    private var balanceTipAnimator: AnimatorSet? = null

    /**
     * Views whose ViewPropertyAnimator release() cancels. Being a set, repeated adds of the same
     * view keep one entry.
     */
    private val pendingViews = LinkedHashSet<View>()

    /**
     * Downward offset the "+amount" tip starts from before it slides back to its resting place.
     */
    private val slideDistance = DimenResolver.getDimenFloat(R.dimen.gz_dp_64)

    init {
        View.inflate(context, R.layout.gz_drama_view_doubleit_red_envelope2, this)
        // Stays hidden until showRadarPacket, or a bindTaskInfo call with status 0 and a stage,
        // makes it visible.
        visibility = View.INVISIBLE
        // The full tip and the cirque image share one click handler, so both start the same award
        // flow.
        fullTipImage.setOnClickListener {
            doDouleItClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        radarCirqueImage.setOnClickListener {
            doDouleItClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        fullTipText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Side of the square light image. It is initialised after init in declaration order, so init
     * must not read it.
     */
    private val cardSize = DimenResolver.getDimenInt(R.dimen.gz_dp_638)

    /**
     * A pending red packet in the center takes priority over the video flow. Otherwise a tap needs
     * currentCount above zero and does nothing at zero. Alpha is raised back to 1 because
     * bindTaskInfo dims the view to 0.6 after 15 seconds.
     */
    private fun doDouleItClick() {
        //领奖
        val center = RadarRedPacketsCenter.getInstance()
        if (center.hasNextRedPacket()) {
            alpha = 1f
            center.checkRedPackets(true)
            return
        }
        if (currentCount > 0) {
            alpha = 1f
            // The ad price and 1000.0 go to MathUtils.divideDoubles, and that result, as a string,
            // goes to dealShowFanli. The video flow starts only from dealShowFanli's callback.
            fanliCallback?.invoke { controller ->
                if (controller != null && controller.getAdInfo() != null) {
                    DataCenter.getInstance().dealShowFanli(
                        "${MathUtils.divideDoubles(
                            controller.getAdInfo().getPrice().toDouble(), 1000.0
                        )}"
                    ) {
                        startWatchVideo()
                    }
                } else {
                    resumeRadar()
                }
            }
        }
    }

    /**
     * Public entry that makes the view visible and runs the full fly animation with the intro. The
     * big-packet dialog also gets an addBalance label. When the animation finishes, the corner
     * icon switches to the big red pocket image.
     */
    fun showRadarPacket() {
        visibility = View.VISIBLE
        startRadarRedPacketAni(true, { position, onClose, onGo ->
            bigViewDialog.addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            bigViewDialog.goRunnable = {
                onGo.invoke()
            }
            bigViewDialog.closeRunnable = {
                onClose.invoke()
            }
            bigViewDialog.xy(position)
            bigViewDialog.show()
        }, {
            redPocketImage.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        })
    }

    @SuppressLint("")
    private fun showBalanceNum(stage: RadarRedpackBean.RadarTaskStage) {
        val loadEntity = taskInfo
        if (loadEntity != null) {
            onRequestCallback?.invoke { balance ->
                balanceNumText.text = balance
            }
            circleText.text = "${currentCount}/${totalCount}"
        }
    }

    @SuppressLint("")
    fun bindTaskInfo(loadEntity: RadarRedpackBean?) {
        taskInfo = loadEntity
        if (loadEntity == null) {
            return
        }
        if (loadEntity.status == 0) {
            val stage = loadEntity.stage
            if (stage != null) {
                visibility = View.VISIBLE
                totalCount = stage.total
                currentCount = stage.current
                if (currentCount < 0) {
                    currentCount = 0
                }
                if (currentCount > totalCount) {
                    currentCount = totalCount
                }
                circleText.text = "${currentCount}/${totalCount}"
                circleText.visibility = View.VISIBLE
                // Partly filled: the full tip is hidden and the counter shown. The view is fully
                // opaque now and drops to 0.6 alpha after 15 seconds.
                if (currentCount < totalCount) {
                    fullTipImage.alpha = 0f
                    fullTipText.alpha = 0f
                    fullTipImage.visibility = View.INVISIBLE
                    fullTipText.visibility = View.INVISIBLE
                    alpha = 1.0f
                    MainThreadRunner.postDelayed({ alpha = 0.6f }, 15000L)
                } else {
                    fullTipImage.alpha = 1f
                    fullTipText.alpha = 1f
                    fullTipImage.visibility = View.VISIBLE
                    fullTipText.visibility = View.VISIBLE
                    circleText.visibility = View.INVISIBLE
                }
                // The cirque gets the stage id and the remaining count minus one; with total 5 and
                // current 2 it receives 2. Each time it invokes the lambda below, the count rises
                // by one, but never past totalCount.
                doubleItCirque.start(stage.stageId, totalCount - currentCount - 1) {
                    if (currentCount < totalCount) {
                        currentCount++
                        showBalanceNum(stage)
                        circleText.visibility = View.VISIBLE
                        // Reaching total swaps the counter for the full tip, which fades in over
                        // 300 ms, and brightens the view for 15 seconds.
                        if (currentCount == totalCount) {//子阶段完成
                            alpha = 1.0f
                            MainThreadRunner.postDelayed({ alpha = 0.6f }, 15000L)
                            circleText.visibility = View.INVISIBLE
                            fullTipImage.alpha = 0f
                            fullTipText.alpha = 0f
                            fullTipImage.visibility = View.VISIBLE
                            fullTipText.visibility = View.VISIBLE
                            // Registered so release() can cancel this fade.
                            pendingViews.add(fullTipImage)
                            fullTipImage.animate().setDuration(300L).alpha(1f).start()
                            fullTipText.animate().setDuration(300L).alpha(1f).start()
                        }
                    }
                }
                if (!radarStarted) {
                    val center = RadarRedPacketsCenter.getInstance()
                    // An empty cache list shows the small pocket icon; any cached packet shows the
                    // big one.
                    center.onValidCachesChanged = { caches ->
                        if (caches.isEmpty()) {
                            redPocketImage.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        } else {
                            redPocketImage.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                        }
                    }
                    center.onCacheFound = onValidCacheCallback
                    // Fired by the center when a cached packet can be opened. It pauses the cirque
                    // and playback, derives the amount with MathUtils.divideStrings from
                    // cache.amount and a decoded string, and starts the big-video flow only from
                    // dealShowFanli's callback.
                    center.onRedPacketReady = { withIntro, cache, onDone ->
                        if (!isDestroyed) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            doubleItCirque.pause()
                            EventBus.getDefault().post(PlayStateEvent(0))
                            val value = cache.amount.toString()
                            val addAmount = MathUtils.divideStrings(value, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                            DataCenter.getInstance().dealShowFanli(addAmount) {
                                startWatchBigVideo(cache, withIntro, onDone)
                            }
                        }
                    }
                    // Scanning starts one second after the first bind, not immediately.
                    MainThreadRunner.postDelayed({
                        RadarRedPacketsCenter.getInstance().startScanRedPackets()
                    }, 1000L)
                    radarStarted = true
                }
            }
        }
    }

    /**
     * Pairs the cirque state with a playback event: resumeRadar posts PlayStateEvent(1) and
     * pauseRadar posts PlayStateEvent(0).
     */
    internal fun resumeRadar() {
        doubleItCirque.resume()
        EventBus.getDefault().post(PlayStateEvent(1))
    }

    internal fun pauseRadar() {
        doubleItCirque.pause()
        EventBus.getDefault().post(PlayStateEvent(0))
    }

    /**
     * Sends the current count with the request. A null award resumes the radar. Otherwise
     * onFinishCallback runs, the radar pauses, and the success dialog opens; its close and go
     * buttons both lead to the same completion, which reads the pocket icon's position when
     * pressed.
     */
    internal fun startWatchVideo() {
        onStartRequestCallback?.invoke(currentCount) { awardNumber ->
            if (awardNumber == null) {
                resumeRadar()
            } else {
                fanliSuccessDialog.setAwardNumber(awardNumber)
                fanliSuccessDialog.setCloseRunnable {
                    doubleItSuccessRedEnvelopeViewDone(ViewLocator.getWindowRect(redPocketImage), awardNumber)
                }
                fanliSuccessDialog.setGoRunnable {
                    doubleItSuccessRedEnvelopeViewDone(ViewLocator.getWindowRect(redPocketImage), awardNumber)
                }
                onFinishCallback?.invoke()
                pauseRadar()
                fanliSuccessDialog.show()
            }
        }
    }

    /**
     * Resumes the radar, then asks DataCenter for the balance and plays the add animation with the
     * old balance plus addBalance, formatted. The count update and the center's next check run
     * right after the request, without waiting for the balance reply.
     */
    internal fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, addBalance: String) {
        resumeRadar()
        DataCenter.getInstance().getBalanceInfo { info: UserInfo3.BalanceInfo ->
            val balance = MathUtils.formatString(MathUtils.addToBigDecimal(info.balance.toString(), addBalance).toString())
            playBalanceAddAni(balance, addBalance, ivRedPocketPosition, 1.0f)
        }
        updateCountAfterAward()
        RadarRedPacketsCenter.getInstance().checkRedPackets()
    }

    @SuppressLint("")
    private fun updateCountAfterAward() {
        if (currentCount == totalCount) {
            onAllOpenedCallback?.invoke()
        } else {
            if (currentCount > 0) {
                currentCount--
                circleText.text = "${currentCount}/${totalCount}"
            }
            doubleItCirque.resume()
        }
    }

    /**
     * Unlike pauseRadar and resumeRadar, these two post no PlayStateEvent.
     */
    fun pauseCirque() {
        doubleItCirque.pause()
    }

    fun resumeCirque() {
        doubleItCirque.resume()
    }

    /**
     * Needs bound task info for the scene id. The center runs the video for the top activity, and
     * its callback plays the fly animation; this path sets no addBalance on the dialog.
     */
    private fun startWatchBigVideo(
        cache: ValidCache,
        withIntro: Boolean,
        onDone: () -> Unit
    ) {
        val info = taskInfo
        if (info != null) {
            RadarRedPacketsCenter.getInstance().startWatchBigVideo(
                ActivityUtils.getTopActivity(), cache, info.sceneId, currentCount
            ) {
                startRadarRedPacketAni(withIntro, { position, onClose, onGo ->
                    bigViewDialog.goRunnable = {
                        onGo.invoke()
                    }
                    bigViewDialog.closeRunnable = {
                        onClose.invoke()
                    }
                    bigViewDialog.xy(position)
                    bigViewDialog.show()
                }, onDone)
            }
        }
    }

    /**
     * Flies a big red packet from the pocket icon to the centre view, optionally with a
     * pop-and-wobble intro. On arrival a Lottie animation plays and a rotating light grows in.
     * showDialog then receives the centre rect and two actions, close and go, both of which fly
     * the packet back, clear the container and call onDone.
     */
    internal fun startRadarRedPacketAni(
        withIntro: Boolean,
        showDialog: (IntArray, () -> Unit, () -> Unit) -> Unit,
        onDone: () -> Unit
    ) {
        animContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Cancelling a started Android animator also delivers onAnimationEnd to its listeners. A
        // cancelled fly-in can therefore start a spin set, which is why spinAnimator is cancelled
        // after mainAnimator and again below.
        mainAnimator?.cancel()
        spinAnimator?.cancel()
        redPocketImage.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        val redPocketRect = ViewLocator.getWindowRect(redPocketImage)
        val centerRect = ViewLocator.getWindowRect(centerRedPocketView)
        // getWindowRect results are read as x, y, width and height. If either view cannot be
        // located, nothing animates and onDone is not called.
        if (redPocketRect == null) {
            return
        }
        if (centerRect == null) {
            return
        }
        val startX = redPocketRect[0].toFloat()
        // Centres the packet on the centre view. With the centre at x 300 and width 200 and a
        // packet 100 wide, targetX is 300 - (100 - 200) / 2 = 350, so the packet spans 350 to 450.
        val targetX = centerRect[0] - (redPocketRect[2] - centerRect[2]) / 2.0f
        val startY = redPocketRect[1].toFloat()
        val targetY = centerRect[1] - (redPocketRect[3] - centerRect[3]) / 2.0f
        // Removes the views left by any previous run; removal failures are ignored.
        bigRedPacketImage?.let {
            try {
                animContainer.removeView(it)
            } catch (e: Exception) {
            }
        }
        redPacketLottieView?.let {
            try {
                animContainer.removeView(it)
            } catch (e: Exception) {
            }
        }
        lightImage?.let {
            try {
                animContainer.removeView(it)
            } catch (e: Exception) {
            }
        }
        spinAnimator?.cancel()
        // The new packet matches the icon's size and is placed by translation at the icon's window
        // position.
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        }
        animContainer.addView(imageView, FrameLayout.LayoutParams(redPocketRect[2], redPocketRect[3]))
        imageView.translationX = startX
        imageView.translationY = startY
        val list = mutableListOf<Animator>()
        // The intro pops the scale 0 → 1 → 1.2 → 1 twice, the second time at 850 ms, with a ±15°
        // wobble each time. The last part ends at 1550 ms, and movement waits until 1700 ms.
        val delay =
            if (withIntro) {
                // Starts at zero scale so the packet stays invisible until the scale animators
                // run.
                imageView.scaleX = 0.0f
                imageView.scaleY = 0.0f
                val scaleIn = ValueAnimator.ofFloat(0.0f, 1.0f, 1.2f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                    this.duration = 700L
                    addUpdateListener { valueAnimator ->
                        bigRedPacketImage?.scaleX = valueAnimator.animatedValue as Float
                        bigRedPacketImage?.scaleY = valueAnimator.animatedValue as Float
                    }
                }
                list.add(scaleIn)
                val scaleInAgain = ValueAnimator.ofFloat(0.0f, 1.0f, 1.2f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                    this.duration = 700L
                    startDelay = 850L
                    addUpdateListener { valueAnimator ->
                        bigRedPacketImage?.scaleX = valueAnimator.animatedValue as Float
                        bigRedPacketImage?.scaleY = valueAnimator.animatedValue as Float
                    }
                }
                list.add(scaleInAgain)
                val wobble = ValueAnimator.ofFloat(0.0f, -15.0f, 15.0f, -15.0f, 15.0f, 0.0f).apply {
                    interpolator = LinearInterpolator()
                    this.duration = 700L
                    addUpdateListener { valueAnimator ->
                        bigRedPacketImage?.rotation = valueAnimator.animatedValue as Float
                    }
                }
                list.add(wobble)
                val wobbleAgain = ValueAnimator.ofFloat(0.0f, -15.0f, 15.0f, -15.0f, 15.0f, 0.0f).apply {
                    interpolator = LinearInterpolator()
                    this.duration = 700L
                    startDelay = 850L
                    addUpdateListener { valueAnimator ->
                        bigRedPacketImage?.rotation = valueAnimator.animatedValue as Float
                    }
                }
                list.add(wobbleAgain)
                1700L
            } else {
                0L
            }

        // Both axes move together for 500 ms with acceleration, after the intro delay or at once.
        val moveX = ValueAnimator.ofFloat(startX, targetX).apply {
            interpolator = AccelerateInterpolator()
            this.duration = 500L
            startDelay = delay
            addUpdateListener { valueAnimator ->
                bigRedPacketImage?.translationX = valueAnimator.animatedValue as Float
            }
        }
        list.add(moveX)
        val moveY = ValueAnimator.ofFloat(startY, targetY).apply {
            interpolator = AccelerateInterpolator()
            this.duration = 500L
            startDelay = delay
            addUpdateListener { valueAnimator ->
                bigRedPacketImage?.translationY = valueAnimator.animatedValue as Float
            }
            // On arrival the container background changes, the static packet hides, and the Lottie
            // view takes its place and plays. The light set starts 800 ms later.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    animContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    bigRedPacketImage?.visibility = View.INVISIBLE
                    redPacketLottieView?.visibility = View.VISIBLE
                    redPacketLottieView?.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    redPacketLottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    redPacketLottieView?.playAnimation()
                    spinAnimator?.cancel()
                    val set = AnimatorSet()
                    set.playTogether(
                        ValueAnimator.ofFloat(0.0f, 1.0f).apply {//放大灯光
                            interpolator = LinearInterpolator()
                            this.duration = 300L
                            addUpdateListener { valueAnimator ->
                                lightImage?.scaleX = valueAnimator.animatedValue as Float
                                lightImage?.scaleY = valueAnimator.animatedValue as Float
                            }
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator?) {
                                    super.onAnimationEnd(animation)
                                    // Flies the red packet back to where it started, then finishes
                                    val backToStart: () -> Unit = {
                                        spinAnimator?.cancel()
                                        lightImage?.visibility = View.INVISIBLE
                                        redPacketLottieView?.visibility = View.INVISIBLE
                                        bigRedPacketImage?.visibility = View.VISIBLE
                                        mainAnimator?.cancel()
                                        val backSet = AnimatorSet()
                                        backSet.playTogether(
                                            ValueAnimator.ofFloat(targetX, startX).apply {
                                                this.duration = 500L
                                                addUpdateListener { valueAnimator ->
                                                    bigRedPacketImage?.translationX = valueAnimator.animatedValue as Float
                                                }
                                            },
                                            ValueAnimator.ofFloat(targetY, startY).apply {
                                                this.duration = 500L
                                                addUpdateListener { valueAnimator ->
                                                    bigRedPacketImage?.translationY = valueAnimator.animatedValue as Float
                                                }
                                            }
                                        )
                                        backSet.addListener(object : AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: Animator?) {
                                                super.onAnimationEnd(animation)
                                                animContainer.removeAllViews()
                                                animContainer.setBackgroundColor(Color.TRANSPARENT)
                                                onDone.invoke()
                                            }
                                        })
                                        backSet.start()
                                        mainAnimator = backSet
                                    }
                                    // Both dialog buttons receive the same fly-back action.
                                    showDialog.invoke(centerRect, backToStart, backToStart)
                                }
                            })
                        },
                        ValueAnimator.ofFloat(0.0f, 360.0f).apply {
                            interpolator = LinearInterpolator()
                            repeatCount = ValueAnimator.INFINITE
                            this.duration = 10000L
                            addUpdateListener { valueAnimator ->
                                lightImage?.rotation = valueAnimator.animatedValue as Float
                            }
                        }
                    )
                    set.startDelay = 800L
                    set.start()
                    spinAnimator = set
                }
            })
        }
        list.add(moveY)
        // Everything plays from one set; the ordering comes only from each animator's own start
        // delay.
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(list)
        animatorSet.start()
        mainAnimator = animatorSet
        // Assigned right after start(), so the update listeners above drive this new image.
        bigRedPacketImage = imageView
        val imageView2 = ImageView(context).apply {
            scaleX = 0f
            scaleY = 0f
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
        }
        // Gravity 17 centres the square light in the container, and scale 0 hides it until the
        // light set grows it.
        FrameLayout.LayoutParams(this.cardSize, this.cardSize).apply {
            gravity = 17
        }.also {
            animContainer.addView(imageView2, it)
        }
        lightImage = imageView2
        val lottieView = LottieAnimationView(context)
        // The Lottie view fills the container and stays invisible until the packet reaches the
        // centre.
        animContainer.addView(lottieView, FrameLayout.LayoutParams(-1, -1))
        lottieView.visibility = View.INVISIBLE
        redPacketLottieView = lottieView
    }

    /**
     * Shows balance as the new total with a "+addBalance" tip, flies three packets from position
     * to the balance icon, and rolls the number up. The balance layout fades in for 150 ms and
     * fades out from 1150 ms. Nothing flies or rolls when either rect is null.
     */
    internal fun playBalanceAddAni(balance: String, addBalance: String, position: IntArray?, tension: Float) {
        balanceNumText.text = balance
        balanceAddText.text = "+$addBalance"
        pendingViews.add(balanceNumLayout)
        alphaAnimator?.cancel()
        balanceNumLayout.alpha = 0f
        balanceNumLayout.visibility = View.VISIBLE
        val set = AnimatorSet()
        set.playTogether(
            ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                interpolator = LinearInterpolator()
                this.duration = 150L
                addUpdateListener { valueAnimator ->
                    balanceNumLayout.alpha = valueAnimator.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                interpolator = LinearInterpolator()
                startDelay = 1150L
                this.duration = 150L
                addUpdateListener { valueAnimator ->
                    balanceNumLayout.alpha = valueAnimator.animatedValue as Float
                }
            }
        )
        alphaAnimator = set
        set.start()
        balanceTipAnimator?.cancel()
        balanceAddTipLayout.alpha = 0f
        balanceAddTipLayout.visibility = View.VISIBLE
        balanceAddTipLayout.translationY = slideDistance
        // After 400 ms the tip fades in for 100 ms, slides up from slideDistance to 0 over 1000
        // ms, then fades out for 100 ms, ending about 1.6 s after the call.
        val tipSet = AnimatorSet()
        tipSet.playSequentially(
            ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                interpolator = LinearInterpolator()
                this.duration = 100L
                addUpdateListener { valueAnimator ->
                    balanceAddTipLayout.alpha = valueAnimator.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(slideDistance, 0.0f).apply {
                interpolator = LinearInterpolator()
                this.duration = 1000L
                addUpdateListener { valueAnimator ->
                    balanceAddTipLayout.translationY = valueAnimator.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                interpolator = LinearInterpolator()
                this.duration = 100L
                addUpdateListener { valueAnimator ->
                    balanceAddTipLayout.alpha = valueAnimator.animatedValue as Float
                }
            }
        )
        tipSet.startDelay = 400L
        balanceTipAnimator = tipSet
        tipSet.start()
        val iconRect = ViewLocator.getWindowRect(balanceNumIcon)
        animContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Clears views left over from earlier runs, including finished fly copies, before new ones
        // are added.
        animContainer.removeAllViews()
        if (position != null && iconRect != null) {
            // Three copies start 100 ms apart to form a short trail.
            flyRedPocket(position, iconRect, tension, 0L)
            flyRedPocket(position, iconRect, tension, 100L)
            flyRedPocket(position, iconRect, tension, 200L)
            val numSet = AnimatorSet()
            numSet.playTogether(
                ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = 1
                    this.duration = 100L
                    addUpdateListener { valueAnimator ->
                        balanceNumIcon.scaleX = valueAnimator.animatedValue as Float
                        balanceNumIcon.scaleY = valueAnimator.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                    this.duration = 200L
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            balanceNumText.text = balance
                        }
                    })
                    addUpdateListener { valueAnimator ->
                        var text = MathUtils.subtractToBigDecimal(
                            balance,
                            MathUtils.multiplyToBigDecimal(addBalance, valueAnimator.animatedValue.toString()).toString()
                        ).toString()
                        // Keeps the rolling text the same length as balance. Shorter results are
                        // padded with zeros, and longer ones keep their first balance.length
                        // characters, so a 6-character result against "12.50" is cut to 5.
                        val padding = balance.length - text.length
                        if (padding > 0) {
                            for (i in 0 until padding) {
                                text += "0"
                            }
                        } else {
                            text = text.substring(0, balance.length)
                        }
                        balanceNumText.text = text
                    }
                }
            )
            numSet.startDelay = 500L
            numSet.start()
        }
    }

    /**
     * Each copy starts with the source size and position and moves to the centre of the target
     * rect over 500 ms, shrinking to zero. Y moves linearly, and X overshoots by tension. The
     * copies stay in animContainer until it is next cleared.
     */
    private fun flyRedPocket(from: IntArray, to: IntArray, tension: Float, delay: Long) {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        animContainer.addView(imageView, FrameLayout.LayoutParams(from[2], from[3]))
        val startY = from[1].toFloat()
        // As with the centre view, this centres the source-sized image on the icon: target y minus
        // half of the height difference.
        val endY = to[1] - (from[3] - to[3]) / 2.0f
        val startX = from[0].toFloat()
        val endX = to[0] - (from[2] - to[2]) / 2.0f
        val set = AnimatorSet()
        imageView.translationY = startY
        imageView.translationX = startX
        set.playTogether(
            ValueAnimator.ofFloat(startY, endY).apply {
                interpolator = LinearInterpolator()
                this.duration = 500L
                addUpdateListener { valueAnimator ->
                    imageView.translationY = valueAnimator.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(startX, endX).apply {
                interpolator = OvershootInterpolator(tension)
                this.duration = 500L
                addUpdateListener { valueAnimator ->
                    imageView.translationX = valueAnimator.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                interpolator = LinearInterpolator()
                this.duration = 500L
                addUpdateListener { valueAnimator ->
                    imageView.scaleX = valueAnimator.animatedValue as Float
                    imageView.scaleY = valueAnimator.animatedValue as Float
                }
            }
        )
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        })
        set.startDelay = delay
        set.start()
    }

    /**
     * isDestroyed is set first so center callbacks that arrive later are skipped. Pending property
     * animations, balance animators, container views, the cirque and the center's scanning are
     * then stopped before the callbacks are cleared.
     */
    fun release() {
        isDestroyed = true

        pendingViews.forEach { v ->
            v.animate()?.cancel()
        }
        pendingViews.clear()
        alphaAnimator?.cancel()
        balanceTipAnimator?.cancel()
        animContainer.removeAllViews()
        animContainer.setBackgroundColor(
            Color.parseColor(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        doubleItCirque.destory()
        RadarRedPacketsCenter.getInstance().stop()
        balanceNumHandler.removeCallbacksAndMessages(null)
        noFullTipHandler.removeCallbacksAndMessages(null)
        onStartRequestCallback = null
        onRequestCallback = null
        onAllOpenedCallback = null
        fanliCallback = null
        onClickCallback = null
        onSuccessCallback = null
        onMessageCallback = null
        onFinishCallback = null
        onRestartCallback = null
        onCloseCallback = null
        // The animator fields are cancelled last. A set that has already started can still reach
        // its end listeners here.
        mainAnimator?.cancel()
        spinAnimator?.cancel()
    }
}

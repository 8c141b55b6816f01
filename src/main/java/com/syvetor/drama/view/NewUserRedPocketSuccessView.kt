/*
 * Shows a panel that plays a looping Lottie animation, displays a balance amount and counts down
 * to an automatic go action. Attaching it to a window starts the animation. Once the component
 * provider is ready, it also starts a per-second countdown whose length comes from the fast ad
 * config. When the countdown ends, it fires the same onGoListener callback as the go button. The
 * host supplies the callbacks and the amount, and dismiss stops the animation and timer before
 * detaching the view.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.textview.RegularTextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.MathUtils
import unnamed.StringDecoder

class NewUserRedPocketSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    /**
     * Because inflate is called with attachToRoot true, it returns this view itself, so lookups
     * through rootView and plain findViewById search the same children.
     */
    private lateinit var rootView: View
    /**
     * Holds the running countdown subscription, which is disposed when it reaches zero, when the
     * countdown restarts, and by stopAnimation or dismiss.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Views are looked up lazily on first access, which happens in init after rootView is
     * assigned; each one is null if the layout lacks that id.
     */
    private val animationView: LottieAnimationView? by lazy {
        rootView.findViewById(R.id.lottie_animation_view)
    }

    private val ivGo: RegularTextView? by lazy {
        rootView.findViewById(R.id.iv_go)
    }
    private val ivClose: ImageView? by lazy {
        rootView.findViewById(R.id.iv_close)
    }

    private val tvBalanceNumDesc: TextView? by lazy {
        rootView.findViewById(R.id.tv_balance_num_desc)
    }

    private val tvBalanceNumUnitRight: TextView? by lazy {
        rootView.findViewById(R.id.tv_balance_num_unit_right)
    }

    private val tvBalanceNumUnitLeft: TextView? by lazy {
        rootView.findViewById(R.id.tv_balance_num_unit_left)
    }

    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val autoCloseTimeTv: TextView? by lazy {
        findViewById(R.id.auto_close_time_tv)
    }

    var onGoListener: (()->Unit)? = null
    var onCloseListener: (() -> Unit)? = null

    // Hosting activity, taken from the context or resolved through it
    private val activity: Activity?
        get() = (if (context is Activity) context as Activity else null)
            ?: ActivityUtils.getActivityByContext(context)

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_success_dialog_v2, this, true)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        autoCloseTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Setting a click listener makes the root clickable, so taps on empty areas are consumed
        // here instead of reaching views underneath.
        rootView.setOnClickListener {
            //no-op
        }
        ivGo?.setOnClickListener {
            onGoListener?.invoke()
        }
        ivClose?.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    @SuppressLint("")
    private fun startCloseTimer() {
        // The config arrives through a callback; a null config or an autoOpenSec of zero or less
        // leaves no countdown running.
        DataCenter.getInstance().getFastAdConfig { fastAdConfig ->
            if(fastAdConfig == null) return@getFastAdConfig
            val autoOpenSec = fastAdConfig.redPacketAutoOpenSec
            if(autoOpenSec > 0) {
                // Disposing first stops a second call, for example after reattaching, from running
                // two countdowns at once.
                timerDisposable?.dispose()
                // Emits 0, 1, 2 and so on, with the first tick immediately; ticks are produced on
                // an io thread and delivered on the main thread for the text update.
                timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Shows the seconds left: with autoOpenSec 5, ticks 0 through 5 show 5, 4,
                        // 3, 2, 1 and 0.
                        autoCloseTimeTv?.text = "${MathUtils.formatDecimal(autoOpenSec - it)}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                        // At tick 5 in that example, the subscription disposes itself and fires
                        // onGoListener once, as if go had been tapped.
                        if(it >= autoOpenSec){
                            timerDisposable?.dispose()
                            onGoListener?.invoke()
                        }
                    }
            }
        }
    }

    fun startAnimation() {
        animationView?.apply {
            setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Loops the animation with no end until stopAnimation cancels it.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = LottieDrawable.RESTART
        }
        animationView?.playAnimation()
    }

    /**
     * Also disposes the countdown, so onGoListener cannot fire from the timer after this call.
     */
    fun stopAnimation(){
        timerDisposable?.dispose()
        animationView?.cancelAnimation()
    }

    fun setBalanceNum(balanceNum: String) {
        tvBalanceNum?.text = balanceNum
    }

    /**
     * Stops the animation and timer first, then hides the view and detaches it from its parent if
     * that parent is a ViewGroup.
     */
    fun dismiss() {
        stopAnimation()
        visibility = GONE
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animation restarts on every attach, while the countdown waits until the provider's
        // ready callback runs.
        startAnimation()
        ComponentManager.getInstance().getProvider().runWhenReady {
            startCloseTimer()
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}

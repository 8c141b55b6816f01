/*
 * Shows a result dialog for a ticket or reward, laid out from a config object. onCreateView binds
 * the views and click handlers, so it must run before onStart and prepareAnimation; until then
 * every view field is null and the safe calls do nothing. onStart picks the title image and button
 * text from the config, then loads balance info asynchronously to fill in the reward amount and
 * the gap to the withdrawal minimum. Close, Go and the countdown each store a callback in
 * onDismissCallback before dismissing, and notifyResult invokes the stored callback with the
 * anchor position of the red pocket image.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.BaseAnimationDialog
import unnamed.DimenResolver
import unnamed.MathUtils
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class SuccessMovieTicketDramaDialog6(activity: Activity) : BaseAnimationDialog(activity) {

    private var container: ViewGroup? = null
    private var redPocketImage: ImageView? = null
    private var countdownText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var expUnitText: TextView? = null
    private var startRect: IntArray? = null
    private var successOverTitleImage: ImageView? = null
    private var expNumText: TextView? = null
    private var balanceDescText: TextView? = null
    /**
     * Chosen when the dialog is dismissed: the show callback for close and countdown, the dismiss
     * callback for Go; it stays null until one of them runs.
     */
    private var onDismissCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? = null
    /**
     * Window rect of the red pocket image, or null while that image has zero size.
     */
    private var anchorRect: IntArray? = null
    private var animContainer: ViewGroup? = null
    private var countdownDisposable: Disposable? = null
    private var titleImage: ImageView? = null
    private var goButton: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog6
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        // Hides the balance view before the dialog closes, then routes through dismissWithCallback
        // so the show callback is stored.
        balanceView?.visibility = View.INVISIBLE
        dismissWithCallback()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onGoClick(view: View) {
        // Unlike close and countdown, Go stores the dismiss callback; notifyResult later invokes
        // whichever callback was stored last.
        onDismissCallback = getDismissCallback();
        balanceView?.visibility = View.INVISIBLE
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun prepareAnimation() {
        super.prepareAnimation()
        redPocketImage?.let {
            // anchorRect stays unchanged if the image is not laid out yet, so show may receive
            // null.
            anchorRect = getViewRect(it)
        }

        config?.let {
            // The balance view is shown in the animation container, anchored at the red pocket
            // image's rect, when the config has a balance.
            if (it.hasBalance) {
                animContainer?.let { bv ->
                    balanceView?.show(bv, null, anchorRect, it)
                }
            }


            // The balance view is also shown when the config type equals the decoded string.
            if (it.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                animContainer?.let { bv ->
                    balanceView?.show(bv, null, anchorRect, it)
                }
            }
        }

    }

    override fun onCreateView() {
        super.onCreateView()
        // Back presses and outside touches are ignored, so the dialog ends only through close, Go
        // or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        redPocketImage = findViewById(R.id.iv_move_tickect2)
        expUnitText = findViewById(R.id.tv_exp_unit2)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumText = findViewById(R.id.tv_exp_num2)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        countdownText = findViewById(R.id.auto_close_time_tv)
        countdownText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.onVisibilityChanged(false)
        animContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton?.setOnClickListener { view ->
            onGoClick(view)
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener { view ->
            onCloseClick(view)
        }

        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun notifyResult() {
        // Stops any running countdown so a later tick cannot dismiss again after the result is
        // delivered.
        countdownDisposable?.dispose()
        redPocketImage?.let {
            // Measured again so the callback gets the image position at the moment of dismissal
            // rather than the one from prepareAnimation.
            anchorRect = getViewRect(it)
        }
        // Runs before super.notifyResult, so receivers see the rects before the base class
        // finishes.
        onDismissCallback?.invoke(startRect, anchorRect)
        super.notifyResult()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        config?.let {
            // Over-ticket mode uses a 175x40 dp title and shows the extra over-title image;
            // otherwise the title is 205x40 dp, the over-title image is hidden, and the button
            // text depends on hasBalance.
            if (it.isOverTicket) {
                titleImage?.let {
                    it.layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    it.requestLayout()
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.let {
                    it.layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                if (it.hasBalance) {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitleImage?.visibility = View.INVISIBLE
            }
            // Inside this lambda, it still refers to the config; the balance info arrives as
            // balanceInfo.
            DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                redPocketImage?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                expNumText?.text = "+${it.balanceText}"
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Gap is withdrawMinMoney minus the config balance, and an unparsable balance
                // counts as 0.0; for example, a minimum of 0.3 and a balance of "0.1" give 0.2.
                val differenceValue =
                    MathUtils.subtractDoubles(balanceInfo.withdrawMinMoney, it.balance.toDoubleOrNull() ?: 0.0)
                // A positive gap is shown between two decoded text parts; zero or a negative gap
                // (minimum 0.3, balance "0.5") clears the text and hides the view while keeping
                // its layout space.
                if (differenceValue > 0) {
                    balanceDescText?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + MathUtils.formatNumber(differenceValue) +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    balanceDescText?.visibility = View.VISIBLE
                } else {
                    balanceDescText?.text = ""
                    balanceDescText?.visibility = View.INVISIBLE
                }
            }
        }
    }

    // Counts down from 3 once a second and closes the dialog when it reaches 0.
    @SuppressLint("")
    private fun startCountdown() {
        // Disposes of any earlier timer so two countdowns never run at once.
        countdownDisposable?.dispose()
        // The first tick comes at once with seconds = 0, so the label shows 3, then 2, 1 and 0;
        // dismissal happens on the fourth tick, about three seconds after the start.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { seconds ->
                countdownText?.text = (3 - seconds).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (seconds >= 3) {
                    countdownDisposable?.dispose()
                    dismissWithCallback()
                }
            }
    }

    private fun dismissWithCallback() {
        // Close and countdown share this path, which stores the show callback.
        onDismissCallback = getShowCallback()
        dismiss()
    }

    // Returns [x, y, width, height] of the view in its window, or null if it is not laid out yet.
    private fun getViewRect(view: View): IntArray? {
        var rect: IntArray? = null
        val location = IntArray(2)
        // A zero width or height means the view is not measured yet, so no rect is built.
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            rect = intArrayOf(location[0], location[1], view.width, view.height)
        }
        return rect
    }
}

/*
 * Shows a non-cancelable reward dialog with a ticket image, experience and balance texts, a go
 * button and a close button. onCreateView binds the views and click handlers, prepareAnimation
 * measures the ticket image and may show the balance view over it, and onStart fills the title and
 * texts from config and from DataCenter callbacks. Each exit path first stores a callback in
 * resultCallback and then calls dismiss. When notifyResult runs, it stops the countdown, measures
 * the ticket again and passes the stored rectangles to that callback.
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
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseAnimationDialog
import unnamed.DimenResolver
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class SuccessMovieTicketDramaDialog3 constructor(context: Activity) : BaseAnimationDialog(context) {
    private var ticketImage: ImageView? = null
    private var expUnitText: TextView? = null
    private var balanceDescText: TextView? = null
    private var expNumText: TextView? = null
    private var autoCloseText: TextView? = null
    private var container: ViewGroup? = null
    private var successOverTitle: ImageView? = null
    private var goButton: TextView? = null
    private var titleImage: ImageView? = null
    private var aniContainer: ViewGroup? = null
    private var balanceView: DramaBalanceView? = null
    /**
     * startRect and ticketRect hold [x, y, width, height] in window coordinates as built by
     * getViewRect, or null when the view had no size.
     */
    private var startRect: IntArray? = null
    private var ticketRect: IntArray? = null
    /**
     * Set by the go button, the close button or the countdown just before dismiss, and invoked in
     * notifyResult with startRect and ticketRect.
     */
    private var resultCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? = null

    private var timerDisposable: Disposable? = null


    override fun getLayoutId(): Int = R.layout.gz_drama_success_movie_ticket_drama_dialog3
    override fun onCreateView() {
        super.onCreateView()
        // Back press and outside touches do not close the dialog, so the buttons and the countdown
        // call dismiss themselves.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        ticketImage = findViewById(R.id.iv_move_tickect2)
        expUnitText = findViewById(R.id.tv_exp_unit2)
        expUnitText?.text =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        expNumText = findViewById(R.id.tv_exp_num2)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseText = findViewById(R.id.auto_close_time_tv)
        autoCloseText?.text =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        balanceView = findViewById(R.id.drama_balance_view) as DramaBalanceView?
        balanceView?.onVisibilityChanged(false)
        aniContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The go path picks the dismiss callback, while close and the countdown pick the show
        // callback through finishWithResult. Both button paths hide the balance view before
        // dismissing.
        goButton?.setOnClickListener {
            resultCallback = getDismissCallback()
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            finishWithResult()
        }
        ticketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }


    /**
     * Returns [x, y, width, height] with x and y from getLocationInWindow. For example, a 200 by
     * 120 view at (40, 300) gives [40, 300, 200, 120]. A view with zero width or height, such as
     * one not yet laid out, yields null.
     */
    private fun getViewRect(view: View): IntArray? {
        val position = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(position)
            return intArrayOf(position[0], position[1], view.width, view.height)
        }
        return null
    }

    /**
     * Either a true showBalanceView or a ticketType equal to the decoded string makes the balance
     * view appear inside aniContainer, anchored on the ticket rectangle measured just before.
     */
    override fun prepareAnimation() {
        super.prepareAnimation()
        ticketImage?.let {
            ticketRect = getViewRect(it)
        }
        config?.let {
            if (it.showBalanceView) {
                aniContainer?.let { it1 ->
                    balanceView?.show(it1, null, ticketRect, it)
                }
            }
            if (it.ticketType == StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ) {
                aniContainer?.let { it1 ->
                    balanceView?.show(it1, null, ticketRect, it)
                }
            }
        }
    }


    override fun notifyResult() {
        // Stops any running countdown so a later tick cannot call finishWithResult after the
        // result was already delivered.
        timerDisposable?.dispose()
        ticketImage?.let {
            // Measured again because the ticket may have been laid out or moved since
            // prepareAnimation. A zero-size ticket leaves ticketRect null.
            ticketRect = getViewRect(it)
        }
        resultCallback?.invoke(startRect, ticketRect)
        super.notifyResult()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        config?.let { cfg ->
            DataCenter.instance.getEpisodeBalanceAward {
                // toInt truncates the award multiplied by the configured amount, so 0.5 times 7
                // shows 3.
                balanceDescText?.text =
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + (it * cfg.balanceInfo.getAmount()).toInt()
            }
            if (cfg.overTitle) {
                titleImage?.let {
                    // The layout params are changed in place, so requestLayout is needed for the
                    // new 175 by 40 dp size to apply. The other branch uses 205 by 40 dp.
                    it.layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    it.requestLayout()
                }
                goButton?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.VISIBLE
            } else {
                titleImage?.let {
                    it.layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                if (cfg.showBalanceView) {
                    goButton?.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                } else {
                    goButton?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitle?.visibility = View.INVISIBLE
            }
            // The ticket and experience views become visible only when this callback runs, and the
            // number shown is cfg.balanceText with a leading plus sign.
            DataCenter.instance.getBalanceInfo { info ->
                ticketImage?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                expNumText?.text = "+" + cfg.balanceText
                expUnitText?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            }
        }
    }

    private fun finishWithResult() {
        resultCallback = getShowCallback()
        dismiss()
    }

    // Counts down from 3 once per second and closes the dialog when it reaches zero.
    @SuppressLint("")
    private fun startCountdown() {
        // Disposing any earlier timer first keeps a restart from running two countdowns at once.
        timerDisposable?.dispose()
        // interval(0, 1) emits 0 at once and then 1, 2 and 3 a second apart on the io scheduler,
        // observed on the main thread. The label reads 3, 2, 1 and 0, and the dialog closes on the
        // fourth tick, about three seconds in.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { seconds ->
                autoCloseText?.text = (3 - seconds).toString() + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                if (seconds >= 3) {
                    timerDisposable?.dispose()
                    finishWithResult()
                }
            }
    }
}

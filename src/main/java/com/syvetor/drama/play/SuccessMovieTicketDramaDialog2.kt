/*
 * Shows a non-cancelable result dialog for a movie-ticket drama reward, choosing its title art and
 * showing either a balance block or an experience block depending on the config's remaining
 * amount. onCreateView binds the views and buttons, and onStart fills the texts and visibility
 * from the config and DataCenter, optionally starting a three-second auto-close countdown.
 * prepareAnimation and notifyResult both record the window rectangles of the visible ticket and
 * red-pocket images. notifyResult passes those rectangles to whichever callback the closing path
 * picked, so the group visibility set in onStart decides which rectangles are reported.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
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

class SuccessMovieTicketDramaDialog2(activity: Activity) : BaseAnimationDialog(activity) {
     private var container: ViewGroup? = null
     private var overTitleImage: ImageView? = null
     private var titleImage: ImageView? = null
     private var moveTicketImage: ImageView? = null
     private var moveTicket2Image: ImageView? = null
     private var redPocketImage: ImageView? = null
     private var ticketTitleText: TextView? = null
     private var balanceNumText: TextView? = null
     private var balanceUnitText: TextView? = null
     private var balanceDescText: TextView? = null
     private var autoCloseTimeText: TextView? = null
     private var goText: TextView? = null
     private var expNumText: TextView? = null
     private var expUnitText: TextView? = null
     private var expUnit2Text: TextView? = null
     private var expNum2Text: TextView? = null
     /**
      * Resolved on first access, so reading it in prepareAnimation or notifyResult finds the group
      * from the inflated layout.
      */
     private val expBalanceGroup by lazy {
        findViewById<Group>(R.id.g_exp_balance)
     }
     private val expGroup by lazy {
        findViewById<Group>(R.id.g_exp)
     }
     /**
      * Holds [x, y, width, height] in window coordinates from getViewRect, or null when the view
      * had no size; a value stays from the last capture if its group is not visible at the next
      * capture.
      */
     private var ticketRect: IntArray? = null
     private var redPocketRect: IntArray? = null
     /**
      * Chosen when the dialog closes (the go button or the close/timeout path) and called from
      * notifyResult with the red-pocket rectangle first and the ticket rectangle second.
      */
     private var resultCallback: TwoArgCallback<in IntArray?, in IntArray?, Unit>? = null
     private var balanceView: DramaBalanceView? = null
     private var animContainer: ViewGroup? = null
     private var timerDisposable: Disposable? = null

    @SuppressLint
    private fun startCountdown() {
        // Disposing any earlier timer first keeps a second onStart from running two countdowns
        // that would both call dismiss.
        timerDisposable?.dispose()
        // The interval emits 0, 1, 2, 3 at 0 s, 1 s, 2 s and 3 s; work runs on the io scheduler
        // and results arrive on the main thread, so the TextView is updated on the UI thread. The
        // label shows 3, 2, 1 and then 0, and tick 3 closes the dialog.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            autoCloseTimeText?.text = "${3 - it}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (it >= 3) {
                timerDisposable?.dispose()
                dismissWithCallback()
            }
        }
    }

    override fun prepareAnimation() {
        super.prepareAnimation()
        // 记录结束的位置
        var hasBalanceAmount = expBalanceGroup?.visibility == View.VISIBLE
        if (hasBalanceAmount) {
            this.moveTicketImage?.let {
                 ticketRect = getViewRect(it)
            }
            this.redPocketImage?.let {
                 redPocketRect = getViewRect(it)
            }
        }
        var hasExp = expGroup?.visibility == View.VISIBLE
        if (hasExp) {
            this.moveTicket2Image?.let {
                 ticketRect = getViewRect(it)
            }
        }


        // 开始动画
        config?.let {
            // The balance animation runs only for a successful config and only when the animation
            // container was found, using whatever rectangles were captured just above, which may
            // be null.
            if (it.isSuccess) {
                animContainer?.let { animContainer ->
                    balanceView?.show(animContainer, ticketRect, redPocketRect, it)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog2
    }

    override fun onCreateView() {
        super.onCreateView()
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // go button, the close button or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        overTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicket2Image = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Text = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.onVisibilityChanged(false)
        animContainer = findViewById(R.id.fl_ani)
        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The go button picks the dismiss callback, unlike the close button and the timer, which
        // pick the show callback through dismissWithCallback; the balance view is hidden before
        // dismissing.
        goText?.setOnClickListener {
            resultCallback = getDismissCallback()
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithCallback()
        }

        moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)

    }

     /**
      * Shared by the close button and the countdown, so both report through the show callback.
      */
     private fun dismissWithCallback() {
        resultCallback = getShowCallback()
        dismiss()
    }

    /**
     * Returns null for a view with zero width or height, for example one that has not been laid
     * out yet or is GONE. A laid-out view at window position (40, 120) sized 90 by 60 gives [40,
     * 120, 90, 60].
     */
    private fun getViewRect(view: View): IntArray? {
        val loc = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(loc)
            return intArrayOf(loc[0], loc[1], view.width, view.height)
        }
        return null
    }

    override fun notifyResult() {
        // Stopping the timer here keeps a pending tick from calling dismiss again after the dialog
        // has already closed.
        timerDisposable?.dispose()
        // The rectangles are captured again at close time because onStart's callbacks can switch
        // group visibility after prepareAnimation; the same rule applies, with the experience
        // ticket taking priority for ticketRect.
        var hasBalanceAmount = expBalanceGroup?.visibility == View.VISIBLE
        if (hasBalanceAmount) {
            this.moveTicketImage?.let {
                ticketRect = getViewRect(it)
            }
            this.redPocketImage?.let {
                redPocketRect = getViewRect(it)
            }
        }
        var hasExp = expGroup?.visibility == View.VISIBLE
        if (hasExp) {
            this.moveTicket2Image?.let {
                ticketRect = getViewRect(it)
            }
        }
        // Runs before the base class's notifyResult; when no closing path set resultCallback,
        // nothing is reported.
        resultCallback?.invoke(redPocketRect, ticketRect)
        super.notifyResult()
    }

    @SuppressLint
    override fun onStart() {
        super.onStart()
        config?.let {
            // With showTimer off, the countdown label is removed from the layout (GONE), and no
            // timer starts.
            if (it.showTimer) {
                autoCloseTimeText?.let { view ->
                    view.visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeText?.visibility = View.GONE
            }
            // In this callback, `it` is still the config, so the shown number is the config's
            // balance amount times the award value, truncated by toInt: an amount of 0.5 and a
            // value of 3 give 1.
            var dataCenter = DataCenter.getInstance()
            dataCenter.getEpisodeBalanceAward { value->
                balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (it.balanceInfo.getAmount() * value).toInt() + ""
            }
            // isSuccess is checked before isOver, so a config with both set gets the success
            // title; the fallback branch uses the same 205 dp title as success.
            if (it.isSuccess) {
                this.titleImage?.let {
                    it.layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                overTitleImage?.visibility = View.INVISIBLE
            } else if (it.isOver) {
                this.titleImage?.let {
                    it.layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                        // The over state uses a narrower 175 dp title image and is the only branch
                        // that shows overTitleImage.
                        it.requestLayout()
                    }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                overTitleImage?.visibility = View.VISIBLE
            } else {
                this.titleImage?.let {
                    it.layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                overTitleImage?.visibility = View.INVISIBLE
            }

            // Inside this callback, `it` still refers to the config, not to the balanceInfo
            // argument, so remainAmount, expText and balanceText all come from the config.
            var dataCenter2 = DataCenter.getInstance()
            dataCenter2.getBalanceInfo {balanceInfo->
                if (it.remainAmount <= 0.0) {
                    moveTicketImage?.visibility = View.INVISIBLE
                    redPocketImage?.visibility = View.INVISIBLE
                    balanceNumText?.visibility = View.INVISIBLE
                    balanceUnitText?.visibility = View.INVISIBLE
                    ticketTitleText?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.INVISIBLE

                    expUnitText?.visibility = View.INVISIBLE
                    expNumText?.visibility = View.INVISIBLE

                    expGroup?.visibility = View.VISIBLE
                    moveTicket2Image?.visibility = View.VISIBLE
                    expNum2Text?.visibility = View.VISIBLE
                    expUnit2Text?.visibility = View.VISIBLE
                } else {
                    ticketTitleText?.visibility = View.INVISIBLE
                    moveTicket2Image?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.INVISIBLE
                    expNum2Text?.visibility = View.INVISIBLE
                    expUnit2Text?.visibility = View.INVISIBLE

                    expBalanceGroup?.visibility = View.VISIBLE
                    moveTicketImage?.visibility = View.VISIBLE
                    redPocketImage?.visibility = View.VISIBLE
                    balanceNumText?.visibility = View.VISIBLE
                    balanceUnitText?.visibility = View.VISIBLE

                    expUnitText?.visibility = View.VISIBLE
                    expNumText?.visibility = View.VISIBLE
                }
                // These texts are set in both branches, so the hidden block already holds current
                // values if its visibility changes later.
                expNum2Text?.text = "+" + it.expText
                expNumText?.text = "+" + it.balanceText
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumText?.text = "+" + it.expText
                balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}

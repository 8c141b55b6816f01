/*
 * Shows a reward result dialog that offers either a balance reward or an experience reward.
 * onCreateView binds the views and click handlers, and onStart fills the titles, the labels and
 * the auto-close countdown from the inherited config. Two asynchronous DataCenter callbacks choose
 * which reward group is visible. prepareAnimation and notifyResult both read the on-screen
 * rectangles of whichever reward images are visible, and they share ticketRect and redPocketRect.
 * Closing, tapping go, or letting the countdown expire each stores a callback in resultCallback
 * before dismiss(), and notifyResult later passes the rectangles to that callback.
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
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseAnimationDialog
import unnamed.DimenResolver
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class SuccessMovieTicketDramaDialog5(activity: Activity) : BaseAnimationDialog(activity) {
    private var container: ViewGroup? = null
    private var autoCloseTimeText: TextView? = null
    private var expUnitText: TextView? = null
    /**
     * Holds the running countdown subscription, so that it can be cancelled before a restart and
     * when the result is delivered.
     */
    private var countDownDisposable: Disposable? = null
    private var expNum2Text: TextView? = null
    private var goText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var moveTicketImage: ImageView? = null
    /**
     * Holds [x, y, width, height] in window coordinates for the visible ticket image, or null if
     * that image had no size when it was measured.
     */
    private var ticketRect: IntArray? = null
    private var ticketTitleText: TextView? = null
    private var balanceNumText: TextView? = null
    private var expUnit2Text: TextView? = null
    private var aniContainer: ViewGroup? = null
    private var successOverTitleImage: ImageView? = null
    /**
     * Stores the callback chosen by the last close action, either getShowCallback() or
     * getDismissCallback(). notifyResult invokes it as (redPocketRect, ticketRect), in that order.
     */
    private var resultCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? = null
    private var redPocketRect: IntArray? = null
    private var balanceView: DramaBalanceView? = null
    private var balanceDescText: TextView? = null
    private var expNumText: TextView? = null
    private var titleImage: ImageView? = null
    private var moveTicketImage2: ImageView? = null
    private var redPocketImage: ImageView? = null

    /**
     * Resolved lazily on first access, so it must not be read before the layout has been inflated
     * in onCreateView.
     */
    private val balanceGroup: Group? by lazy { findViewById<Group>(R.id.g_exp_balance) }
    private val expGroup: Group? by lazy { findViewById<Group>(R.id.g_exp) }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        // Hides the balance view before dismissing, and dismissWithResult then stores the show
        // callback.
        balanceView?.visibility = View.INVISIBLE
        dismissWithResult()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // Counts down from 3 once per second and closes the dialog when it runs out
    @SuppressLint("")
    private fun startCountDown() {
        // Disposing any earlier subscription first keeps repeated calls from running two timers on
        // the same label.
        countDownDisposable?.dispose()
        countDownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick -> onCountDownTick(tick) }
    }

    private fun onCountDownTick(tick: Long) {
        // Interval ticks start at 0 with no initial delay. Tick 0 shows 3 and tick 3, about three
        // seconds later, shows 0 and closes the dialog.
        autoCloseTimeText?.text = "${3 - tick}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        if (tick >= 3L) {
            // Disposing before dismissWithResult stops any further ticks from calling dismiss
            // again.
            countDownDisposable?.dispose()
            dismissWithResult()
        }
    }

    @SensorsDataInstrumented
    private fun onGoClick(view: View) {
        // Tapping go stores the dismiss callback, whereas the close button and the countdown store
        // the show callback. The callback has to be set before dismiss() so that notifyResult
        // finds it.
        resultCallback = getDismissCallback()
        balanceView?.visibility = View.INVISIBLE
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // Returns the view's window position and size, or null while it is not laid out
    private fun getViewRect(view: View): IntArray? {
        // For example, a laid-out 100×80 view at window position (40, 600) yields [40, 600, 100,
        // 80].
        val loc = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(loc)
            return intArrayOf(loc[0], loc[1], view.width, view.height)
        }
        return null
    }

    private fun dismissWithResult() {
        resultCallback = getShowCallback()
        dismiss()
    }

    override fun prepareAnimation() {
        super.prepareAnimation()
        // Record where the visible reward images sit on screen
        if (balanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let { ticketRect = getViewRect(it) }
            redPocketImage?.let { redPocketRect = getViewRect(it) }
        }
        if (expGroup?.visibility == View.VISIBLE) {
            // When both groups are visible, this assignment replaces the ticket rectangle taken
            // from moveTicketImage. redPocketRect keeps its earlier value when the balance group
            // is hidden.
            moveTicketImage2?.let { ticketRect = getViewRect(it) }
        }
        val config = config
        // The balance view animation runs only when the config's showType equals this decoded
        // value, and it needs both aniContainer and balanceView to be present.
        if (config != null && config.showType == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            aniContainer?.let { ani ->
                balanceView?.show(ani, ticketRect, redPocketRect, config)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }

    override fun onCreateView() {
        super.onCreateView()
        // Back presses and outside touches cannot close the dialog, so the close button, the go
        // button or the countdown are the only ways out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById<ViewGroup>(R.id.container)
        successOverTitleImage = findViewById<ImageView>(R.id.iv_success_over_title)
        titleImage = findViewById<ImageView>(R.id.iv_title)
        moveTicketImage = findViewById<ImageView>(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById<ImageView>(R.id.iv_move_tickect2)
        redPocketImage = findViewById<ImageView>(R.id.iv_red_pocket)
        expNumText = findViewById<TextView>(R.id.tv_exp_num)
        balanceDescText = findViewById<TextView>(R.id.tv_exp_unit)
        balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById<TextView>(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Text = findViewById<TextView>(R.id.tv_exp_num2)
        balanceNumText = findViewById<TextView>(R.id.tv_balance_num)
        balanceUnitText = findViewById<TextView>(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById<TextView>(R.id.tv_tickect_title)
        expUnitText = findViewById<TextView>(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById<TextView>(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById<DramaBalanceView>(R.id.drama_balance_view)
        // Marks the balance view as not visible from the start. The click handlers also hide it
        // before dismissing.
        balanceView?.onVisibilityChanged(false)
        aniContainer = findViewById<ViewGroup>(R.id.fl_ani)
        goText = findViewById<TextView>(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goText?.setOnClickListener { view -> onGoClick(view) }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { view -> onCloseClick(view) }
        // The two experience slots share one drawable, while moveTicketImage gets the red pocket
        // drawable.
        moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun notifyResult() {
        // Stops the countdown so that a pending tick cannot dismiss the dialog a second time after
        // the result has been delivered.
        countDownDisposable?.dispose()
        // Record where the visible reward images sit on screen
        if (balanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let { ticketRect = getViewRect(it) }
            redPocketImage?.let { redPocketRect = getViewRect(it) }
        }
        if (expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let { ticketRect = getViewRect(it) }
        }
        // Passes the red pocket rectangle first and the ticket rectangle second. Either value can
        // be null if its view was hidden earlier or had no size.
        resultCallback?.invoke(redPocketRect, ticketRect)
        super.notifyResult()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        val config = config
        if (config != null) {
            // The countdown starts only when it is enabled and the label exists. Otherwise the
            // label is removed from the layout.
            if (config.countDownEnabled) {
                autoCloseTimeText?.let {
                    it.visibility = View.VISIBLE
                    startCountDown()
                }
            } else {
                autoCloseTimeText?.visibility = View.GONE
            }
            // The value is truncated toward zero by toInt(). For example, an amount of 2.5 and a
            // factor of 3.0 give 7.5, which is shown as 7. The text goes to the view bound to
            // tv_balance_desc.
            DataCenter.getInstance().getEpisodeBalanceAward { d: Double ->
                expUnitText?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(config.balanceInfo.getAmount() * d).toInt()}"
            }
            // successTitle takes precedence over overTitle. The success branch and the default
            // branch use the same 205×40 title image and keep successOverTitleImage hidden.
            if (config.successTitle) {
                titleImage?.let {
                    it.layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    // The layout params are changed in place, so requestLayout is needed for the
                    // new size to take effect.
                    it.requestLayout()
                }
                val redPocketType = DataCenter.getInstance().getNewUserRedPocketType()
                val userUtil = UserUtil
                // The go label depends on the new-user red pocket type. One label is used when the
                // type matches none of the four UserUtil checks, and the other when it matches any
                // of them.
                if (!userUtil.isCode12(redPocketType) && !userUtil.isCode13(redPocketType)
                    && !userUtil.isCode14(redPocketType) && !userUtil.isCode15(redPocketType)
                ) {
                    goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitleImage?.visibility = View.INVISIBLE
            } else if (config.overTitle) {
                titleImage?.let {
                    it.layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    it.requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.let {
                    it.layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.INVISIBLE
            }
            // The callback's argument is not used. The choice of group depends only on
            // config.remainAmount, and that choice also decides which images prepareAnimation and
            // notifyResult measure.
            DataCenter.getInstance().getBalanceInfo {
                // A remaining amount of zero or less shows only the experience group. Any positive
                // amount shows the balance group and hides the experience views.
                if (config.remainAmount <= 0.0) {
                    moveTicketImage?.visibility = View.INVISIBLE
                    redPocketImage?.visibility = View.INVISIBLE
                    balanceNumText?.visibility = View.INVISIBLE
                    balanceUnitText?.visibility = View.INVISIBLE
                    ticketTitleText?.visibility = View.INVISIBLE
                    balanceGroup?.visibility = View.INVISIBLE
                    balanceDescText?.visibility = View.INVISIBLE
                    expNumText?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.VISIBLE
                    moveTicketImage2?.visibility = View.VISIBLE
                    expNum2Text?.visibility = View.VISIBLE
                    expUnit2Text?.visibility = View.VISIBLE
                } else {
                    ticketTitleText?.visibility = View.INVISIBLE
                    moveTicketImage2?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.INVISIBLE
                    expNum2Text?.visibility = View.INVISIBLE
                    expUnit2Text?.visibility = View.INVISIBLE
                    balanceGroup?.visibility = View.VISIBLE
                    moveTicketImage?.visibility = View.VISIBLE
                    redPocketImage?.visibility = View.VISIBLE
                    balanceNumText?.visibility = View.VISIBLE
                    balanceUnitText?.visibility = View.VISIBLE
                    balanceDescText?.visibility = View.VISIBLE
                    expNumText?.visibility = View.VISIBLE
                }
                // Both experience number views receive expText, and the view bound to tv_exp_num
                // receives balanceText. Each value gets a leading plus sign.
                expNum2Text?.text = "+" + config.expText
                expNumText?.text = "+" + config.balanceText
                balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumText?.text = "+" + config.expText
                balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}

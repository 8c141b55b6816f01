package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.MathUtils
import unnamed.StringDecoder
import unnamed.ViewLocator

class FanliSuccessRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }

    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    /**
     * Shown in tvBalanceNum each time onStart runs, so it must be set before the dialog is shown;
     * a later change appears only on the next start.
     */
    private var awardNumber: String? = null
    /**
     * Receives the red pocket's window rect, or null when that view is not found; invoked after
     * the dialog is dismissed.
     */
    private var closeRunnable: ((IntArray?) -> Unit)? = null
    private var goRunnable: ((IntArray?) -> Unit)? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    }

    override fun init() {
        super.init()
        // With cancel and outside-touch both disabled, the close and go buttons are the only ways
        // out of the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Both buttons pass the red pocket's on-screen position to their callback
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The rect is read before dismiss(), so the callback gets the position measured while
            // the dialog is still showing.
            var rect = ivRedPocket?.let { viewRoot -> ViewLocator.getWindowRect(viewRoot) }
            dismiss()
            closeRunnable?.invoke(rect)
            // Tracking runs after the callback, so an exception thrown by the callback would skip
            // it.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            var rect = ivRedPocket?.let { viewRoot -> ViewLocator.getWindowRect(viewRoot) }
            dismiss()
            goRunnable?.invoke(rect)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // A null award leaves tvBalanceNum with whatever text it already had.
        awardNumber?.run {
            tvBalanceNum?.text = this
        }
        // Both balance views are filled inside this callback, so until it runs they keep their
        // previous text.
        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            val totalMoneyText =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.showBalance + ""
            tvTotalBalanceNum?.text = totalMoneyText

            // The shortfall is withdrawMinMoney minus showBalance; for example, a minimum of 10
            // and a balance of 3.5 gives 6.5, which is then formatted into the hint.
            val difference = MathUtils.subtractToBigDecimal(balanceInfo.withdrawMinMoney.toString(), balanceInfo.showBalance)
            val differenceStr = difference.toDouble()
            // A zero or negative shortfall, such as a balance of 12 against a minimum of 10
            // (giving -2), means the minimum is already reached, so the hint is cleared.
            if (differenceStr > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + MathUtils.formatNumber(differenceStr) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }

    fun getCloseRunnable(): ((IntArray?) -> Unit)? {
        return closeRunnable
    }

    fun setCloseRunnable(closeRunnable: ((IntArray?) -> Unit)?) {
        this.closeRunnable = closeRunnable
    }

    fun getGoRunnable(): ((IntArray?) -> Unit)? {
        return goRunnable
    }

    /**
     * Replacing this after the dialog is shown still works, because the click listener reads the
     * field at click time.
     */
    fun setGoRunnable(goRunnable: ((IntArray?) -> Unit)?) {
        this.goRunnable = goRunnable
    }

    fun getAwardNumber(): String? {
        return awardNumber
    }

    /**
     * Accepts null, which makes onStart skip setting the balance text.
     */
    fun setAwardNumber(awardNumber: String?) {
        this.awardNumber = awardNumber
    }
}

/*
 * Shows a dialog with an award amount, the user's total balance and how much more is needed to
 * reach the withdrawal minimum, plus close and go buttons. The caller sets awardNumber and the
 * callbacks before showing it. init sets the fixed labels and wires both buttons; each button
 * reads the red pocket view's window rect, dismisses, then hands the rect to its callback. onStart
 * fills in the award and asks DataCenter for balance info, which fills in the balance texts.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.MathUtils
import unnamed.StringDecoder
import unnamed.ViewLocator

//新用户红包提现成功
class NewUserRedPocketSuccessDialogV2(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Read only in onStart; if null, the award view keeps its layout text.
     */
    var awardNumber: String? = null;
    var backPressedRunnable: (() -> Unit)? = null
    /**
     * Gets the red pocket view's window rect, or null when that view is not found.
     */
    var closeRunnable: ((location: IntArray?) -> Unit)? = null
    var goRunnable: ((location: IntArray?) -> Unit)? = null

    override fun init() {
        super.init()
        // Back closes the dialog, but touches outside it do not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf());
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf());
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf());
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf());
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            // The rect is read before dismiss(), while the dialog window is still showing.
            val location = ivRedPocket?.let { view -> ViewLocator.getWindowRect(view)}
            dismiss()
            closeRunnable?.invoke(location);
        }
        findViewById<View?>(R.id.iv_go)?.setOnClickListener {
            val location = ivRedPocket?.let { view -> ViewLocator.getWindowRect(view)}
            dismiss()
            goRunnable?.invoke(location)
        }
    }

    /**
     * Each lookup runs on first access and is then cached, so the content view must be set by
     * then.
     */
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }

    override fun onBackPressed() {
        // Since the dialog is cancelable, super dismisses it before the callback runs.
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf());
        StringDecoder.decode(byteArrayOf(), byteArrayOf());
        backPressedRunnable?.invoke()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v2
    }


    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        if (awardNumber != null) {
            tvBalanceNum?.text = awardNumber;
        }
        DataCenter.getInstance().getBalanceInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.showBalance + ""
            // remaining amount needed to reach the withdrawal minimum
            val num = MathUtils.subtractToBigDecimal(it.withdrawMinMoney.toString(), it.showBalance).toDouble();
            // A positive gap, such as 0.2, shows the amount still needed; zero or a negative gap
            // clears the text.
            if (num > 0.0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + MathUtils.formatNumber(num) + StringDecoder.decode(byteArrayOf(), byteArrayOf());
            } else {
                tvTotalBalanceDesc?.text = "";
            }
        }
    }

}

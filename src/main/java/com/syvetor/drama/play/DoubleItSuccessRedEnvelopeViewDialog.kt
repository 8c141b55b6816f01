/*
 * Shows a non-cancelable dialog with a reward amount, the user's total balance and how far that
 * balance is from the withdrawal minimum, then hands control back through one of two callbacks.
 * Callers set progressRedpackBean, goTvText and the two callbacks before showing it. init sets
 * fixed labels and click handlers, and onStart reads the caller's fields each time the dialog
 * starts. Both buttons pass the window rect of the red-pocket image to their callback.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.MathUtils
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewLocator

class DoubleItSuccessRedEnvelopeViewDialog(context: Context
) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2){
    /**
     * Amount shown in tvBalanceNum; when null, that text is left unchanged.
     */
    var progressRedpackBean : ProgressRedpackBean ?= null
    /**
     * Receives the red-pocket image's window rect, or null when that view is absent.
     */
    var closeRunnable: ((location: IntArray?) -> Unit)?=null
    var goRunnable: ((location: IntArray?) -> Unit)? = null
    /**
     * Replaces the go button label from init only when non-empty.
     */
    var goTvText : String =""
    private val ivRedPocket: View? by lazy {findViewById(R.id.iv_red_pocket)}
    private val tvBalanceNum: TextView? by lazy {findViewById(R.id.tv_balance_num)}
    private val tvTotalBalanceNum: TextView? by lazy {findViewById(R.id.tv_total_balance_num)}
    private val tvTotalBalanceDesc: TextView? by lazy {findViewById(R.id.tv_total_balance_desc)}
    private val tvBalanceNumUnitLeft: TextView? by lazy {findViewById(R.id.tv_balance_num_unit_left)}
    private val tvBalanceNumUnitRight: TextView? by lazy {findViewById(R.id.tv_balance_num_unit_right)}
    private val tvBalanceNumDesc: TextView? by lazy {findViewById(R.id.tv_balance_num_desc)}
    private val ivGo: TextView? by lazy {findViewById(R.id.iv_go)}

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }

    override fun init() {
        super.init()
        // Only the close and go buttons can dismiss, since back and outside taps are disabled.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.apply {
            this.setOnClickListener {
                // Read before dismiss(), while the dialog's window still holds the view.
                val location = ivRedPocket?.let {
                    ViewLocator.getWindowRect(it)
                }
                dismiss()
                closeRunnable?.invoke(location)
            }
        }
        findViewById<View>(R.id.iv_go)?.apply {
            this.setOnClickListener {
                val location = ivRedPocket?.let {
                    ViewLocator.getWindowRect(it)
                }
                dismiss()
                goRunnable?.invoke(location)
            }
        }
    }
    override fun onStart() {
        super.onStart()
        if (!goTvText.isNullOrEmpty()) {
            findViewById<TextView>(R.id.iv_go)?.apply {
                text =goTvText
            }
        }
        progressRedpackBean?.let {
            tvBalanceNum?.text = MathUtils.formatNumber(it.amount).toString()
        }
        // Balance arrives through a callback, so these texts may fill in after the dialog opens.
        DataCenter.getInstance().getBalanceInfo  {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+it.showBalance+""
            // Remaining amount to the withdrawal minimum; e.g. a minimum of 10 and a balance of
            // 3.5 gives 6.5 in the hint below.
            val value = MathUtils.subtractToBigDecimal(it.withdrawMinMoney.toString(),it.showBalance).toDouble()
            if (value > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+ MathUtils.formatNumber(value) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }

        }

    }

}

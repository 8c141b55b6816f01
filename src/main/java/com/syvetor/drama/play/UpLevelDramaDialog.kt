/*
 * Shows a non-cancelable dialog with the user's current level and a withdrawal target.
 * refreshWithdrawInfo stores the target, and onStart reads it together with the level fetched from
 * DataCenter. If the level reaches the first withdrawal condition's targetNum, gotoWithdrawPage is
 * set to true. Each button stores its own callback before dismissing, and callDismiss passes
 * gotoWithdrawPage to the stored callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.TextStyleHelper
import unnamed.UserInfo3

/**
 * 等级提升弹框，展示当前等级与提现目标
 */

class UpLevelDramaDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    /**
     * 是否去提现界面
     */
    private var gotoWithdrawPage = false
    private var tvDesc: TextView? = null
    private var tvLevel: TextView? = null
    private var tvTargetLevel: TextView? = null
    private var tvISee: TextView? = null
    private var tvTargetQian: TextView? = null
    private var tvTargetQianUnit: TextView? = null
    private var ivClose: View? = null
    /**
     * Runs after the tv_i_see button dismisses the dialog. It receives whether the level met the
     * withdrawal target.
     */
    var iSeeRunnable: ((Boolean) -> Unit)? = null
    var closeRunnable: ((Boolean) -> Unit)? = null
    /**
     * Holds whichever callback the last button press picked. It stays null if the dialog is
     * dismissed without either button, so no callback runs.
     */
    private var runnable: ((Boolean) -> Unit)? = null
    private var withdrawInfo: UserInfo3.WithdrawInfo? = null

    /**
     * The stored callback runs before the base class finishes dismissing.
     */
    override fun callDismiss() {
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.up_level_drama_dialog
    }

    override fun init() {
        val decodeT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val decodeT1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Because the dialog is non-cancelable, back presses and outside taps do not close it, so
        // its two buttons are the only in-dialog way out.
        setCancelable(false)
        tvLevel = findViewById(R.id.tv_level)
        TextStyleHelper.applyStyle(
            tvLevel,
            decodeT,
            decodeT1
        )
        tvTargetLevel = findViewById(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)
        tvDesc = findViewById(R.id.tv_desc)
        tvISee = findViewById(R.id.tv_i_see)
        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        //关闭按钮
        ivClose = findViewById(R.id.iv_close)
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvISee?.setOnClickListener {
            runnable = iSeeRunnable
            dismiss()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // The flag is reset on each showing so a result from an earlier show is not reported.
        gotoWithdrawPage = false
        DataCenter.getInstance().getUserExpAndLevel { exp, level ->
            tvLevel?.text = "$level"
        }

        // Without withdrawInfo, only the level text is filled in.
        withdrawInfo?.let {
            tvTargetQian?.text = "${it.amount}"
            //根据用户等级展示提现条件
            DataCenter.getInstance().getUserExpAndLevel { exp, level ->
                //刷新当前用户等级 如果用户等级满足提现方式的等级奖励 则提现
                val withdrawConditions = it.withdrawConditions
                // Only the first condition is used. A null or empty list leaves the target,
                // description and button texts as they were.
                if (withdrawConditions != null && withdrawConditions.isNotEmpty()) {
                    val withdrawCondition = withdrawConditions[0]
                    tvTargetLevel?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${withdrawCondition.targetNum}"
                    // For example, with level 8 and targetNum 8 the dialog offers the withdrawal.
                    // With level 5 and targetNum 8, the description shows the shortfall of 3 plus
                    // the amount.
                    if (level >= withdrawCondition.targetNum) {
                        tvDesc?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.amount}"
                        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        gotoWithdrawPage = true
                    } else {
                        //用户等级不够的情况
                        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        gotoWithdrawPage = false
                        tvDesc?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${withdrawCondition.targetNum - level}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.amount}"
                    }
                }
            }
        }

    }

    /**
     * The stored info is read only in onStart, so this must be called before the dialog is shown
     * for it to take effect.
     */
    fun refreshWithdrawInfo(withdrawInfo: UserInfo3.WithdrawInfo) {
        this.withdrawInfo = withdrawInfo
    }
}

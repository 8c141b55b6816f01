/*
 * Shows a success dialog whose close icon and confirm button both only dismiss it. closeRunnable
 * runs from callDismiss and from back press, each time after the base class has handled the event.
 * The caller's follow-up therefore comes after the dialog's own closing steps.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import unnamed.StringDecoder

class DramaPaySuccessDialog(activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    var activity: Activity = activity

    var closeRunnable: Runnable? = null

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.sure_tv)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            setOnClickListener {
                dismiss()
            }
        }

    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_pay_success_drama_dialog
    }

    override fun callDismiss() {
        super.callDismiss()
        // Runs after the base dismissal handling; a null closeRunnable means no follow-up.
        closeRunnable?.run()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeRunnable?.run()
    }
}

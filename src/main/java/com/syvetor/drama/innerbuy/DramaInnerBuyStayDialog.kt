/*
 * Shows a modal prompt with a price and an expiry time, and hands button presses to Runnables
 * supplied by the caller. Callers may set openNowPrice and expireTime before or after the dialog
 * is built. The setters store the value, but they update the views only once init has looked them
 * up, and init then copies whatever was stored. show runs the show callback after the base show.
 * Close and cancel dismiss first and then run their callbacks, while the confirm button runs the
 * pay callback without dismissing.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class DramaInnerBuyStayDialog(var activity: Activity) : AnimationDialog(activity,
    R.style.drama_common_animation_dialog2
) {
    /**
     * Each callback is optional, and a null callback leaves its button doing only its built-in
     * part, such as dismissing.
     */
    var onCloseCallback: Runnable? = null
    var onPayCallback: Runnable? = null
    var onShowCallback: Runnable? = null
    var onLeaveCallback: Runnable? = null

    //开通价格
    var openNowPrice: String = ""
        set(value) {
            field = value
            // Before init the view is still null, so the value is only kept in the field and is
            // applied later by init.
            openNowPriceTv?.text = value
        }

    //过期时间
    var expireTime: String = ""
        set(value) {
            field = value
            // When the value equals this decoded string, the description is cleared, and any other
            // value shows a decoded description text instead.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == value) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            expireTimeTv?.text = value
        }

    private var expireTimeTv: TextView? = null
    private var freeDramaNumTv: TextView? = null
    private var titleDescTv: TextView? = null
    private var openNowPriceTv: TextView? = null

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_buy_stay_dialog
    }

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        findViewById<TextView>(R.id.title_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expireTimeTv = findViewById(R.id.expire_time_tv)
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        freeDramaNumTv = findViewById(R.id.free_drama_num_tv)
        freeDramaNumTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleDescTv = findViewById(R.id.title_desc_tv)
        openNowPriceTv = findViewById(R.id.open_now_price_tv)

        // An empty expireTime keeps the decoded default text set just above and leaves the
        // description unchanged.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        // The price is applied even when it is empty, unlike expireTime.
        openNowPriceTv?.text = openNowPrice

        findViewById<View>(R.id.close_iv)?.setOnClickListener { view ->
            dismiss()
            onCloseCallback?.run()
            // Each click is reported to the analytics helper only after the dialog is dismissed
            // and the callback has run.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // There is no dismiss here, so the dialog stays open unless onPayCallback closes it.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener { view ->
            onPayCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        findViewById<TextView>(R.id.cancel_tv)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            it.setOnClickListener { view ->
                dismiss()
                onLeaveCallback?.run()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun show() {
        super.show()
        // This runs after super.show, so the callback sees the dialog already shown.
        onShowCallback?.run()
    }
}

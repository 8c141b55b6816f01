/*
 * Shows a dialog with a price, an expiry text and three buttons, each passing its outcome to a
 * Runnable set by the caller. The setters store price and expiry in fields and also write them to
 * the views. Values given before init, while the views are still null, are therefore applied when
 * init looks the views up. onStart repaints the navigation bar and puts buttonDesc on the confirm
 * button each time the dialog starts. show runs onShowCallback after the base show returns.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder

class DramaInnerPlayStayDialog(activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    var activity: Activity = activity

    var onShowCallback: Runnable? = null

    var onCloseCallback: Runnable? = null

    var onPayCallback: Runnable? = null

    var onLookGGUseCallback: Runnable? = null

    private var sureTv: TextView? = null
    private var openNowPriceTv: TextView? = null
    private var expireTimeTv: TextView? = null
    private var titleDescTv: TextView? = null
    /**
     * Kept so init can apply values set earlier; an empty expireTime makes init keep its default
     * texts.
     */
    private var openNowPrice: String = ""
    private var expireTime: String = ""
    /**
     * Written to the confirm button in onStart, after init, so it replaces the decoded text init
     * sets on the same view.
     */
    var buttonDesc: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    override fun init() {
        super.init()

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        expireTimeTv = findViewById(R.id.expire_time_tv)
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleDescTv = findViewById(R.id.title_desc_tv)

        openNowPriceTv = findViewById(R.id.open_now_price_tv)

        sureTv = findViewById(R.id.sure_tv)

        // With no expiry set, the default expiry text stays and the title description keeps its
        // layout text.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            // Same rule as setExpireTime: one particular expiry value clears the title
            // description, and any other sets a fixed decoded text.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        openNowPriceTv?.text = openNowPrice

        findViewById<TextView>(R.id.title_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<TextView>(R.id.free_drama_num_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_tv_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<TextView>(R.id.cancel_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Close and cancel call dismiss before running their callback, so the callback runs after
        // the dialog has been asked to close.
        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
            onCloseCallback?.run()
        }

        // Pay leaves the dialog open; dismissing it after payment is left to onPayCallback.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener {
            onPayCallback?.run()
        }

        findViewById<View>(R.id.cancel_tv)?.setOnClickListener {
            dismiss()
            onLookGGUseCallback?.run()
        }

    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_play_stay_dialog
    }

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(
                    it.context,
                    R.color.color_000000
                )
            )
        }
        // Runs on every start, so a buttonDesc changed between shows takes effect the next time
        // the dialog appears.
        sureTv?.text = buttonDesc
    }

    override fun show() {
        super.show()

        onShowCallback?.run()
    }

    /**
     * Before init the view is null and only the field changes; init copies the field to the view
     * later.
     */
    fun setOpenNowPrice(price: String) {
        this.openNowPrice = price
        openNowPriceTv?.text = price
    }

    fun setExpireTime(expireTime: String) {
        this.expireTime = expireTime
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
            titleDescTv?.text = ""
        } else {
            titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expireTimeTv?.text = expireTime
    }
}

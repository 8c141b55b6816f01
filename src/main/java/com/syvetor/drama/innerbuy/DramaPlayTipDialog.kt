/*
 * Shows a tip dialog that can't be cancelled, with a title, a body containing two clickable link
 * stretches, and cancel and agree buttons. Each button dismisses the dialog and records the
 * matching caller-supplied Runnable, which callDismiss runs after the base class's dismissal. The
 * body text comes from the vipAndSubscribeProtocolSpanB getter. One link opens the home page route
 * and the other opens the withdraw page route.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import unnamed.StringDecoder

class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {

    /**
     * Holds the action chosen by the last button press; it stays null if the dialog closes without
     * a button press, so callDismiss then runs nothing.
     */
    private var runnable: Runnable? = null
    /**
     * Set by the caller before the dialog is shown; the cancel and agree buttons copy these into
     * runnable.
     */
    var cancelRunnable: Runnable? = null
    var agreeRunnable: Runnable? = null

    override fun callDismiss() {
        super.callDismiss()
        // Runs after the base class's dismissal; the safe call makes an unset choice a no-op.
        runnable?.run()
    }

    override fun getLayoutResource(): Int = R.layout.hh_drama_play_tip_dialog

    override fun init() {
        // The back key and outside touches don't close the dialog, so the two buttons are the way
        // out.
        setCancelable(false)
        val tvContent = findViewById<TextView?>(R.id.tv_content)
        val tvCancel = findViewById<TextView?>(R.id.tv_cancel)
        val tvAgree = findViewById<TextView?>(R.id.tv_agree)
        findViewById<TextView?>(R.id.tv_title)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvContent?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvCancel?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvAgree?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // LinkMovementMethod is what lets the ClickableSpans receive taps, and the transparent
        // highlight stops a tapped link from being tinted.
        if (tvContent != null) {
            tvContent.setText(vipAndSubscribeProtocolSpanB)
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.highlightColor = Color.TRANSPARENT
        }
        tvCancel?.setOnClickListener {
            dismiss()
            // The choice is stored right after dismiss() is called, and callDismiss runs whatever
            // value it finds here when it is invoked.
            runnable = cancelRunnable
        }
        tvAgree?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
        }
    }

    /**
     * Tap target for the first link stretch; a tap opens the home page route.
     */
    class VipProtocolSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openHomePage()
        }
    }

    class SubscribeProtocolSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openWithdrawPage()
        }
    }

    // 两段协议文字分别设置点击、去下划线和颜色
    private val vipAndSubscribeProtocolSpanB: SpannableString
        get() {
            val spannableString =
                SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Start and end are lengths of decoded strings, used as character offsets into the
            // decoded body text; setSpan throws IndexOutOfBoundsException if end is below start or
            // beyond the text's length.
            var start =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            var end = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            spannableString.setSpan(
                VipProtocolSpan(),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // This flag differs from the other spans, but SpannableString text can't be edited, so
            // inclusive and exclusive boundaries behave the same here.
            spannableString.setSpan(
                DramaStringUtil.NoUnderlineSpan(),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // valid color.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The same offset variables are reused for the second link, which gets the same three
            // spans.
            start =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            end =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            spannableString.setSpan(
                SubscribeProtocolSpan(),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                DramaStringUtil.NoUnderlineSpan(),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The getter builds a fresh SpannableString each time it is read.
            return spannableString
        }
}

/*
 * Shows a dialog with an open and a close button; tapping either stores the matching caller-set
 * Runnable, dismisses the dialog, then reports the click to SensorsData. The stored Runnable runs
 * in callDismiss after the base dismissal, so callers set openRunnable or closeRunnable before a
 * tap.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder

class DramaOverDramaDialog(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private var title: TextView? = null
    public var openRunnable: Runnable? = null
    public var closeRunnable: Runnable? = null

    // Runnable chosen by the clicked button, run once the dialog is dismissed
    private var runnable: Runnable? = null


    override fun getLayoutResource(): Int = R.layout.gz_drama_over_drama_dialog

    override fun init() {
        super.init()
        // With back press and outside taps disabled, only the two buttons close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        title = findViewById(R.id.tv_title)

        title?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View?>(R.id.iv_open)?.setOnClickListener { view ->
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        findViewById<View?>(R.id.iv_close)?.setOnClickListener { view ->
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * If no button was tapped, runnable is still null and nothing runs.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }
}

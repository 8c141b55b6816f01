/*
 * Shows a new-user red pocket success dialog and fills its view's balance from receiveAwardBean
 * when the dialog starts. The close button, the go button and the back key end the same way: they
 * record a popup click, stop the view's animation, dismiss the dialog and post PlayStateEvent(1)
 * on EventBus. Both buttons also open the withdraw screen and post the event 300 ms later, while
 * back posts it at once. Set receiveAwardBean before the dialog is shown, or no balance is filled
 * in.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.MainThreadRunner
import unnamed.PlayStateEvent
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder

class NewUserRedPocketSuccessDialogV3(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    /**
     * Found in init and used later by onBackPressed and onStart; if the layout has no success_View
     * it stays null and those calls do nothing.
     */
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null

    /**
     * Read only in onStart; when null, the balance text keeps whatever the layout gives it.
     */
    var receiveAwardBean: ReceiveAwardBean? = null

    private fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        dismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v3
    }

    override fun init() {
        super.init()
        // Back can cancel the dialog, which onBackPressed handles, but touches outside it do
        // nothing.
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        weakNetEarnNewUserRedPocketSuccessView = findViewById(R.id.success_View)
        weakNetEarnNewUserRedPocketSuccessView?.let { newUserRedPocketSuccessView ->
            newUserRedPocketSuccessView.onCloseListener = {
                DramaEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )

                DramaRouterPath.instance.jumpToWithDraw(activity, true)
                newUserRedPocketSuccessView.stopAnimation()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                MainThreadRunner.postDelayed({
                    EventBus.getDefault().post(PlayStateEvent(1))
                }, 300)
            }
            // Runs exactly the same steps as onCloseListener, so a change to one usually belongs
            // in both.
            newUserRedPocketSuccessView.onGoListener = {
                DramaEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )

                DramaRouterPath.instance.jumpToWithDraw(activity, true)
                newUserRedPocketSuccessView.stopAnimation()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                MainThreadRunner.postDelayed({
                    // Delayed 300 ms, so the event reaches receivers after the dismiss and the
                    // withdraw navigation have started.
                    EventBus.getDefault().post(PlayStateEvent(1))
                }, 300)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        weakNetEarnNewUserRedPocketSuccessView?.stopAnimation()
        dismissWeakNetEarnNewUserRedPocketSuccessView()

        DramaEventTracker.trackPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
        // Posted at once; the back path neither opens the withdraw screen nor waits.
        EventBus.getDefault().post(PlayStateEvent(1))
    }

    override fun show() {
        super.show()
        DramaEventTracker.trackPopupShow(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        receiveAwardBean?.let {
            // The balance is shown as the plain toString of the bean's value, with no formatting.
            weakNetEarnNewUserRedPocketSuccessView?.setBalanceNum(it.balance.toString())
        }
    }
}

/*
 * Sets up and shows the strong-network new-user red pocket success dialog for a given drama item
 * and text. The close and dismiss callbacks are installed first. Then, inside the main service's
 * execute block, it checks the withdraw guide test group, shows the dialog and schedules an
 * AwardEvent.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AwardEvent
import unnamed.TwoArgCallback
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.StringDecoder

/**
 * @description: 强网的点击回调函数
 */
class StrongNetRedPocketCallback(
    private val fragment: DramaMainFragment,
    private val isCanWithdraw: Boolean
) : TwoArgCallback<DramaItem, String, Unit> {


    override fun invoke(firstDrama: DramaItem, text: String) {

        val balanceClick = DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialogFirstDrama1(firstDrama)
        // Both close-callback arguments are ignored, and the handler is always invoked with true.
        fragment.newUserRedPocketSuccessDialog.setCloseCallback { _, _ -> balanceClick.invoke(true) }

        // Set before show() so the withdraw handler gets the withdraw flag, item, fragment and
        // text on any dismissal.
        fragment.newUserRedPocketSuccessDialog.setDismissCallback(
            DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialogWithdraw(
                isCanWithdraw,
                firstDrama,
                fragment,
                text
            )
        )

        val service: IMainService =
            ComponentManager.getInstance().getMainService()
        service.execute {
            // The popup-show event is tracked only when the group check passes true. show() below
            // is called whatever the check reports.
            UserUtil.isWithdrawGuideTestGroup {
                if (it) {
                    DramaEventTracker.trackPopupShow(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        firstDrama
                    )
                }
            }
            fragment.newUserRedPocketSuccessDialog.show()

            // AwardEvent goes out on EventBus 300 ms after show() is requested.
            MainThreadRunner.postDelayed({
                EventBus.getDefault().post(AwardEvent())
            }, 300)
        }
    }
}

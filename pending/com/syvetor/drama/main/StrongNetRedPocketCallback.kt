package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AwardEvent
import unnamed.BiCallback
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.StringDecoder

/**
 * @description: 强网的点击回调函数
 */
class StrongNetRedPocketCallback(
    private val fragment: DramaMainFragment,
    private val isCanWithdraw: Boolean
) : BiCallback<DramaItem, String> {


    override fun invoke(firstDrama: DramaItem, text: String) {

        fragment.newUserRedPocketSuccessDialog.setOnBalanceClickListener(BalanceClickAction(firstDrama))

        fragment.newUserRedPocketSuccessDialog.setOnWithdrawClickListener(
            WithdrawClickAction(
                isCanWithdraw,
                firstDrama,
                fragment,
                text
            )
        )

        val service: IMainService =
            ComponentManager.getInstance().getMainService()
        service.execute {
            UserUtil.isWithdrawGuideTestGroup {
                if (it) {
                    DramaEventTracker.trackEvent(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        firstDrama
                    )
                }
            }
            fragment.newUserRedPocketSuccessDialog.show()

            MainThreadExecutor.postDelayed({
                EventBus.getDefault().post(AwardEvent())
            }, 300)
        }
    }
}

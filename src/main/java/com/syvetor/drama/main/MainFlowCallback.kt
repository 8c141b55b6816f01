/*
 * Routes a main-flow result, a success flag plus an int code, through UserUtil's code checks to
 * one outcome: the new-user red pocket dialog, an inner-screen ad load with timeout handlers on
 * the presenter, or a UserUtil.isNewUser check with either NewUserRedPocketResult or
 * PreLoadDramaAStep1. Each earlier branch returns, so only one runs per call.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * 主流程回调
 */
class MainFlowCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean, Int) -> Unit {
    
    override fun invoke(isSuccess: Boolean, code: Int) {
        StringDecoder.decode(byteArrayOf(), ByteArray(0))
        val msg = StringDecoder.decode(byteArrayOf(), ByteArray(0)) + code
        if (isSuccess) {
            // Checked before the code 5/6/8 branch; a failed code 1 result falls through to the
            // later checks.
            if (UserUtil.isCode1(code)) {
                UserUtil.setRedPocketShown(false)
                // 使用默认参数
                presenter.showNewUserRedPocketDialog()
                return
            }
        }
        
        if (isSuccess && (UserUtil.isCode5(code) || UserUtil.isCode6(code) || UserUtil.isCode8(code))) {
            StringDecoder.decode(byteArrayOf(), ByteArray(0))
            StringDecoder.decode(byteArrayOf(), ByteArray(0))
            val cpsMainService = ComponentManager.getInstance().getMainService()
            
            // Loading view, request timestamp, ad request and timer are handed to the main service
            // as one block and run in that order.
            cpsMainService.execute {
                presenter.view?.showNewUserRedPocketLoadingView()
                presenter.lastRequestTime = System.currentTimeMillis()
                presenter.loadInnerScreenAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), ByteArray(0)),
                    RedPocketAdResultHandler(presenter, activity),
                    RedPocketTimeoutHandler(presenter)
                )
                presenter.startInnerScreenTimer(
                    InnerScreenTimeoutHandler(presenter, activity)
                )
            }
            return
        }
        
        // Unlike the branches above, this one does not require isSuccess.
        if (UserUtil.isCode7(code)) {
            StringDecoder.decode(byteArrayOf(), ByteArray(0))
            StringDecoder.decode(byteArrayOf(), ByteArray(0))
            UserUtil.isNewUser(
                NewUserRedPocketResult(presenter, activity)
            )
            return
        }
        
        // Fallback for every other result, including failed codes that are not 7.
        UserUtil.isNewUser(
            PreLoadDramaAStep1(activity, code)
        )
        presenter.view?.showNewUserTip(false)
    }
}

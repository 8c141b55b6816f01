/*
 * Runs once balance info arrives. It requests a drama purchase through DataCenter, and its result
 * handler reports the red packet price, checks withdraw thresholds according to the operate mode,
 * then hands the result to the view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.UserInfo3

internal class ReceiveAwardCallback(private val dramaItem:DramaItem,
                                    private val ecpm: Double?,
                                    private val presenter:DramaPlayPresenter,
                                    private val episodeIndex:Int) : (UserInfo3.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserInfo3.BalanceInfo) {
        val balance = balanceInfo.balance
        // The first lambda receives the purchase result, whose price and dramaItem are used below.
        // The second lambda passed is empty.
        DataCenter.getInstance().requestDramaPurchase(dramaItem, ecpm, {
            //上报红包价格
            DramaEventTracker.reportRedpacketPrice(it.price)
            when {
                // Modes 6 and 7 check both the all-withdraw and the regular withdraw threshold
                // against the balance read before the request. Mode 5 checks only the all-withdraw
                // threshold. Other modes check neither.
                OperateModeUtil.getInstance().isRealOperateMode6() ||
                        OperateModeUtil.getInstance().isRealOperateMode7() -> {
                    //模式7 也要判断是否到达了全部提现金额阈值
                    presenter.checkWhetherReachAllWithdrawThreshold(balance)
                    presenter.checkWhetherReachWithdrawThreshold(balance)
                }
                OperateModeUtil.getInstance().isOperateMode5() -> {
                    //模式5 也要特化处理
                    presenter.checkWhetherReachAllWithdrawThreshold(balance)
                }
            }
            // The item is set on the result before the view gets it, so receiveAward1Success
            // receives the item together with the episode index.
            it.dramaItem = dramaItem
            presenter.getView()?.receiveAward1Success(episodeIndex, it)
        }, {
        })
    }
}

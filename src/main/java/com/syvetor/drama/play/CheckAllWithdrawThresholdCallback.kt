/*
 * When a withdrawal check passes, this records the next full-withdraw count: it tracks the event,
 * stores the count in DataCenter and posts it through DramaNetModel. A false result does nothing
 * beyond the leading calls.
 */
package com.syvetor.drama.play

import unnamed.UserInfo3
import unnamed.EventTracker2
import unnamed.MergeFunction
import unnamed.StringDecoder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil

object CheckAllWithdrawThresholdCallback : MergeFunction<Boolean, Double, UserInfo3.BalanceInfo.UserWithdrawInfo?, Unit> {
    override fun invoke(
        canWithdraw: Boolean,
        amount: Double,
        adSourceConfigModel: UserInfo3.BalanceInfo.UserWithdrawInfo?,
    ) {
        WithdrawUtil.getTag()
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + canWithdraw
        if (canWithdraw) {
            EventTracker2.trackWithdrawal(
                (adSourceConfigModel?.reachConfigAllWithdrawTimes ?: 0) + 1,
                amount,
                adSourceConfigModel?.configAllWithdrawTimes ?: 0
            )
            // The next count is the reached count plus one, with null info read as zero, so 2
            // reached gives 3.
            val c = (adSourceConfigModel?.reachConfigAllWithdrawTimes ?: 0) + 1
            DataCenter.getInstance().updateLimit(c)
            DramaNetModel.instance.postWithType(c)
        }
    }
}

/*
 * Adds a fixed experience amount to the reported experience and level, then saves the new total
 * with the level raised by at most one.
 */
package com.syvetor.drama.datacenter

internal class AddUserExpCallback(private val addExp: Long, private val dataCenter: DataCenter) :
        ((Long, Int) -> Unit) {
    override fun invoke(p1: Long, p2: Int) {
        // 1. p1是当前经验值，p2是当前等级
        val totalExp = p1 + addExp
        dataCenter.getExpRangeForLv(p2) {
            // 2. 累加经验值，如果不小于等级上限，等级加一
            val nextLv = if (it != null && totalExp >= it.second) p2 + 1 else p2
            // 3. 保存用户等级信息
            dataCenter.saveUserState(totalExp, nextLv)
        }
    }
}

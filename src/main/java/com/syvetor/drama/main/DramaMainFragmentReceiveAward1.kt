/*
 * Turns the Int result code of an award claim into the success view that DramaMainFragment shows
 * for receiveAwardBean. The when tests UserUtil predicates from top to bottom and takes the first
 * match, so a code that fits two groups gets the earlier branch. In each matched group, the
 * success flag picks the reward view and false falls back to showNewUserTip(true). The else branch
 * ignores success and always switches the float-window page before opening the strong-net dialog
 * with false.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder

/**
 * All three values are fixed at construction and read again on every invoke, so one instance
 * always reports against the same bean and fragment.
 */
class DramaMainFragmentReceiveAward1(
    val success: Boolean,
    val fragment: DramaMainFragment,
    val receiveAwardBean: ReceiveAwardBean
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(it: Int) {
        when {
            // The first three branches have the same body; they only split which codes lead to the
            // double-reward dialog.
            UserUtil.instance.isCode1001(it) -> {
                // 双重奖励
                if (success) {
                    fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }
            UserUtil.instance.isCode1002(it) -> {
                // 双重奖励
                if (success) {
                    fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }
            UserUtil.instance.isCode1107(it)
                || UserUtil.instance.isCode1105(it)
                || UserUtil.instance.isCode1003(it)
                || UserUtil.instance.isCode1005(it)
            -> {
                // 双重奖励
                if (success) {
                    fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }
            // Codes here open the strong-net dialog with true, whereas the else branch opens the
            // same dialog with false.
            UserUtil.instance.isCode5(it) || UserUtil.instance.isCode6(it) || UserUtil.instance.isCode8(
                it
            ) -> {
                if (success) {
                    fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
                } else {
                    fragment.showNewUserTip(true)
                }
            }
            // This group gets the weak-net success view instead of a dialog.
            UserUtil.instance.isCode1101(it) || UserUtil.instance.isCode1102(it) || UserUtil.instance.isCode1103(
                it
            ) || UserUtil.instance.isCode1104(it) -> {
                if (success) {
                    fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }
            else -> {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                // Unlike every matched branch, this path runs even when success is false.
                fragment.pageChangeForFloatWindow()
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
            }
        }
    }
}

/*
 * Turns an integer result code into the next step of the new-user red-pocket flow on the main
 * screen. Each branch builds a different callback from the presenter, the activity or the code and
 * passes it to UserUtil.needShowNewUserRedPocket. A code that no branch accepts falls back to
 * presenter.checkNewUserTip. The class is itself an (Int) -> Unit, so it can be passed anywhere a
 * code callback is expected.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class MainFlowCodeHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        // Branches are checked top to bottom and only the first match runs, so the UserUtil
        // predicate groups take precedence over the literal codes 1001 to 1005.
        when {
            UserUtil.isCode1002(code) || UserUtil.isCode1107(code) || UserUtil.isCode1108(code) ||
                UserUtil.isCode1105(code) -> {
                // This block runs only when the code passes isCode1002, isCode1108 or isCode1107.
                // A code that passes only isCode1105 skips it and runs the block below instead.
                UserUtil.isCode1002(code).takeIf { it || UserUtil.isCode1108(code) || UserUtil.isCode1107(code) }?.let {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                UserUtil.isCode1105(code).takeIf { it }?.let {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                // All four codes in this group register the same ShowNewUserDialogCallback,
                // whichever check matched.
                UserUtil.needShowNewUserRedPocket(ShowNewUserDialogCallback(presenter))
            }
            UserUtil.isCode1101(code) || UserUtil.isCode1102(code) || UserUtil.isCode1103(code) ||
                UserUtil.isCode1106(code) || UserUtil.isCode1104(code) -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The code itself is passed on, so WithdrawGuideCallback can tell the five codes
                // of this group apart.
                UserUtil.needShowNewUserRedPocket(WithdrawGuideCallback(code, activity, presenter))
            }
            code == 1001 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(StartRedPocketFlowCallback(presenter, activity))
            }
            code == 1003 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(NewUserRedPocketCallback(presenter))
            }
            code == 1004 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(ShowLoadingCallback(presenter, activity))
            }
            code == 1005 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(NewUserLoadCallback(presenter, activity))
            }
            else -> {
                // In this branch no callback reaches needShowNewUserRedPocket.
                presenter.checkNewUserTip()
            }
        }
    }
}

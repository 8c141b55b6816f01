/*
 * Acts as an integer-keyed callback that picks which pages and ads to preload for the held
 * activity. Type 1 fetches a withdraw-guide code from DataCenter and branches first on UserUtil
 * code checks, then on literal codes. Type 4 runs the lottery and level-withdraw check. Type 5
 * reads the stored new-user red-pocket type. Several branches defer
 * TabSwitchUtil.preLoadTabSwitchAd on MainThreadRunner by 3 or 30 seconds, so that ad preload
 * comes after the other work. Any other type does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadRunner
import unnamed.StatusTextProvider
import unnamed.StringDecoder

/**
 * Implements (Int) -> Unit, so an instance can be passed wherever a plain int callback is
 * expected; the activity is kept for the preload and dialog calls.
 */
class CheckPreLoadDramaACallback(private val activity: Activity): (Int) -> Unit {
    override fun invoke(type: Int) {
        when (type) {
         1 ->{
             // The code arrives in a callback, so all the branching below runs when DataCenter
             // delivers it, not when invoke returns.
             DataCenter.instance.getWithdrawGuideTest { newUserRedProType ->
                 if(UserUtil.isCode1101(newUserRedProType)||UserUtil.isCode1102(newUserRedProType)||UserUtil.isCode1103(newUserRedProType)||UserUtil.isCode1106(newUserRedProType)||UserUtil.isCode1104(newUserRedProType)){
                     UserUtil.isNewUser { }
                 }else if(UserUtil.isRedPocketCode(newUserRedProType)||UserUtil.isPreloadPageCode(newUserRedProType)||UserUtil.isRedPocketExtraCode(newUserRedProType)){
                     // Preload-page codes preload a page and then run the new-user check; the
                     // other red-pocket codes only ask whether to show the new-user red pocket.
                     if(UserUtil.isPreloadPageCode(newUserRedProType)){
                         StringDecoder.decode(byteArrayOf(), byteArrayOf())
                         StringDecoder.decode(byteArrayOf(), byteArrayOf())
                         ACompareLoadCenter.instance.preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()),activity)
                         UserUtil.isNewUser { }
                     }else{
                         UserUtil.needShowNewUserRedPocket { _, _ -> }
                     }
                 }else{
                     when (newUserRedProType) {
                         1001, 1004 -> UserUtil.needShowNewUserRedPocket { _, _ -> }
                         1003 -> UserUtil.needShowNewUserRedPocket { _, _ -> }
                         // Only 1005 uses the show flag: when true it preloads a page, shows
                         // CPOnSPage with the hint text and delays the tab-switch ad preload by 30
                         // s; when false that preload runs after 3 s.
                         1005 -> UserUtil.needShowNewUserRedPocket { show, _ ->
                             if (show) {
                                 StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                 StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                 StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                 val saleAndMode = StringDecoder.decode(byteArrayOf(), byteArrayOf())+StatusTextProvider.getHintText()
                                 ACompareLoadCenter.instance.preloadPage(
                                     StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                     activity
                                 )
                                 CPOnSPage.show(activity, StatusTextProvider.getHintText(), null)
                                 MainThreadRunner.postDelayed({
                                     TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                                 }, 30000)
                             } else {
                                 MainThreadRunner.postDelayed({
                                     TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                                 }, 3000)
                             }
                         }
                         else -> UserUtil.isNewUser {
                             if(it){
                                 StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                 StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                 ACompareLoadCenter.instance.preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()),activity)
                             }
                         }
                     }
                 }
             }
         }
         4 -> {
             // The result callback ignores both values, so this branch only triggers the check.
             DataCenter.instance.checkLotteryAndLevelWithdraw { _, _ ->
             }
         }
         5 -> {
             // Reads the type directly rather than through a callback; only a type passing
             // isCode2001 schedules the tab-switch ad preload 3 s later.
             val redPocketType = DataCenter.instance.getNewUserRedPocketType()
             if(UserUtil.isCode2001(redPocketType)){
                 MainThreadRunner.postDelayed({
                     TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                 }, 3000)
             }
         }
        }
    }

}

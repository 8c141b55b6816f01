/*
 * Reacts to a flag and an integer code by either loading an ad through AdPriceLoader or preloading
 * a page and the tab-switch ad. When AdPriceLoader allows the code, the ad loads only if the flag
 * is true. Otherwise, codes matching the listed UserUtil checks preload a page and show CPOnSPage
 * with the hint text when the flag is true. Each path that reaches TabSwitchUtil defers it on
 * MainThreadRunner.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AdPriceLoader
import unnamed.MainThreadRunner
import unnamed.StatusTextProvider
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class PreLoadWithdrawTwoArgCallback(private val activity: Activity): TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(it: Boolean, code: Int) {
        // canShowAd takes precedence: an allowed code never reaches the UserUtil checks, even when
        // the flag is false.
        val canShow = AdPriceLoader.sharedInstance.canShowAd(code)
        if(canShow){
            if(it){
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                AdPriceLoader.sharedInstance.loadAd(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else{
            if(UserUtil.isCode5(code)||UserUtil.isCode9(code)||UserUtil.isCode10(code)||UserUtil.isCode12(code)||UserUtil.isCode13(code)||UserUtil.isCode14(code)||UserUtil.isCode15(code)||UserUtil.isCode6(code)||UserUtil.isCode8(code)){
                if(it){
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val  saleAndMode = StringDecoder.decode(byteArrayOf(), byteArrayOf())+StatusTextProvider.getHintText()
                    ACompareLoadCenter.instance.preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()),activity)
                    CPOnSPage.show(activity, StatusTextProvider.getHintText(), null)
                    // A true flag delays the tab-switch ad preload by 30 s instead of 3 s, so it
                    // runs well after the page preload and dialog.
                    MainThreadRunner.postDelayed({
                        TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                    }, 30000)
                }else{
                    MainThreadRunner.postDelayed({
                        TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                    }, 3000)
                }
            }else{
                // isCode7 is checked only here and schedules the ad preload after 3 s whatever the
                // flag; codes matching none of the checks do nothing.
                if(UserUtil.isCode7(code)){
                    MainThreadRunner.postDelayed({
                        TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                    }, 3000)
                }
            }
        }
    }

}

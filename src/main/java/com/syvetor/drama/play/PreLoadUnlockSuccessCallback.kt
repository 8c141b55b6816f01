/*
 * After a successful unlock, this shows the CPOnSPage with the title text. Unless the new-user red
 * pocket type matches one of the listed codes, it then preloads a page through ACompareLoadCenter.
 * A false result does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import unnamed.StatusTextProvider
import unnamed.StringDecoder
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.Unit

class PreLoadUnlockSuccessCallback(
    private val activity: Activity,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(
                byteArrayOf(), byteArrayOf())+StatusTextProvider.getTitleText()
            // This class passes no listener here, so it gets no events back from the page.
            CPOnSPage.show(activity, StatusTextProvider.getTitleText(), null)
            val type = DataCenter.getInstance().newUserRedPocketType
            // Preloading happens only when the type matches none of the seven codes checked by
            // UserUtil.
            if (!UserUtil.isCode9(type) && !UserUtil.isCode13(type) && !UserUtil.isCode11(type) && !UserUtil.isCode12(type) && !UserUtil.isCode10(type) && !UserUtil.isCode14(type) && !UserUtil.isCode15(type)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.instance.preloadPage(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    , activity
                )
            }
        }
    }
}

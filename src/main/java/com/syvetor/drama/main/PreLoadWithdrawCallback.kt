/*
 * Preloads a page through ACompareLoadCenter for the held activity only when the callback reports
 * a new user; a false value does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

class PreLoadWithdrawCallback(private val activity: Activity):(Boolean)->Unit{
    override fun invoke(isNewUser: Boolean) {
        if(isNewUser){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()),activity)
        }
    }

}

/*
 * Builds an ad comparison load request from the fast ad config and the test code, starts it
 * through ACompareLoadCenter, and maps each ad outcome onto the tip view. The two weighted entries
 * go into a linked map, so their insertion order is kept when handed to the request. The listener
 * releases the view's loading state on close, success, error and failure. Only success, error and
 * failure go on to goToWatch, so a failed ad still lets the user watch.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdListener3
import unnamed.ApiResult
import unnamed.NumberParser
import unnamed.StringDecoder
import unnamed.UserInfo3

class ShowDramaAAction(private val view: NewUserTipView, private val withdrawGuideTest: Int) : (UserInfo3.FastAdConfig?) -> Unit {
    override fun invoke(it: UserInfo3.FastAdConfig?) {
        val request = ACompareLoadCenter.LoadRequest()

        val mediations = linkedMapOf<String, ACompareLoadCenter.LoadRequest.CompareValue>()
        // Codes 1002 and 1107 share one setup. Code 1004 differs only in passing 0 instead of 1 as
        // the second parseSegment argument. For any other code the map stays empty, and the
        // request is still started with no items.
        if (UserUtil.isCode1002(withdrawGuideTest) || UserUtil.isCode1107(withdrawGuideTest)) {
            mediations[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.CompareValue().apply {
                weight = 1.0
            }

            mediations[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.CompareValue().apply {
                // The weight comes from the config's rewardVideoEcpmDiscount. A null config passes
                // null to the parser.
                weight = NumberParser.parseSegment(it?.rewardVideoEcpmDiscount, 1)
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${NumberParser.parseSegment(it?.rewardVideoEcpmDiscount, 1)}"
        } else if (UserUtil.isCode1004(withdrawGuideTest)) {
            mediations[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.CompareValue().apply {
                weight = 1.0
            }

            mediations[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.CompareValue().apply {
                weight = NumberParser.parseSegment(it?.rewardVideoEcpmDiscount, 0)
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${NumberParser.parseSegment(it?.rewardVideoEcpmDiscount, 0)}"
        }

        request.items = mediations
        request.activity = view.getActivity()
        request.listener = object : AdListener3() {
            override fun onAdClosed() {
                super.onAdClosed()
                view.releaseAdLoading()
                // The page is opened with the request before the request is removed from the
                // center.
                ACompareLoadCenter.instance.openPage(request)
                ACompareLoadCenter.instance.removeRequest(request)
            }

            override fun onAdSuccess() {
                super.onAdSuccess()
                view.releaseAdLoading()
                view.goToWatch()
            }

            override fun onAdError(message: String?) {
                super.onAdError(message)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message

                view.releaseAdLoading()

                view.goToWatch()
            }

            // A toast leaves the loading state as it is and does not navigate.
            override fun onAdToast() {
                super.onAdToast()
                view.showToast()
            }

            override fun onAdFailed(result: ApiResult?) {
                super.onAdFailed(result)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logText = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${result?.message}"
                view.releaseAdLoading()

                view.goToWatch()
            }
        }

        ACompareLoadCenter.instance.startLoading(request)
    }
}

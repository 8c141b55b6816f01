/*
 * Wraps one ad position in an auto-loading request whose listener passes this wrapper to the
 * constructor callback on each successful load, and schedules a reload on the main looper after
 * each failure. Callers start loading with loadAd, read the current ad through adInfo, and showAd
 * displays it and then immediately asks for the next one.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdController2
import unnamed.AdInfo2
import unnamed.AdListener3
import unnamed.AdRequest
import unnamed.AppDialogUtils

class AHighEcpmDramaA(var position: String, var onAdLoadedCallback: (AHighEcpmDramaA) -> Unit) {

    companion object {
        /**
         * Wait before retrying a failed load: 60000 ms, one minute; every failure posts another
         * retry, so retries continue until a load succeeds.
         */
        private const val RETRY_DELAY_MS = 60000L
    }

    private val checkEcpmHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    
    private var adController: AdController2
    private var adListener: AdListener3? = null

    init {
        val request = AdRequest().apply {
            setAppId(AppDialogUtils.getApplication())
            setPositionId(position)
            setAutoLoad(true)

            setListener(object : AdListener3() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    this@AHighEcpmDramaA.onAdLoadedCallback(this@AHighEcpmDramaA) // 在回调中传递当前实例
                }

                override fun onAdFailed(reason: String?) {
                    super.onAdFailed(reason)
                    // 加载失败后延迟重试
                    checkEcpmHandler.postDelayed({ loadAd() }, RETRY_DELAY_MS)
                }
            })
        }
        // The listener is created before adController is assigned, but it reaches the controller
        // only through loadAd after a failure, by which time init has finished.
        adController = AdController2(request)
    }

    val adInfo: AdInfo2?
        get() = adController.getAdInfo()

    fun loadAd() {
        adController.loadAd()
    }

    fun showAd(activity: Activity) {
        adController.showAd(activity)
        // Starts the next load straight after showing, so a later showAd can have a new ad ready.
        adController.loadAd()
    }
}

/*
 * Shows a click-blocking loading overlay and decides, once it has been shown for a while, whether
 * to load an ad, reporting the outcome through resultCallback. Attaching the view to a window
 * starts a spinning image and a filling progress bar, then posts loadRunnable to run after 2000
 * ms. That runnable resolves an Activity, asks DataCenter for a test value and an ad config, and
 * hands a two-entry weighted request to ACompareLoadCenter. The request's listener stops the
 * animations and reports true or false. Detaching cancels both animations and any load still
 * waiting to run, but it does not cancel callbacks already under way.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import unnamed.AdListener3
import unnamed.ApiResult
import unnamed.MainThreadRunner
import unnamed.NumberParser
import unnamed.StringDecoder

class DramaAdLoadingView@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleRes) {

     companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // Receives true when an ad loads or when the isCode1105 check passes, and false on every
    // failure path. It is read when each outcome happens, so it must be set before the 2000 ms
    // delay after attach runs out.
    var resultCallback:((Boolean) -> Unit)?= null
    private var rotationAngle = 0f
    // These lazy lookups read rootView, so they are only valid after init has assigned it; descTv
    // is first touched in init, right after inflation.
    private val lightIv: ImageView? by lazy { rootView.findViewById(R.id.light_iv) }
    private val progressBar: ProgressBar? by lazy { rootView.findViewById(R.id.progress_bar) }
    private val descTv: TextView? by lazy { rootView.findViewById(R.id.desc_tv) }
    // Set by whichever of onAdLoaded or onAdLoadFailed fires first, so only that first load
    // outcome reaches resultCallback.
    private var adLoaded = false
    // Time in milliseconds for the progress bar to go from 0 to 100, so it gains about 25 per
    // second.
    private var animDuration = 4000L


    private lateinit var rootView: View
    private var rotationAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null
    // Kept as a single instance so that onDetachedFromWindow can cancel the exact runnable that
    // was posted.
    private val loadRunnable = Runnable { loadAndShowNewUserAd(getActivity()) }
    init {
        // With attachToRoot set to true, inflate returns the root it was given, so rootView is
        // this view and the click listener below covers the whole overlay.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true)
        // Swallow clicks on the loading overlay
        rootView.setOnClickListener {

        }
        descTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // Uses the context directly when it is an Activity; otherwise ActivityUtils tries to resolve
    // one from the context, and the result can still be null.
    private fun getActivity(): Activity? {
        val activity: Activity? = if (context is Activity) {
            context as Activity
        } else null
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    // Every path ends either in resultCallback or in an ACompareLoadCenter request whose listener
    // reports later. Both DataCenter calls deliver their results through callbacks, so the outcome
    // arrives after this method has returned.
    private fun loadAndShowNewUserAd(activity: Activity?) {
        if (activity == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            resultCallback?.invoke(false)
            return
        }
        DataCenter.instance.getWithdrawGuideTest { withdrawGuideTest ->
            val userUtil = UserUtil
            // If any of these ten checks matches, the ad path runs; otherwise the else branch
            // reports false.
            val showAd: Boolean =
                userUtil.isCode1001(withdrawGuideTest) ||
                        userUtil.isCode1002(withdrawGuideTest) ||
                        userUtil.isCode1107(withdrawGuideTest) ||
                        userUtil.isCode1105(withdrawGuideTest) ||
                        userUtil.isCode1003(withdrawGuideTest) ||
                        userUtil.isCode1004(withdrawGuideTest) ||
                        userUtil.isCode1005(withdrawGuideTest) ||
                        userUtil.isCode5(withdrawGuideTest) ||
                        userUtil.isCode6(withdrawGuideTest) ||
                        userUtil.isCode8(withdrawGuideTest)
            if (showAd) {
                DataCenter.instance.getFastAdConfig {
                    val fastAdConfig = it
                    val uUtil = UserUtil
                    val baseCodeId: String
                    val codeId: String
                    val expectEcpm: Double
                    // Picks the pair of code ids for these three test groups; expectEcpm is parsed
                    // the same way in both branches.
                    if (uUtil.isCode1002(withdrawGuideTest) || uUtil.isCode1107(withdrawGuideTest) || uUtil.isCode1003(withdrawGuideTest)) {
                        baseCodeId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        codeId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        expectEcpm = NumberParser.parseSegment(fastAdConfig?.rewardVideoEcpmDiscount, 0)
                    } else {
                        baseCodeId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        codeId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        expectEcpm = NumberParser.parseSegment(fastAdConfig?.rewardVideoEcpmDiscount, 0)
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$expectEcpm"
                    // This group reports true without loading anything, even though ids were
                    // already chosen above.
                    if (uUtil.isCode1105(withdrawGuideTest)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(true)
                        return@getFastAdConfig
                    }
                    // Either id being empty makes the comparison impossible, so the result is
                    // false and no request is made.
                    if (baseCodeId.isEmpty() || codeId.isEmpty()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(false)
                        return@getFastAdConfig
                    }

                    val request = ACompareLoadCenter.LoadRequest()
                    // Keyed by code id, so if both ids were equal the second put would replace the
                    // first and leave a single entry. The base id gets weight 1.0 and the other
                    // gets expectEcpm; for example, a parsed value of 1.2 gives weights 1.0 and
                    // 1.2.
                    val items = mutableMapOf<String, ACompareLoadCenter.LoadRequest.CompareValue>()
                    items[baseCodeId] = ACompareLoadCenter.LoadRequest.CompareValue().apply {
                        weight = 1.0
                    }
                    items[codeId] = ACompareLoadCenter.LoadRequest.CompareValue().apply {
                        weight = expectEcpm
                    }
                    request.items = items
                    request.activity = activity
                    request.listener = object: AdListener3() {
                        // openPage runs while the request is still registered, and only then is
                        // the request removed.
                        override fun onAdClosed() {
                            super.onAdClosed()
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ACompareLoadCenter.let {
                                it.instance.openPage(request)
                                it.instance.removeRequest(request)
                            }
                        }

                        override fun onAdShow() {
                            super.onAdShow()
                        }

                        override fun onAdFailed(msg: String?) {
                            super.onAdFailed(msg)
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$msg"
                            // This path has no adLoaded guard, so it reports false regardless of
                            // earlier load outcomes.
                            resultCallback?.invoke(false)
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            // Stops the spinner and the progress bar as soon as any load succeeds,
                            // even one that is not the first.
                            cancelAnimations()
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            if (!adLoaded) {
                                adLoaded = true
                                resultCallback?.invoke(true)
                            }
                        }

                        override fun onAdLoadFailed(apiResult: ApiResult?) {
                            super.onAdLoadFailed(apiResult)
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + apiResult?.message
                            if (!adLoaded) {
                                adLoaded = true
                                resultCallback?.invoke(false)
                            }
                        }
                    }
                    ACompareLoadCenter.instance.startLoading(request)
                }
            } else {
                resultCallback?.invoke(false)
            }

        }
    }

    // Creates the animator once and reuses it afterwards. Each 2000 ms cycle maps 0..1 onto 0..360
    // degrees, so a value of 0.25 gives 90 degrees, and the cycle repeats until cancelled.
    private fun startRotation() {
        if (rotationAnimator == null) {
            rotationAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { rotationAngle = 360f * it.animatedValue as Float
                    if (lightIv?.rotation != rotationAngle) {
                        lightIv?.rotation = rotationAngle
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${lightIv?.rotation}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${rotationAngle}"
                    }
                }
                duration = 2000L
                repeatCount = ValueAnimator.INFINITE
            }
        }
        rotationAnimator?.start()
    }

    // Runs once from 0 to 100 over animDuration and does not repeat. At 1000 ms of 4000 the bar
    // shows 25, and the bar is only updated when the value actually changes.
    private fun startProgressAnimation() {
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                addUpdateListener {
                    val p = it.animatedValue as Int
                    if (progressBar != null && p != progressBar?.progress) {
                        progressBar?.progress = p
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${progressBar?.progress}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${p}"
                    }
                }
                duration = animDuration
            }
        }
        progressAnimator?.start()
    }

    // Cancels the animators but keeps them, so the next attach restarts the same instances from
    // the beginning.
    private fun cancelAnimations() {
        progressAnimator?.cancel()
        rotationAnimator?.cancel()
    }

    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotation()
        startProgressAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()
        // The load starts 2000 ms after attach, when the 4000 ms progress animation is at about
        // 50.
        MainThreadRunner.postDelayed(loadRunnable, 2000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimations()
        // Removes the delayed load if it has not yet run; once it has run, the DataCenter and ad
        // callbacks still complete and can still call resultCallback.
        MainThreadRunner.cancel(loadRunnable)
    }

}

/*
 * Builds the URLs for the drama web pages once, when the object is first used, and opens them
 * through ARouter routes that carry the URL and boolean flags as extras. Host-based paths get
 * their host from selectHost, while most other paths start from DeviceInfoHelper.getStoredId for
 * the current debug flag. The withdraw entry points all lead into jumpToWithDrawShowGuide, which
 * picks a target from the operate mode, then the user mode, then the stored withdraw info, each
 * fetched through a callback. fuLiPage hands the operate mode to FuLiPageCallback, which returns a
 * path to its caller instead of navigating.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.CompareUtils
import unnamed.ConfigKeys2
import unnamed.DebugConfig
import unnamed.DeviceInfoHelper
import unnamed.EventTracker2
import unnamed.StringDecoder

object DramaRouterPath {

    /**
     * Exposes the object itself as getInstance() for Java callers.
     */
    @JvmStatic
    val instance: DramaRouterPath
        get() = this

    /**
     * prodHost and debugHost must stay declared above every field that calls selectHost, because
     * object properties initialize in declaration order and selectHost would otherwise read them
     * before they are set.
     */
    private val prodHost: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val debugHost: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each path field is computed once at initialization, so a change of channel or debug flag
     * after first use is not reflected here.
     */
    private val webBasePath: String = selectHost() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val homePath: String = selectHost() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            ConfigKeys2.pathSuffix
    private val withdrawPath: String = selectHost() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            ConfigKeys2.pathSuffix
    /**
     * This path and the ones after it take DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) as
     * their prefix instead of selectHost, so they do not depend on the channel check.
     */
    private val withdrawGuidePath: String = DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val withdrawInfoPath: String = DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val withdrawRecordPath = DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val rewardPath = DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val mePath = DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val recordPath = DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val taskPath = DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val loginPath = DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val webPath = DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Returns debugHost when DeviceInfoHelper reports the standard channel and prodHost otherwise.
     */
    private fun selectHost(): String {
        return if (DeviceInfoHelper.isStandardChannel()) debugHost else prodHost
    }

    fun getTaskPath(): String {
        return taskPath
    }

    fun getWebPath(): String {
        return webPath
    }

    /**
     * Unlike the stored paths, this URL is rebuilt on every call, so it always carries the app
     * provider's current URL parameters.
     */
    fun getUserWebPath(): String {
        return webBasePath +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                ConfigKeys2.pathSuffix +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                ComponentManager.getInstance().getAppProvider().getUrlParams()
    }

    /**
     * The URL ends with the app provider's parameters as read at call time, and the route gets it
     * as a string extra together with one false flag and one true flag.
     */
    fun openHomePage() {
        val url = homePath +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                ComponentManager.getInstance().getAppProvider().getUrlParams()
        ARouter.getInstance().build(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * When redirectUrl is empty the plain login path is used; otherwise a fixed separator segment
     * and the redirect are appended exactly as passed.
     */
    fun openLogin(redirectUrl: String) {
        var url = loginPath
        if (!TextUtils.isEmpty(redirectUrl)) {
            url += StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redirectUrl
        }
        ARouter.getInstance().build(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * Follows the same steps as openHomePage, but starts from withdrawPath.
     */
    fun openWithdrawPage() {
        val url = withdrawPath +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                ComponentManager.getInstance().getAppProvider().getUrlParams()
        ARouter.getInstance().build(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    fun getHomePath(): String {
        return homePath
    }

    fun getRewardPath() = rewardPath

    /**
     * Appends the given url, as passed, after webPath and a fixed segment.
     */
    fun buildWebPath(url: String): String {
        return webPath +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                url
    }

    /**
     * This entry never shows the guide, and isAd becomes needAd, which only matters when the user
     * mode comes back null.
     */
    fun jumpToWithDraw(activity: Activity?, isAd: Boolean) {
        jumpToWithDrawShowGuide(activity, false, isAd)
    }

    /**
     * Both showGuide and needAd end up false.
     */
    fun jumpToWithDrawDefault(activity: Activity?) {
        jumpToWithDraw(activity, false)
    }

    /**
     * needAd is always false here, so a null user mode leads to the plain record path.
     */
    fun jumpToWithDrawAd(activity: Activity?, showGuide: Boolean) {
        jumpToWithDrawShowGuide(activity, showGuide, false)
    }

    /**
     * Nothing opens when the user mode is neither task mode nor withdraw mode, or when it is
     * withdraw mode but activity is null. For example, with operate mode 3, a null user mode and
     * needAd true, the record path plus its extra segment is routed.
     */
    fun jumpToWithDrawShowGuide(
        activity: Activity?,
        showGuide: Boolean,
        needAd: Boolean
    ) {
        OperateModeUtil.getInstance().getOperateMode { operateMode: Int ->

            // operate mode 5 goes straight to the withdraw guide page
            if (operateMode == 5) {
                // The start event is tracked just before the guide route, and only for operate
                // mode 5.
                EventTracker2.trackStart()

                ARouter.getInstance().build(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        getWithdrawGuidePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            } else {
                // For every other operate mode, the user mode is fetched asynchronously and
                // decides the target.
                DataCenter.getInstance().requestUserMode { mode: String? ->
                    if (mode != null) {
                        if (DataCenter.getInstance().isTaskMode(mode)) {
                            ARouter.getInstance().build(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getTaskPath())
                                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                .navigation()
                        } else if (DataCenter.getInstance().isWithdrawMode(mode)) {
                            // A null activity in withdraw mode means no page opens and the caller
                            // gets no signal.
                            if (activity != null) {
                                if (showGuide) {
                                    // With the guide requested, the stored withdraw info decides
                                    // the flag passed to the web view.
                                    DataCenter.getInstance().requestWithdrawInfo { withdrawInfo ->
                                        if (withdrawInfo == null) {
                                            // Missing withdraw info opens the page with the flag
                                            // false, the same result as when the ids match.
                                            DramaCommonWebView.getLauncher().open(activity, JSONObject().apply {
                                                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                            })
                                        } else {
                                            // the flag is set when the withdraw info differs from the current config
                                            DataCenter.getInstance().currentBalanceCouldWithDrawInfo { config ->
                                                if (!CompareUtils.isSame(withdrawInfo.withdrawId, config?.withdrawId)) {
                                                    DramaCommonWebView.getLauncher().open(activity, JSONObject().apply {
                                                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                                    })
                                                } else {
                                                    DramaCommonWebView.getLauncher().open(activity, JSONObject().apply {
                                                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                                    })
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Without the guide, the web view is opened with null params.
                                    DramaCommonWebView.getLauncher().open(activity, null)
                                }
                            }
                        }
                    } else {
                        // A null user mode falls back to the record path, and an extra segment is
                        // appended only when needAd is true.
                        ARouter.getInstance().build(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                            .withString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                if (needAd) getRecordPath() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                else getRecordPath()
                            )
                            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                            .navigation()
                    }
                }
            }
        }
    }

    /**
     * Delivers a path through callback instead of navigating; the mode-to-path mapping lives in
     * FuLiPageCallback.
     */
    fun fuLiPage(callback: (String?) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode(FuLiPageCallback(callback))
    }

    fun getWithdrawGuidePath(): String {
        return withdrawGuidePath
    }

    fun getProdHost(): String {
        return prodHost
    }

    fun getWithdrawInfoPath(): String {
        return withdrawInfoPath
    }

    fun getDebugHost(): String {
        return debugHost
    }

    fun getLoginPath(): String {
        return loginPath
    }

    fun getMePath(): String {
        return mePath
    }

    fun getWebBasePath(): String {
        return webBasePath
    }

    fun getWithdrawRecordPath(): String {
        return withdrawRecordPath
    }

    fun getRecordPath(): String {
        return recordPath
    }

    fun getWithdrawPath(): String {
        return withdrawPath
    }

}

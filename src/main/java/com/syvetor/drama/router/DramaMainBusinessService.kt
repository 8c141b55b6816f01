package com.syvetor.drama.router

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.talratra.guang.debugtools.model.DebugModel

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.AdBaseController
import unnamed.AdStackManager
import unnamed.AppDialogUtils
import unnamed.AppStatsStore
import unnamed.AppUtils3
import unnamed.ChannelHelper
import unnamed.ComplianceReporter
import unnamed.ConfigHolder
import unnamed.ConfigKeys2
import unnamed.DateUtils2
import unnamed.DebugConfig
import unnamed.DramaEventTracker
import unnamed.InstallSourceChecker
import unnamed.MainEventHandler
import unnamed.MainExtraInfo
import unnamed.MainThreadRunner
import unnamed.NotchScreenUtils
import unnamed.PendingCallback
import unnamed.PermissionCallback
import unnamed.PlayProgressCache
import unnamed.ResultCallback
import unnamed.RouteInfo
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.UserSettings

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

@Route(path = "/main_business/service/main")
class DramaMainBusinessService : SensorMainBusinessService() {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private var paused = false
    private var buyPending = false
    private var pendingRoute: String? = null
    private var alarmTask: Runnable? = null
    private var stickyPosted = false
    private var pendingCallback: PendingCallback? = null
    private val openNotificationNotifyMaxHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private var lastElapsedTime = -1L

    override fun initPlayer() {
        DramaEventTracker.reset()
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setLogEnabled(DebugConfig.isDebug())
                .setPlayerFactory(IjkPlayerFactory.create())
                .setRenderViewFactory(TextureRenderViewFactory.create())
                .setProgressManager(PlayProgressCache.getInstance())
                .build()
        )
    }

    override fun onNewIntent(activity: Activity?, intent: Intent?) {
        stickyPosted = false
        pendingRoute = activity?.intent?.getStringExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    override fun handleExtraConfig(intent: JSONObject?) {

    }

    override fun onMainActivityResumed(activity: Activity?) {
        if (stickyPosted) {
            return
        }
        Handler(Looper.getMainLooper()).post {
            if (pendingRoute != null) {
                EventBus.getDefault().postSticky(MainEventHandler(pendingRoute))
            }
        }
        stickyPosted = true
    }

    override fun getSplashRoute(): String? {
        return null
    }

    override fun initToastHelper() {
        val ctx = AppDialogUtils.getApplication()
        ToastHelper.Builder(ctx)
            .setMessage(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            .show()
        ToastHelper.dismiss()
    }

    override fun onAdClosed(aInfoAdController: AdBaseController?) {
        super.onAdClosed(aInfoAdController)
        val adId = aInfoAdController?.getRequest()?.getAdUnitId()
        DramaEventTracker.trackAdClose(
            adId,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    override fun onAdShown(aInfoAdController: AdBaseController?) {
        super.onAdShown(aInfoAdController)
        val adId = aInfoAdController?.getRequest()?.getAdUnitId()
        DramaEventTracker.trackAdClose(
            adId,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    override fun onSplashActivityResult(i: Int, i2: Int, intent: Intent?) {
    }

    override fun onMainActivityResult(i: Int, i2: Int, intent: Intent?) {
    }

    override fun getPrivacyCheck(): ResultCallback<Boolean>? {
        return null
    }

    override fun setConfigHolder(application: ConfigHolder?) {
    }

    override fun isAuditMode(): Boolean {
        return false
    }

    override fun needShowAgreement(): Boolean {
        return false
    }

    override fun isVipUser(): Boolean {
        return false
    }

    override fun isSplashEnabled(): Boolean {
        return true
    }

    override fun isSpecialChannel(): Boolean {
        val channel = ChannelHelper.getChannel(AppDialogUtils.getApplication())

        when (channel) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return true
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return true
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return true
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return true
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return true
            else -> return false
        }
    }

    override fun isTeenMode(): Boolean {
        return false
    }

    override fun onExit() {
    }

    override fun needShowGuide(): Boolean {
        return false
    }

    override fun isTestMode(): Boolean {
        return false
    }

    override fun getCustomChannel(): String? {
        return null
    }

    override fun getAuditState(): Boolean? {
        return null
    }

    override fun getDebugModel(): DebugModel? {
        return DramaDebug.createDebugModel()
    }

    override fun handleComplianceConfig(intent: JSONObject?) {
        if (intent != null) {
            val groupConfig = intent.optJSONObject(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            if (groupConfig != null) {
                UserGroupTestManager.getInstance().setEnabled(
                    groupConfig.optBoolean(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), true
                    )
                )
                if (UserSettings.getInstance().canUseFeature()) {
                    if (UserGroupTestManager.getInstance().isEnabled()) {
                        ComplianceReporter.reportComplianceDegree(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    } else {
                        ComplianceReporter.reportComplianceDegree(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                } else {
                    ComplianceReporter.reportComplianceDegree(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
    }

    override fun onMainActivityCreated(activity: Activity?) {
        if (UserSettings.getInstance().canUseFeature()) {
            DramaNotificationManagement.getInstance().showNotification()
        }
        val dailyStats = AppStatsStore.loadDailyStats()
        if (dailyStats != null) {
            if (dailyStats.totalCount > 0) {
                UserUtil.setNewUser(false)
            }
        }
        AppStatsStore.incrementDailyStats()
    }

    override fun onSaveInstanceState(activity: Activity?, bundle: Bundle?) {
    }

    override fun onMainActivityDestroyed(activity: Activity?) {
    }

    override fun onPrivacyResult(enabled: Boolean) {
    }

    override fun init(context: Context?) {
    }

    override fun createFragment(params: RouteInfo?): LayoutBaseFragment? {
        return null
    }

    override fun getPendingCallback(): PendingCallback? {
        return pendingCallback
    }

    override fun isRestricted(s: String?): Boolean {
        return !UserSettings.getInstance().canUseFeature()
    }

    override fun interceptLaunch(): Boolean {
        if (pendingCallback == null) {
            pendingCallback = PendingCallback {
                buyPending = false
                pendingCallback = null
                jumpToDramaInnerBuyActivity()
            }
        }
        MainThreadRunner.runDelayed({
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withTransition(0, 0)
                .navigation()
        }, 100L)
        buyPending = true
        return true
    }

    override fun getReviewTag(): String {
        return if (ConfigKeys2.configValue == StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else ""
    }

    override fun setupFullScreenActivity(activity: Activity) {
        NotchScreenUtils.applyAllCutoutFixes(activity)
        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    override fun setupTransparentStatusBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun getHomeRoute(): String? {
        return null
    }

    private fun scheduleAlarm(service: DramaMainBusinessService) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DramaEventTracker.trackState13()
        service.lastElapsedTime = SystemClock.elapsedRealtime()
        if (AppStatsStore.isFlagSet()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            if (Build.VERSION.SDK_INT < 29) {
                AppUtils3.launchApp(
                    AppDialogUtils.getApplication(),
                    AppUtils.getAppPackageName()
                )
            } else {
                val intent = AppDialogUtils.getApplication().packageManager.getLaunchIntentForPackage(
                    AppUtils.getAppPackageName()
                )
                val _context = AppDialogUtils.getApplication()
                PushAutoTrackHelper.hookIntentGetActivity(_context, 10086, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                val pendingIntent = PendingIntent.getActivity(_context, 10086, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, _context, 10086, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                val systemService = AppDialogUtils.getApplication().getSystemService(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )

                val alarmManager = systemService as AlarmManager

                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    Calendar.getInstance().timeInMillis,
                    pendingIntent
                )
            }
            AppStatsStore.markFlagEnabled()
        } catch (e: Exception) {
        }
    }

    private fun jumpToDramaInnerBuyActivity() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (buyPending) {
            return
        }
        if (UserSettings.getInstance().boolFlag) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            DataCenter.getInstance().checkMemberUser {
                if (it) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    val parseGroupMatch = UserGroupTestManager.getInstance().parseGroupMatch()
                    if (parseGroupMatch) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        DataCenter.getInstance().isNewUserDelayed {
                            if (!it) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                val lastShowTime = AppStatsStore.getLastShowTime()
                                val format1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils2.formatEpoch(
                                    lastShowTime
                                )

                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val windowMinutes =
                                    UserGroupTestManager.getInstance().getThreshold()
                                val format8 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + windowMinutes

                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val currentTimeMillis = System.currentTimeMillis()
                                val formatEpoch = DateUtils2.formatEpoch(currentTimeMillis)
                                val format9 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + formatEpoch

                                if ((currentTimeMillis - lastShowTime) >= windowMinutes * 60 * 1000) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                    ComponentManager.getInstance().getBusinessService().runWhenIdle {
                                        MainThreadRunner.runOnMainThread {
                                            val exists =
                                                ActivityUtils.isActivityExistsInStack(DramaInnerBuyActivity::class.java)
                                            if (!exists) {
                                                val listActivity = ActivityUtils.getActivityList()

                                                // Prefer the activity below the top one as the navigation host
                                                val lastActivity: Activity? =
                                                    if (!listActivity.isEmpty()) {
                                                        if (listActivity.size > 1)
                                                            listActivity[listActivity.size - 2]
                                                        else
                                                            listActivity[0]
                                                    } else null

                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                                ARouter.getInstance()
                                                    .build(
                                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                    )
                                                    .withString(
                                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                    )
                                                    .navigation(lastActivity)
                                            }
                                        }
                                    }
                                }
                            } else {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    fun postScheduleAlarm() {
        if (alarmTask == null) {
            alarmTask = Runnable {
                scheduleAlarm(this@DramaMainBusinessService)
            }
        }
        MainThreadRunner.removeCallbacks(alarmTask)
        MainThreadRunner.postDelayed(alarmTask, 1000)
    }


    override fun onAppForeground() {
        super.onAppForeground()
        paused = false
        if (UserSettings.getInstance().boolFlag) {
            openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
            openNotificationNotifyMaxHandler.postDelayed({
                if (!paused) {
                    DramaNotificationManagement.getInstance().loadListData()
                }
            }, 5000)
        }

        val currentTimeMillis = System.currentTimeMillis()

        val formatEpoch = DateUtils2.formatEpoch(currentTimeMillis)

        val format = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + formatEpoch

        AppStatsStore.setLastShowTime(currentTimeMillis)

        val head = AdStackManager.getInstance().peek()
        if (head?.hasSource() == true && head.source.sourceType === AInfoAdSourceType.SPLASH) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val inSandboxChannel = UserGroupTestManager.getInstance().isSandboxChannel()
            if (inSandboxChannel) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                val stats = AppStatsStore.loadDailyStats()
                if (stats != null) {

                    val format2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stats.totalCount

                    if (stats.totalCount > 1) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (DebugConfig.isDebug()) {
                            if (stats.totalCount == 2) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                postScheduleAlarm()
                            }
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        postScheduleAlarm()
                    }
                }
            }
        }
    }

    override fun checkReviewOverride(): Boolean? {

        when (ConfigKeys2.configCode) {
            275 -> {
                val configValue = ConfigKeys2.configValue
                when (configValue) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (InstallSourceChecker.isFromStoreGroupB(AppDialogUtils.getApplication())) {
                            return true
                        }
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (InstallSourceChecker.isFromStoreGroupB(AppDialogUtils.getApplication())) {
                            return true
                        }
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (InstallSourceChecker.isFromStoreGroupB(AppDialogUtils.getApplication())) {
                            return true
                        }
                        if (InstallSourceChecker.isFromStoreGroupC(AppDialogUtils.getApplication())) {
                            return true
                        }
                    }
                }
                return null
            }

            274 -> {
                val configValue = ConfigKeys2.configValue
                if (configValue == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    if (InstallSourceChecker.isFromStoreGroupB(AppDialogUtils.getApplication())) {
                        return true
                    }
                }
                return null
            }
        }

        return null
    }

    override fun handleAbTestConfig(intent: JSONObject?) {
        if (intent != null) {
            val abTestConfig = intent.optJSONObject(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            if (abTestConfig != null) {
                UserGroupTestManager.getInstance().setSecondaryChannel(
                    abTestConfig.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                UserGroupTestManager.getInstance().setTertiaryChannel(
                    abTestConfig.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                UserGroupTestManager.getInstance().setPrimaryChannel(
                    abTestConfig.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                UserGroupTestManager.getInstance().setRegionChannel(
                    abTestConfig.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                UserGroupTestManager.getInstance().setCanaryChannel(
                    abTestConfig.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                UserGroupTestManager.getInstance().setBucketChannel(
                    abTestConfig.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                UserGroupTestManager.getInstance().setSandboxChannel(
                    abTestConfig.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                UserGroupTestManager.getInstance().setReleaseChannel(
                    abTestConfig.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                UserGroupTestManager.getInstance().setGrayChannel(
                    abTestConfig.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                UserGroupTestManager.getInstance().setInternalChannel(
                    abTestConfig.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                UserGroupTestManager.getInstance().setDebugChannel(
                    abTestConfig.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                UserGroupTestManager.getInstance().setStagingChannel(
                    abTestConfig.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
            }
        }
    }

    override fun checkPermission(listener: PermissionCallback?) {
        if (DramaCheckPermissionActivity.needRequestPermission(AppDialogUtils.getApplication())) {
            listener?.onRequesting()
            DramaCheckPermissionActivity.requestPermission(PermissionRequestCallback(listener))
        } else {
            listener?.onGranted()
        }
    }

    override fun onAppBackground() {
        paused = true
        openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
        jumpToDramaInnerBuyActivity()
        if (lastElapsedTime != -1L
            && (SystemClock.elapsedRealtime() - lastElapsedTime) <= 3000
        ) {
            DramaEventTracker.trackState14()
            lastElapsedTime = -1L
        }
    }

    override fun showExitDialog(
        owner: Activity?,
        interrupt: Runnable?,
        onExhausted: Runnable?
    ) {
    }

    override fun runAfterCheck(activity: Activity, proceed: Runnable) {
        proceed.run()
    }

    override fun isSpecialInstallSource(): Boolean {
        return InstallSourceChecker.isFromStoreGroupE(AppDialogUtils.getApplication())
                && ConfigKeys2.configValue == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun loadFragment(
        activity: Activity?,
        params: RouteInfo?,
        callback: IMainBusinessService.FragmentCallback?
    ) {
        if (UserSettings.getInstance().canUseFeature()) {
            if (params != null) {
                val path = params.path
                if (path != null && path.startsWith(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                ) {
                    val navigation =
                        ARouter.getInstance().build(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                            .withString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), path
                            ).navigation()
                    if (navigation is LayoutBaseFragment) {
                        callback?.onFragmentCreated(navigation)
                        return
                    }
                }
                val fragment = ARouter.getInstance()
                    .build(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .navigation()
                if (fragment is LayoutBaseFragment && callback != null) {
                    callback.onFragmentCreated(fragment)
                }
            }
        } else if (params != null) {
            val url = params.url
            if (url != null) {
                if (url.startsWith(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ) || url.startsWith(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                ) {
                    val navigation =
                        ARouter.getInstance().build(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                            .withString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), url
                            ).navigation()
                    if (navigation is LayoutBaseFragment && callback != null) {
                        callback.onFragmentCreated(navigation)
                    }
                } else {
                    val navigation = ARouter.getInstance()
                        .build(Uri.parse(url)).navigation()
                    if (navigation is LayoutBaseFragment && callback != null) {
                        callback.onFragmentCreated(navigation)
                    }
                }
            }
        }
    }

    override fun getExtraInfo(): MainExtraInfo? {
        return null
    }
}

/*
 * Wraps two content SDKs, DPSdk for news and draw feeds and DJXSdk for drama data, plus a KS drama
 * loader, behind one singleton. News, draw and drama calls first pass an init gate.
 * ensureContentInit drives DP startup, which runs the DJX path before it. checkDramaInit drives
 * the DJX path and its user login. When a gate fails, the public call posts itself again through
 * MainThreadRunner.postDelayed after 200 ms, so callers only wait for their callback, while shared
 * flags keep init attempts from overlapping and record which SDK is ready. The KS methods call
 * DramaKSLoader directly with no gate.
 */
package com.hh.pangle.center

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import org.json.JSONObject
import unnamed.DebugConfig
import unnamed.DetailPageTimeTracker
import unnamed.DpNewsFragmentFactory
import unnamed.DrawAdLoader
import unnamed.DramaDetailStyle
import unnamed.DramaItem2
import unnamed.DramaWidget
import unnamed.MainThreadRunner
import unnamed.AccountStore
import unnamed.ConfigCallback
import unnamed.AppDialogUtils
import unnamed.PageListener
import unnamed.RandomStringGenerator
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.StringValidator
import unnamed.TubeInfo
import unnamed.TwoArgCallback
import unnamed.UserInfo4
import unnamed.UserSettings
import java.util.HashMap

/**
 * The constructor is private and the only instance is the lazy one in the companion, so every flag
 * below is process-wide state shared by all callers.
 */
class PangleContentADHelper private constructor() {

    /**
     * Guard for the DJX path while it is running. initDjxSdk sets it on entry and each handled
     * outcome clears it, including a successful login, so a later call can run the path again.
     * While it is true, initDjxSdk refuses with its error callback, and so does any initDpSdk call
     * that reaches it.
     */
    internal var dpSdkInitialized = false

    /**
     * Filled on the first resolveChannel call and reused afterwards, so the channel chosen then
     * holds for the rest of the process.
     */
    private var cachedChannel: String? = null

    /**
     * Set only when a DJX login succeeds and never cleared; checkDramaInit uses it as the sole
     * sign that drama requests may proceed.
     */
    internal var dramaReady = false

    /**
     * Guard for the DP path while it is running. It is cleared once DPSdk.start reports back or on
     * any error, so lasting readiness is kept in contentReady instead.
     */
    private var dpSdkStarted = false

    /**
     * Holds the result of the last DPSdk.start; once it is true, ensureContentInit skips
     * initialization entirely.
     */
    private var contentReady = false

    private val newsLoader = DpNewsFragmentFactory()

    private val drawLoader = DrawAdLoader()

    private val dramaLoader = DramaLoader()

    private val dramaKsLoader = DramaKSLoader()

    /**
     * Lets the lifecycle tracker be registered only once, even though initDpSdk can run many times
     * after failed starts.
     */
    private var firstRun = true

    /**
     * Starts DPSdk only from the DJX path's success callback. For example, a call made while DJX
     * init is still running gets the DJX error, clears dpSdkStarted and invokes errorCallback, so
     * the gated caller retries 200 ms later. A second call while this path is running is refused
     * the same way.
     */
    private fun initDpSdk(context: Context, successCallback: (() -> Unit)?, errorCallback: (() -> Unit)?) {
        if (dpSdkStarted) {
            errorCallback?.invoke()
            return
        }
        try {
            // Set before any work so that overlapping calls are refused; each failure path below
            // clears it again.
            dpSdkStarted = true
            // The builder is kept unbuilt here and built only in startDpSdk, after the DJX step.
            val dpSdkConfig = DPSdkConfig.Builder().debug(DebugConfig.isDebug())
            StringDecoder.decode(
                byteArrayOf(-56, -86, -113, -33, -88, -87, 104, -45, -108, -101, -55, -119, -68, -34, -94, -113, 100, 112, 115),
                byteArrayOf()
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val channel = resolveChannel()
            StringDecoder.decode(
                byteArrayOf(-56, -86, -113, -33, -88, -87, 104, -45, -108, -101, -55, -119, -68, -34, -94, -113, 100, 112, 115),
                byteArrayOf()
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + channel
            // The DP SDK is only started once the DJX SDK has been handled
            initDjxSdk(context, {
                // Passing this gives the start callback the helper whose flags it must update.
                startDpSdk(context, channel, dpSdkConfig, this, successCallback, errorCallback)
            }, {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Clearing the guard lets the caller's next retry run the whole sequence again.
                dpSdkStarted = false
                errorCallback?.invoke()
            })
            if (firstRun) {
                firstRun = false
                // Registered on the application object, so the tracker sees every activity from
                // then on.
                AppDialogUtils.getApplication().registerActivityLifecycleCallbacks(DetailPageTimeTracker())
            }
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
            // An exception anywhere above ends the attempt like a refused one: guard cleared,
            // error reported, caller retries.
            dpSdkStarted = false
            errorCallback?.invoke()
        }
    }

    /**
     * Works asynchronously: it reads one field from the JSON that AccountStore returns. If the
     * field is empty, DJX is treated as optional: the guard is cleared and success is reported
     * without setting dramaReady. Otherwise DJXSdk is initialised and started, and onDjxStarted
     * continues with that field as the sign secret.
     */
    private fun initDjxSdk(context: Context, successCallback: (() -> Unit)?, errorCallback: (() -> Unit)?) {
        if (dpSdkInitialized) {
            errorCallback?.invoke()
            return
        }
        try {
            dpSdkInitialized = true
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val channel = resolveChannel()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + channel
            AccountStore.getInstance().fetchSecondValue(object : ResultCallback<String> {
                override fun onResult(result: String?) {
                    var data = ""
                    // A null or empty result leaves data empty, which takes the skip branch below.
                    if (!TextUtils.isEmpty(result) && result != null) {
                        data = JSONObject(result).optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    // Without a value the DJX SDK is skipped and the flow goes on
                    if (TextUtils.isEmpty(data)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Success is reported but dramaReady stays false, so checkDramaInit still
                        // treats drama as unavailable.
                        dpSdkInitialized = false
                        successCallback?.invoke()
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        val config = DJXSdkConfig.Builder().debug(DebugConfig.isDebug()).build()
                        // Uses the application context instead of the given one, so the SDK gets a
                        // context that lives as long as the process.
                        DJXSdk.init(context.applicationContext, channel, config)
                        DJXSdk.start { started, _ -> onDjxStarted(started, data, successCallback, errorCallback) }
                    }
                }
            })
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
            dpSdkInitialized = false
            errorCallback?.invoke()
        }
    }

    /**
     * When DJX started, fetches user info and logs in with a signed string built from signSecret.
     * If DJX did not start or the user info request fails, the guard is cleared and errorCallback
     * runs, so gated callers retry.
     */
    private fun onDjxStarted(
        started: Boolean,
        signSecret: String,
        successCallback: (() -> Unit)?,
        errorCallback: (() -> Unit)?
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (started) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            ComponentManager.getInstance().getUserProvider().requestUserInfo(object : ConfigCallback {
                override fun onSuccess(userInfo: UserInfo4?) {
                    // Reads the user id back from the provider rather than from the userInfo
                    // argument.
                    val userId = ComponentManager.getInstance().getUserProvider().getUserInfo().userId
                    val randomId = RandomStringGenerator.getRandomId()
                    // Converts to whole seconds, e.g. 12,345 ms becomes 12.
                    val timestamp = System.currentTimeMillis() / 1000
                    // A single-entry map with the user id under the decoded key, passed to
                    // getSignString together with the secret, random id and timestamp.
                    val map: MutableMap<String, String> = HashMap()
                    val key =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    map[key] = userId
                    val signString =
                        DJXSdk.service().getSignString(signSecret, randomId, timestamp, map)
                    // UserInfoCallback receives this helper so the login outcome can set its
                    // flags.
                    DJXSdk.service().login(
                        signString,
                        UserInfoCallback(this@PangleContentADHelper, successCallback, errorCallback)
                    )
                }

                override fun onError(message: String?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    dpSdkInitialized = false
                    errorCallback?.invoke()
                }
            })
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dpSdkInitialized = false
            errorCallback?.invoke()
        }
    }


    /**
     * Maps the DJX login result onto the helper's flags and forwards it to the callbacks given to
     * initDjxSdk.
     */
    class UserInfoCallback(
        private val helper: PangleContentADHelper,
        private val successCallback: (() -> Unit)?,
        private val errorCallback: (() -> Unit)?
    ) : DJXSdk.LoginCallback {
        override fun onSuccess(result: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Set before successCallback so that the wrapper in checkDramaInit, which re-checks
            // dramaReady, sees the login as done.
            helper.dramaReady = true
            successCallback?.invoke()
            // Cleared after success too, so the running guard never blocks later DJX init calls.
            helper.dpSdkInitialized = false
        }

        override fun onFailure(message: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf(107, 92, 4, 126, -41, 110, -37, 29))
            helper.dpSdkInitialized = false
            errorCallback?.invoke()
        }

    }

    /**
     * Gate for drama calls. Passes at once if a login already succeeded. If startup is ready, runs
     * the DJX path; otherwise schedules DP init and fails so the caller retries. Example: an empty
     * sign secret makes initDjxSdk report success with dramaReady false, so the wrapper calls
     * errorCallback and the caller tries again in 200 ms.
     */
    private fun checkDramaInit(context: Context, successCallback: () -> Unit, errorCallback: () -> Unit) {
        if (dramaReady) {
            successCallback()
            return
        }
        if (ComponentManager.getInstance().getStartupProvider().isReady()) {
            // Success from initDjxSdk alone is not enough, because the skip branch also reports
            // success.
            initDjxSdk(context, { if (dramaReady) successCallback() else errorCallback() }, errorCallback)
            return
        }
        // Schedules init for when startup is ready, then fails this attempt so the caller's retry
        // can find things further along.
        initPangleContent(context)
        errorCallback()
    }

    /**
     * On first call, starts from the default channel. When canUseFeature is true, the preferred
     * channel needs both the config switch and a valid value. Otherwise a valid value is enough.
     * Later calls return the cached choice.
     */
    private fun resolveChannel(): String {
        val preferredChannel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val defaultChannel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (cachedChannel == null) {
            cachedChannel = defaultChannel
            if (UserSettings.getInstance().canUseFeature()) {
                if (ComponentManager.getInstance().getConfigProvider().isSwitchOn(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && StringValidator.isValid(
                        preferredChannel
                    )) {
                    cachedChannel = preferredChannel
                }
            } else if (StringValidator.isValid(preferredChannel)) {
                cachedChannel = preferredChannel
            }
        }
        // Non-null here because the first call assigns it above before any return.
        return cachedChannel!!
    }

    /**
     * Same gate pattern as checkDramaInit, for the DP path, keyed on contentReady.
     */
    private fun ensureContentInit(context: Context, successCallback: () -> Unit, errorCallback: () -> Unit) {
        if (contentReady) {
            successCallback()
            return
        }
        if (ComponentManager.getInstance().getStartupProvider().isReady()) {
            initDpSdk(context, successCallback, errorCallback)
            return
        }
        initPangleContent(context)
        errorCallback()
    }

    /**
     * Builds the config held since initDpSdk and starts the SDK; the result comes back through
     * onDpSdkStarted.
     */
    private fun startDpSdk(context: Context, channel: String, builder: DPSdkConfig.Builder,helper: PangleContentADHelper, successCallback: (() -> Unit)?, errorCallback: (() -> Unit)?) {
        DPSdk.init(context.applicationContext, channel, builder.build())
        DPSdk.start { started, message -> onDpSdkStarted(helper, successCallback, errorCallback, started, message) }
    }

    private fun onDpSdkStarted(helper: PangleContentADHelper,
        successCallback: (() -> Unit)?,
        errorCallback: (() -> Unit)?,
        started: Boolean,
        message: String?
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // contentReady is set before the callbacks run, so a callback that re-enters
        // ensureContentInit sees the new state.
        helper.contentReady = started
        if (started) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successCallback?.invoke()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            errorCallback?.invoke()
        }
        // Cleared after either outcome. For example, after a failed start both flags are false and
        // the next retry runs the full init again.
        helper.dpSdkStarted = false
    }
    /**
     * Overwrites platform, type and style on the caller's config object. It retries every 200 ms,
     * with no limit on attempts, until contentReady is true.
     */
    fun buildNewsTabsWidget(context: Context, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ensureContentInit(context, {
            callBack(newsLoader.createNewsTabsFragment(contentConfig)) },
            { MainThreadRunner.postDelayed({ buildNewsTabsWidget(context, contentConfig, callBack) }, 200L) })
    }

    /**
     * Delegates to the KS loader's resumePlayer.
     */
    fun releaseDramaLoader(){
        dramaKsLoader.resumePlayer()
    }

    /**
     * Waits for the drama login gate, then fetches recommended dramas; on failure it posts itself
     * again after 200 ms.
     */
    fun requestAllDramaByRecommend(context: Context, callBack: (List<DramaItem2>) -> Unit) {
        checkDramaInit(context, { dramaLoader.fetchRecommendDramas(callBack) }, {MainThreadRunner.postDelayed({ requestAllDramaByRecommend(context, callBack) }, 200L) })
    }

    /**
     * No init gate. Note the argument order: loadContentPage takes the page listener before the
     * video listener.
     */
    fun createKsPage(tubeInfo: TubeInfo?,    videoListener: GZKsContentPage.VideoListener?,    pageStateListener: GZKsContentPage.PageListener?,    listener: GZKsContentPage.InteractListener?): GZKsContentPage.ContentPage {
        return dramaKsLoader.loadContentPage(tubeInfo, pageStateListener, videoListener, listener)
    }

    /**
     * Defers initDpSdk until the startup provider is ready. It passes no callbacks, so a failure
     * there reports nothing and the next gated call retries.
     */
    fun initPangleContent(context: Context) {
        ComponentManager.getInstance().getStartupProvider().runWhenReady(context) { initDpSdk(context, null, null) }
    }

    fun clearKsCache() {
      dramaKsLoader.clearListeners()
    }
    /**
     * The callback runs only for a non-null tube; a null result invokes nothing.
     */
    fun requestKsDramaList(context: Context, tubeId: Long, extraId: Long, callBack: ((TubeInfo) -> Unit)?) {
        dramaKsLoader.requestDrama(context, tubeId, extraId) { tube -> tube?.let { callBack?.invoke(it) } }
    }

    /**
     * Paged search behind the drama gate, retried with the same arguments.
     */
    fun searchDrama(context: Context, query: String, isFuzzy: Boolean, page: Int, count: Int, callBack: (List<DramaItem2>) -> Unit) {
        checkDramaInit(context, { dramaLoader.searchDrama2(query, isFuzzy, page, count, callBack) }, { MainThreadRunner.postDelayed({ searchDrama(context, query, isFuzzy, page, count, callBack) }, 200L) })
    }

    fun requestDrama(context: Context, dramaId: Long, callBack: (DramaItem2) -> Unit) {
        // A null drama drops the result, so callBack is never invoked for that id.
        checkDramaInit(context, { dramaLoader.requestDramaById(dramaId) { drama -> drama?.let(callBack) } }, { MainThreadRunner.postDelayed({ requestDrama(context, dramaId, callBack) }, 200L) })
    }

    /**
     * drawResult serves as the page callback for the host. Init failures retry with the same
     * arguments every 200 ms.
     */
    fun buildDrawWidget(context: Context, enableRefresh: Boolean=true, progressBarStyle: Int, quizDrawWidgetHandler: PageListener, callBack: TwoArgCallback<in Fragment, in PageListener.PageCallback, Unit>) {
        ensureContentInit(context, {
            val drawResult = drawLoader.loadDrawAd(enableRefresh, progressBarStyle, quizDrawWidgetHandler)
            val pageCallback: PageListener.PageCallback = drawResult
            val fragment = Fragment()
            val fragment1 = drawResult.fragment
            // When the loader yields no fragment, a new empty Fragment is passed so the callback
            // always gets one.
            val fragment2 = fragment1 ?: fragment
            callBack.invoke(fragment2, pageCallback)
        }, {
            MainThreadRunner.postDelayed({
                buildDrawWidget(
                    context,
                    enableRefresh,
                    progressBarStyle,
                    quizDrawWidgetHandler,
                    callBack
                ) }, 200L)
        }
        )
    }

    /**
     * No gate; the KS loader handles the request and callback directly.
     */
    fun requestTubeById( context: Context,  tubeId: Long,  callBack: ((List<TubeInfo>) -> Unit)?){
        dramaKsLoader.requestDramas(context, tubeId, callBack)
    }

    fun requestKsDramaBatch(context: Context, tubeId: Long, tubeIds: List<Long>, callBack: ((List<TubeInfo>) -> Unit)?) {
        dramaKsLoader.requestDramasByIds(context,tubeId,tubeIds, callBack)
    }
    /**
     * Builds a KS feed page from index and count with no init gate.
     */
    fun requestKsFeed(context: Context?,tubeId: Long,index: Int, count: Int,feedCallback: GZKsContentPage.TubeListener): GZKsContentPage.ContentPage {
        return   dramaKsLoader.createTubePage(context, tubeId, index, count, feedCallback)
    }
    fun stopKsLoader(){
        // Delegates to the KS loader's pausePlayer.
        dramaKsLoader.pausePlayer()
    }
    /**
     * Paged overload of the recommend request, behind the same drama gate.
     */
    fun requestAllDramaByRecommend(context: Context, page: Int, count: Int, callBack: (List<DramaItem2>) -> Unit) {
        checkDramaInit(context, { dramaLoader.requestRecommendDramas(page, count, callBack) }, { MainThreadRunner.postDelayed({ requestAllDramaByRecommend(context, page, count, callBack) }, 200L) })
    }
    fun searchDrama(context: Context, query: String, isFuzzy: Boolean, callBack: (List<DramaItem2>) -> Unit) {
        checkDramaInit(context, { dramaLoader.searchDrams(query, isFuzzy, callBack) }, { MainThreadRunner.postDelayed({ searchDrama(context, query, isFuzzy, callBack) }, 200L) })
    }
    /**
     * Same config overwrite and retry as buildNewsTabsWidget, limited to one channel category.
     */
    fun buildNewsOneTabWidget(context: Context, channelCategory: String, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ensureContentInit(context, { callBack(newsLoader.createNewsOneTabFragment(channelCategory, contentConfig)) }, { MainThreadRunner.postDelayed({ buildNewsOneTabWidget(context, channelCategory, contentConfig, callBack) }, 200L) })
    }
    /**
     * Paged listing of all dramas behind the drama gate.
     */
    fun requestAllDrama(context: Context, page: Int, count: Int, callBack: (List<DramaItem2>) -> Unit) {
        checkDramaInit(context, { dramaLoader.requestAllDramaPage(page, count, callBack) }, { MainThreadRunner.postDelayed({ requestAllDrama(context, page, count, callBack) }, 200L) })
    }
    fun requestAllDrama(context: Context, callBack: (List<DramaItem2>) -> Unit) {
        checkDramaInit(context, { dramaLoader.fetchAllDramas(callBack) }, { MainThreadRunner.postDelayed({ requestAllDrama(context, callBack) }, 200L) })
    }
    /**
     * Batch lookup by ids; the whole list is requested again on each retry.
     */
    fun requestDrama(context: Context, dramaIds: List<Long>, callBack: (List<DramaItem2>) -> Unit) {
        checkDramaInit(context, { dramaLoader.requestDramasByIds(dramaIds, callBack) }, { MainThreadRunner.postDelayed({ requestDrama(context, dramaIds, callBack) }, 200L) })
    }
    fun createDramaDetail(context: Context, gzdpDrama: DramaItem2, dramaDetailConfig: DramaDetailStyle, callBack: (DramaWidget) -> Unit) {
        // The widget is built only after the gate passes, so it never runs before a DJX login.
        checkDramaInit(context, { val dramaWidget = dramaLoader.createDramaWidget(gzdpDrama, dramaDetailConfig)
            callBack(dramaWidget) }, { MainThreadRunner.postDelayed({ createDramaDetail(context, gzdpDrama, dramaDetailConfig, callBack) }, 200L) })
    }

    fun requestKsItems(context: Context, tubeId: Long, page: Int, count: Int, callBack: ((List<TubeInfo>) -> Unit)?) {
        dramaKsLoader.requestTubeByPage(context,tubeId,page,count,callBack)
    }
    /**
     * No gate; as in createKsPage, the page listener is passed ahead of the video listener.
     */
    fun createKsContentPage( context: Context,    tubeId: Long,    tubeInfo: TubeInfo?,   videoListener: GZKsContentPage.VideoListener?,    pageStateListener: GZKsContentPage.PageListener?,    listener: GZKsContentPage.InteractListener?): GZKsContentPage.ContentPage {
        return  dramaKsLoader.createContentPage(context, tubeId, tubeInfo, pageStateListener, videoListener, listener)
    }

    companion object {
        /**
         * Synchronized lazy init means threads racing on first access still share one instance and
         * one set of flags.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PangleContentADHelper() }
    }
}

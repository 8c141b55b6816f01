/*
 * Wraps one ad position's request around an AdController3 loader manager. The constructor gives
 * that manager a tag built from the position id, an AdSlotState and a ShowCallback, and the show,
 * pause, close and destroy overrides forward to it. Loads and reloads first pass through
 * AppStateTracker.runWhenTagAbsent and then a companion gate that checks a block list and a
 * frequency limit. When either check refuses, an onError is posted to the main thread instead of
 * loading. ShowCallback relays the manager's events to the request's listener and shares the
 * adShown, dialogShown and pendingClose flags with the controller. For reward videos,
 * AppStateTracker's foreground flag goes true on prepare and false on close, pause or a new show.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

class AdController(adRequest: AdRequest) : AdBaseController(adRequest) {

    /**
     * Assigned once in init; its adLoader and adData are what getAdInfo, getAdData and isReady
     * read, and either may be null before a load finishes.
     */
    private val loaderManager: AdController3
    /**
     * adShown and dialogShown make the back-key path send onClosed and onSkipped at most once per
     * show; resetFlags clears both at the start of every show path.
     */
    private var adShown: Boolean = false
    private var dialogShown: Boolean = false
    /**
     * Set after onAdPrepared pushes preloadItem onto AdStackManager, so onAdClosed removes that
     * entry exactly once and then clears the flag.
     */
    private var pendingClose: Boolean = false

    /**
     * Builds a fresh AdInfo2 on every call: loader fields stay unset while adLoader is null, and
     * code and source type stay unset while adData is null.
     */
    override fun getAdInfo(): AdInfo2 {
        val info = AdInfo2()
        loaderManager.adLoader?.let { loader ->
            info.setSourceName(loader.getSource()?.sourceName)
            info.setAdId(loader.getAdId())
            info.setEcpm(loader.getEcpm())
            info.setAdPlatform(loader.getStatInfo()?.adPlatform)
            info.setAdSourceName(loader.getStatInfo()?.adSourceName)
            info.setRequestId(loader.getStatInfo()?.requestId)
            info.setSessionId(loader.getSessionId())
        }
        loaderManager.adData?.let { data ->
            info.setCode(data.code?.toIntOrNull() ?: 0)
            // The when is used as an argument, so it must cover every AdSourceType; a new constant
            // will not compile until it gets a branch mapping it by the same name.
            data.sourceType?.let { srcType ->
                info.setSourceType(
                    when (srcType) {
                        AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                        AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                        AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                        AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                        AdSourceType.FEED -> AInfoAdSourceType.FEED
                        AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                        AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                        AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                        AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                    }
                )
            }
        }
        return info
    }

    /**
     * Returns the same stat info object that getAdInfo reads the platform, source name and request
     * id from, or null with no loader.
     */
    override fun getAdData(): AdPositionConfig? {
        return loaderManager.adLoader?.getStatInfo()
    }

    /**
     * Copies the optional container and view factory from the request into the slot state, then
     * builds loaderManager from it.
     */
    init {
        val tag = Tag(adRequest.getPositionId())
        val slotState = AdSlotState()
        adRequest.getContainer()?.let { container ->
            slotState.container = container
        }
        // Only with a view factory does the slot get a listener, which renders the view for the
        // requested ad type through AdViewRenderer.
        adRequest.getViewFactory()?.let { factory ->
            slotState.listener = AdListener7 { adType: Int, activity: Context, parent: ViewGroup?, adListener: AdListener5 ->
                buildAdViewAlt(factory, adType, activity, parent, adListener)
            }
        }
        // Any throwable from isLoaded is dropped, leaving the slot state's own default for
        // isLoaded.
        try {
            slotState.isLoaded = adRequest.isLoaded()
        } catch (e: Throwable) {
        }
        // ShowCallback receives this controller so it can read and write the private flags and
        // call markRewardStarted and markRewardEnded.
        loaderManager = AdController3(
            adRequest.context,
            tag,
            slotState,
            ShowCallback(adRequest, this)
        )
    }

    /**
     * Reads the current source type through getAdInfo, so it has an effect only after adData with
     * REWARD_VIDEO is present.
     */
    private fun markRewardStarted() {
        val type = getAdInfo().getSourceType()
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            AppStateTracker.getInstance().setForeground(true)
        }
    }

    private fun buildAdViewAlt(
        factory: ViewFactory,
        adType: Int,
        activity: Context,
        parent: ViewGroup?,
        adListener: AdListener5
    ): AdLoadResult {
        return AdViewRenderer(activity, parent, factory).render(adType)
    }

    /** 重置内部标志 */
    private fun resetFlags() {
        adShown = false
        dialogShown = false
    }

    /**
     * Builds a new slot state from the request passed in rather than the one given at
     * construction, so container, factory and isLoaded can differ per show. markRewardEnded clears
     * a foreground flag left by an earlier reward video, and resetFlags runs before show so this
     * show's callbacks start with cleared flags.
     */
    override fun showWithRequest(activity: Activity?, adRequest: AdRequest) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getAdRequest().getPositionId() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        markRewardEnded()
        val slotState = AdSlotState()
        adRequest.getContainer()?.let { container ->
            slotState.container = container
        }
        adRequest.getViewFactory()?.let { factory ->
            slotState.listener = AdListener7 { adType, activity, parent, adListener ->
                buildAdView(factory, adType, activity, parent, adListener)
            }
        }
        try {
            slotState.isLoaded = adRequest.isLoaded()
        } catch (e: Throwable) {
        }
        resetFlags()
        loaderManager.show(activity, slotState)
    }

    private fun buildAdView(
        factory: ViewFactory,
        adType: Int,
        activity: Context,
        parent: ViewGroup?,
        adListener: AdListener5
    ): AdLoadResult {
        return AdViewRenderer(activity, parent, factory).render(adType)
    }

    /**
     * Hands teardown to the loader manager; this controller keeps no other resources.
     */
    override fun destroyLoader() {
        loaderManager.destroy()
    }

    /**
     * Same preparation as showWithRequest but without a new slot state; the manager uses what it
     * already holds.
     */
    override fun showDefault(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getAdRequest().getPositionId() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        markRewardEnded()
        resetFlags()
        loaderManager.showDefault(activity)
    }

    override fun pause() {
        loaderManager.release()
    }

    /**
     * Same reset steps, then attaches the held ad to the given activity instead of starting a new
     * show.
     */
    override fun showInLastSlot(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getAdRequest().getPositionId() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        markRewardEnded()
        resetFlags()
        loaderManager.attach(activity)
    }

    override fun releaseCurrentLoader() {
        loaderManager.close()
    }

    override fun closeAd() {
        loaderManager.notifyClosed()
    }

    /**
     * Mirror of markRewardStarted; does nothing unless the current source type is REWARD_VIDEO.
     */
    private fun markRewardEnded() {
        val type = getAdInfo().getSourceType()
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            AppStateTracker.getInstance().setForeground(false)
        }
    }

    /**
     * False whenever no loader exists yet.
     */
    override fun isReady(): Boolean {
        return loaderManager.adLoader?.isReady() ?: false
    }

    /**
     * Listener given to AdController3; it turns platform events into calls on the request's
     * listener, which may be null, in which case each event is dropped.
     */
    class ShowCallback(private val adRequest: AdRequest, private val controller: AdController) : AdListener5 {

        /**
         * Reference pushed on prepare and removed on close; null until the first onAdPrepared.
         */
        private var preloadItem: Reference? = null

        override fun onAdEvent(result: PlatformTag?) {
        }

        override fun onSkippedVideo() {
            adRequest.getListener()?.onSkipped()
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.getPositionId() +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Failure and successful load both remove the position-id tag from AppStateTracker,
            // the same id requestLoad and requestReload pass to runWhenTagAbsent.
            AppStateTracker.getInstance().removeTagAsync(adRequest.getPositionId())

            adRequest.getListener()?.onError(msg)
        }

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.getPositionId() +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

            AppStateTracker.getInstance().removeTagAsync(adRequest.getPositionId())

            adRequest.getListener()?.onLoaded()
        }

        /**
         * The stack entry is removed only when pendingClose is set, so a close without a prior
         * prepare touches nothing on AdStackManager.
         */
        override fun onAdClosed() {
            if (controller.pendingClose) {
                preloadItem?.let { item ->
                    AdStackManager.getInstance().remove(item)
                }
                controller.pendingClose = false
            }
            controller.markRewardEnded()
            adRequest.getListener()?.onClosed()
        }

        override fun onAdClicked() {
            adRequest.getListener()?.onClicked()
        }

        override fun onAdPrepared() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.getPositionId() +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // ofSource is called with a safe-call on its result, so preloadItem may be null and is
            // pushed as it is.
            preloadItem = Reference.ofSource(controller.getAdInfo()).also {
                it?.tag = adRequest.getTag()
            }
            AdStackManager.getInstance().push(preloadItem)
            controller.pendingClose = true
            // Order matters: getAdInfo must already see REWARD_VIDEO here for the foreground flag
            // to be set.
            controller.markRewardStarted()
            adRequest.getListener()?.onPrepared()
            // Counts one show for this position each time an ad is prepared, not when it is
            // exposed.
            ShowCounter.getInstance().increment(adRequest.getPositionId())
            // The back-key dialog appears only when the request asks for back interception, the ad
            // is a reward or full video, and a top activity exists.
            if (adRequest.isInterceptBack()) {
                val tt = controller.getAdInfo().getSourceType()
                if (tt != null
                    && (tt == AInfoAdSourceType.REWARD_VIDEO || tt == AInfoAdSourceType.FULL_VIDEO)
                ) {
                    val activity = ActivityUtils.getTopActivity()
                    if (activity != null) {
                        // Any exception from building or showing the dialog is dropped; the
                        // prepare callbacks above have already run.
                        try {
                            val dialog = AdDialog2(activity)
                            // 返回键：关闭页面并补发跳过与关闭回调
                            dialog.setOnKeyListener { dialog, keyCode, key ->
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    try {
                                        activity.finish()
                                    } catch (e: Exception) {
                                    }
                                    // backPressed is true only while the two callbacks run, so the
                                    // listener can tell these came from the back key; onSkipped is
                                    // sent before onClosed.
                                    adRequest.setBackPressed(true)
                                    markDialogShown()
                                    markShown()
                                    adRequest.setBackPressed(false)
                                }
                                // Returning false leaves the key unconsumed, so the dialog still
                                // handles back itself. The listener also fires for both key down
                                // and key up, and the once-only flags keep the callbacks from
                                // repeating.
                                false
                            }
                            dialog.show()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }

        /**
         * Result name becomes the message and priority the code; a null result gives a null
         * message and code 0.
         */
        override fun onBidResult(result: PlatformTag?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.getPositionId() +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (if (result == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result)

            adRequest.getListener()?.let { listener ->
                val res = ApiResult()
                res.message = result?.getName()
                res.code = result?.priority ?: 0
                listener.onBidResult(res)
            }
        }

        override fun onAdShowStarted() {
            adRequest.getListener()?.onShowStarted()
        }

        override fun onAdDismissed() {
            adRequest.getListener()?.onDismissed()
        }

        override fun onRewardVerify(rewardInfo: AdRewardInfo?) {
            adRequest.getListener()?.onRewardVerify()
        }

        /**
         * A pause counts as leaving the reward video, so the foreground flag is cleared just as on
         * close.
         */
        override fun onAdPaused() {
            controller.markRewardEnded()
        }

        override fun onAdExposed() {
            adRequest.getListener()?.onExposed()
        }

        /**
         * Sends onClosed once per show, tracked by adShown, which only resetFlags clears.
         */
        private fun markShown() {
            if (!controller.adShown) {
                adRequest.getListener()?.onClosed()
                controller.adShown = true
            }
        }

        /**
         * Sends onSkipped once per show, tracked by dialogShown.
         */
        private fun markDialogShown() {
            if (!controller.dialogShown) {
                adRequest.getListener()?.onSkipped()
                controller.dialogShown = true
            }
        }
    }

    companion object {
        /**
         * The block check runs before the frequency check, so a blocked position reports the
         * intercepted error even when it is also limited. Either refusal returns without loading,
         * and only when both pass does load run.
         */
        private fun loadIfAllowed(controller: AdController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getAdRequest().getPositionId()

            if (ComponentManager.getInstance().getAdComponent().isBlocked(controller.getAdRequest().getPositionId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getAdRequest().getPositionId()
                MainThreadRunner.post {
                    notifyInterceptedLoad(controller)
                }
                return
            }

            if (AdFrequencyManager.getInstance().isLimited(controller.getAdRequest().getPositionId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getAdRequest().getPositionId()
                MainThreadRunner.post {
                    notifyLimitedLoad(controller)
                }
                return
            }

            controller.loaderManager.load()
        }

        /**
         * Same gate as loadIfAllowed, but it ends in reload and posts the reload-specific errors.
         */
        private fun reloadIfAllowed(controller: AdController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getAdRequest().getPositionId()

            if (ComponentManager.getInstance().getAdComponent().isBlocked(controller.getAdRequest().getPositionId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getAdRequest().getPositionId()
                MainThreadRunner.post {
                    notifyInterceptedReload(controller)
                }
                return
            }

            if (AdFrequencyManager.getInstance().isLimited(controller.getAdRequest().getPositionId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getAdRequest().getPositionId()
                MainThreadRunner.post {
                    notifyLimitedReload(controller)
                }
                return
            }

            controller.loaderManager.reload()
        }

        /**
         * Each notify helper sends one onError with its own decoded message and is always invoked
         * from a main-thread post.
         */
        private fun notifyInterceptedReload(controller: AdController) {
            controller.getAdRequest().getListener()?.run {
                onError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun notifyLimitedReload(controller: AdController) {
            controller.getAdRequest().getListener()?.run {
                onError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun notifyInterceptedLoad(controller: AdController) {
            controller.getAdRequest().getListener()?.run {
                onError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun notifyLimitedLoad(controller: AdController) {
            controller.getAdRequest().getListener()?.run {
                onError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    /**
     * Defers the gated load through AppStateTracker under this position id; see requestReload for
     * the reload counterpart.
     */
    override fun requestLoad() {
        AppStateTracker.getInstance().runWhenTagAbsent(getAdRequest().getPositionId()) {
            loadIfAllowed(this)
        }
    }

    override fun requestReload() {
        AppStateTracker.getInstance().runWhenTagAbsent(getAdRequest().getPositionId()) {
            reloadIfAllowed(this)
        }
    }

}

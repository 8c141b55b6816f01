/*
 * Wraps the KsAdSDK short-drama ("tube") API: it fetches drama lists, turns SDK data into the
 * app's TubeInfo and DramaDetail models, and builds pages whose SDK callbacks go to the app's
 * GZKsContentPage listeners. List requests and createContentPage share one lazily loaded tube
 * page, kept in tubePage and built with zero free and zero unlock episodes. createTubePage and
 * loadContentPage instead share the scene and tubeParam fields, so loadContentPage depends on
 * createTubePage having run first. The page, video and interact listeners are single fields: each
 * content-page call replaces them for every page already created, and clearListeners empties them.
 */
package com.hh.pangle.loader

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsContentPage.ContentItem
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import unnamed.DeviceInfoHelper
import unnamed.DramaDetail
import unnamed.StringDecoder
import unnamed.TubeInfo

/**
 * One instance keeps two separate caches: tubePage for requests and createContentPage, and scene
 * plus tubeParam for createTubePage and loadContentPage; they are never mixed, so their episode
 * settings can differ.
 */
class DramaKSLoader {
    /**
     * Set only by the first createTubePage call, so the free and unlock counts passed to later
     * calls are ignored.
     */
    private var tubeParam: KSTubeParam? = null
    /**
     * These three listeners are read when each callback fires, not when it is registered, so a
     * later call or clearListeners changes where events from older pages go.
     */
    private var pageListener: GZKsContentPage.PageListener? = null
    private var scene: KsScene? = null
    private var interactListener: GZKsContentPage.InteractListener? = null
    private var videoListener: GZKsContentPage.VideoListener? = null
    /**
     * Cached by getOrLoadTubePage; it stays null if the SDK returned null, so the load is tried
     * again on the next call.
     */
    private var tubePage: KsTubePage? = null

    /**
     * Lazy: posId and context take effect only on the first successful load; calling with posId
     * 100 and then 200 still returns the page built for 100.
     */
    private fun getOrLoadTubePage(
        context: Context?, posId: Long
    ): KsTubePage? {

        if (tubePage == null) {
            val scene = KsScene.Builder(posId).build()
            tubePage = KsAdSDK.getLoadManager().loadTubePage(
                scene, KSTubeParam.obtain().setFreeEpisodeCount(0).setUnlockEpisodeCount(0)
                    .setShowTitleBar(false).setUserId(DeviceInfoHelper.getDeviceId(context))
                    .setUserName("").setDisableUnLockTipDialog(true).setDisableAutoOpenPlayPage(true)
            )
        }
        return tubePage
    }

    // Requests page after page until an empty page comes back, then delivers everything collected
    private fun fetchAllDramas(
        context: Context,
        posId: Long,
        page: Int,
        allDramas: MutableList<TubeInfo>,
        callBack: ((List<TubeInfo>) -> Unit)?
    ) {
         // Recursion happens in the callback, 30 items per page: 65 dramas come as pages 1 (30), 2
         // (30), 3 (5) and 4 (0), so the callback gets 65 items after four requests.
         // ChannelListLoadListener also reports errors as an empty list, so an error ends the loop
         // with whatever was already gathered. If no tube page can be loaded, requestTube is never
         // called and callBack never fires.
         requestTubeByPage(context, posId,page,30){ dramas ->
             if (dramas.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allDramas
                callBack?.invoke(allDramas)
            } else {
                // The same list is passed down each level, so items build up in page order.
                allDramas.addAll(dramas)
                fetchAllDramas(context, posId, page + 1, allDramas, callBack)
            }
        }
    }

    /**
     * Starts at page 1 with a new empty list for each call.
     */
    fun requestDramas(
        context: Context, posId: Long, callBack: ((List<TubeInfo>) -> Unit)?
    ) {
        fetchAllDramas(context, posId, 1, mutableListOf(), callBack)
    }

    /**
     * Loads a new tube page on every call from the scene and tubeParam cached by createTubePage,
     * not the cached tubePage used by createContentPage.
     */
    fun loadContentPage(
        drama: TubeInfo?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        this.pageListener = pageListener
        this.videoListener = videoListener
        this.interactListener = interactListener
        // If createTubePage has not run yet, scene and tubeParam are still null here.
        val tubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        var ksContentPage: KsContentPage? = null
        if (tubePage != null) {
            // kSTubeDetailParam holds the KSTubeChannelData kept by toDrama; the safe cast yields
            // null for a null drama or any other value type.
            ksContentPage = tubePage.loadTubeContentPage(drama?.kSTubeDetailParam as? KSTubeChannelData)
        }

        // Each SDK ContentItem is converted by toEpisode, which gives null when the item or its
        // tube data is null.
        ksContentPage?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(contentItem: ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageEnter(toEpisode(contentItem))
            }

            override fun onPageLeave(contentItem: ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageLeave(toEpisode(contentItem))
            }

            override fun onPagePause(contentItem: ContentItem?) {
                this@DramaKSLoader.pageListener?.onPagePause(toEpisode(contentItem))
            }

            override fun onPageResume(contentItem: ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageResume(toEpisode(contentItem))
            }
        })
        ksContentPage?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayCompleted(contentItem: ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayCompleted(toEpisode(contentItem))
            }

            override fun onVideoPlayError(
                contentItem: ContentItem?, errorCode: Int, extra: Int
            ) {
                this@DramaKSLoader.videoListener?.onVideoPlayError(toEpisode(contentItem), errorCode, extra)
            }

            override fun onVideoPlayPaused(contentItem: ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayPaused(toEpisode(contentItem))
            }

            override fun onVideoPlayResume(contentItem: ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayResume(toEpisode(contentItem))
            }

            override fun onVideoPlayStart(contentItem: ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayStart(toEpisode(contentItem))
            }
        })

        // The holder still works when ksContentPage is null: it returns an empty Fragment and does
        // not handle back.
        return ContentPageFragmentHolder(ksContentPage)
    }


    /**
     * When page is null, each read of fragment builds a new empty Fragment, so callers get a
     * different instance each time.
     */
    private class ContentPageFragmentHolder(private val page: KsContentPage?) : GZKsContentPage.ContentPage {
        override val fragment: Fragment
            get() = page?.fragment ?: Fragment()

        override fun onBackPressed(): Boolean {
            return page?.onBackPressed() ?: false
        }

    }

    /**
     * Builds a list page whose clicks go to tubeListener and whose lock, block and ad decisions go
     * to the interact listener set by a content-page call.
     */
    fun createTubePage(
        context: Context?,
        posId: Long,
        freeEpisodeCount: Int,
        unlockEpisodeCount: Int,
        tubeListener: GZKsContentPage.TubeListener
    ): GZKsContentPage.ContentPage {
        // First call wins; the settings match getOrLoadTubePage apart from the caller's free and
        // unlock counts.
        if (tubeParam == null) {
            tubeParam = KSTubeParam.obtain().setFreeEpisodeCount(freeEpisodeCount)
                .setUnlockEpisodeCount(unlockEpisodeCount).setShowTitleBar(false)
                .setUserId(DeviceInfoHelper.getDeviceId(context)).setUserName("")
                .setDisableUnLockTipDialog(true).setDisableAutoOpenPlayPage(true)
        }
        if (scene == null) {
            scene = KsScene.Builder(posId).build()
        }
        // A new tube page is loaded on every call, and it is not stored in tubePage.
        val page = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        // The adapter keeps a reference to this loader so it can read interactListener when each
        // callback fires.
        page?.setPageInteractListener(TubeInteractAdapter(tubeListener, this))

        return TubePageFragmentHolder(page)
    }

    /**
     * SDK listeners already attached stay attached, but they now forward nothing, and isNeedBlock
     * answers false.
     */
    fun clearListeners() {
        pageListener = null
        videoListener = null
        interactListener = null
    }

    /**
     * Sends tube-page interaction callbacks to the app listeners, converting SDK types on the way.
     */
    private class TubeInteractAdapter(
        private val tubeListener: GZKsContentPage.TubeListener, private val loader: DramaKSLoader
    ) : KsTubePage.InteractListener {
        /**
         * With no interact listener set, nothing is blocked.
         */
        override fun isNeedBlock(contentItem: ContentItem?): Boolean {
            return loader.interactListener?.isNeedBlock(toEpisode(contentItem)) ?: false
        }

        /**
         * toDrama returns null only for null data, and that null is passed on as it is.
         */
        override fun onTubeChannelClick(tubeChannelData: KSTubeChannelData?) {
            tubeListener.onTubeChannelClick(toDrama(tubeChannelData))

        }

        /**
         * If no interact listener is set, rewardCallback is never called, so the SDK gets neither
         * reward nor failure.
         */
        override fun showAdIfNeeded(
            activity: Activity?,
            contentItem: ContentItem?,
            rewardCallback: KsTubePage.RewardCallback?
        ) {
            loader.interactListener?.showAdIfNeeded(
                activity, toEpisode(contentItem), RewardCallbackAdapter(rewardCallback)
            )
        }

        /**
         * Passes the app's reward results back to the SDK callback, and does nothing if that
         * callback is null.
         */
        private class RewardCallbackAdapter(private val callback: KsTubePage.RewardCallback?) :
            GZKsContentPage.InteractListener.RewardCallback {
            override fun onRewardArrived() {
                callback?.onRewardArrived()
            }

            override fun onRewardFail(nextStep: Int) {
                callback?.onRewardFail(nextStep)
            }
        }
    }
    /**
     * Same null handling as ContentPageFragmentHolder, for the list page returned by
     * createTubePage.
     */
    private class TubePageFragmentHolder(private val page: KsTubePage?) : GZKsContentPage.ContentPage {
        override val fragment: Fragment
            get() = page?.fragment ?: Fragment()

        override fun onBackPressed(): Boolean {
            return page?.onBackPressed() ?: false
        }

    }

    /**
     * Pages are numbered from 1, as fetchAllDramas uses them; errors and null lists reach callBack
     * as an empty list.
     */
    fun requestTubeByPage(
        context: Context,
        posId: Long,
        page: Int,
        pageSize: Int,
        callBack: ((List<TubeInfo>) -> Unit)?
    ) {
        val tubePage = getOrLoadTubePage(context, posId)
        tubePage?.requestTube(page,pageSize,ChannelListLoadListener(callBack));
    }
    /**
     * A static SDK call that is not tied to any page held by this loader.
     */
    fun resumePlayer() {
        KsAdSDK.resumeCurrentPlayer()
    }

    /**
     * Same behaviour as ContentPageFragmentHolder; createContentPage returns this type.
     */
    private class ContentPageFragmentWrapper(private val page: KsContentPage?) : GZKsContentPage.ContentPage {
        override val fragment: Fragment
            get() = page?.fragment ?: Fragment()

        override fun onBackPressed(): Boolean {
            return page?.onBackPressed() ?: false
        }
    }

    /**
     * Unlike ChannelListLoadListener, the callback is not invoked on error or on a null tube list,
     * so callers may never hear back.
     */
    private class ChannelListSuccessListener(
        private val callback: ((List<TubeInfo>) -> Unit)?
    ) :
        KSTubeLoadListener {
        override fun onError(code: Int, msg: String) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        }

        override fun onSuccess(tubeResult: KSTubeResult) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
            val tubeList = tubeResult.tubeList
            if (tubeList != null) {
                // mapNotNull drops only null entries, since toDrama fails only on null input.
                callback?.invoke(tubeList.mapNotNull {
                    toDrama(it)
                })
            }
        }
    }

    /**
     * Gives the first match or null for an empty result; because requestDramasByIds is silent on
     * error, callBack may not fire at all.
     */
    fun requestDrama(
        context: Context, posId: Long, id: Long, callBack: ((TubeInfo?) -> Unit)?
    ) {
        requestDramasByIds(context, posId, mutableListOf(id)) { dramas ->
            if (dramas.isNotEmpty()) {
                callBack?.invoke(dramas[0])
            } else {
                callBack?.invoke(null)
            }
        }
    }
    /**
     * Uses the cached tube page (zero free and unlock episodes) and stores the listeners after
     * loading it; it otherwise wires callbacks exactly as loadContentPage does.
     */
    fun createContentPage(
        context: Context,
        posId: Long,
        drama: TubeInfo?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?,
    ): GZKsContentPage.ContentPage {
        val tubePage = getOrLoadTubePage(context, posId)
        this.pageListener = pageListener
        this.videoListener = videoListener
        this.interactListener = interactListener
        var ksContentPage: KsContentPage? = null
        if (tubePage != null) {
            ksContentPage = tubePage.loadTubeContentPage(drama?.kSTubeDetailParam as? KSTubeChannelData)
        }

        ksContentPage?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(contentItem: ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageEnter(toEpisode(contentItem))
            }

            override fun onPageLeave(contentItem: ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageLeave(toEpisode(contentItem))
            }

            override fun onPagePause(contentItem: ContentItem?) {
                this@DramaKSLoader.pageListener?.onPagePause(toEpisode(contentItem))
            }

            override fun onPageResume(contentItem: ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageResume(toEpisode(contentItem))
            }
        })
        ksContentPage?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayCompleted(contentItem: ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayCompleted(toEpisode(contentItem))
            }

            override fun onVideoPlayError(
                contentItem: ContentItem?, errorCode: Int, extra: Int
            ) {
                this@DramaKSLoader.videoListener?.onVideoPlayError(toEpisode(contentItem), errorCode, extra)
            }

            override fun onVideoPlayPaused(contentItem: ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayPaused(toEpisode(contentItem))
            }

            override fun onVideoPlayResume(contentItem: ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayResume(toEpisode(contentItem))
            }

            override fun onVideoPlayStart(contentItem: ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayStart(toEpisode(contentItem))
            }
        })

        // A null content page still gives a usable holder with an empty Fragment.
        return ContentPageFragmentWrapper(ksContentPage)
    }

    fun pausePlayer() {
        KsAdSDK.pauseCurrentPlayer()
    }

    /**
     * Always answers: an error or a null tube list becomes an empty list, and fetchAllDramas takes
     * that as the end of the data.
     */
    private class ChannelListLoadListener(
        private val callback: ((List<TubeInfo>) -> Unit)?
    ) :
        KSTubeLoadListener {
        override fun onError(code: Int, msg: String) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            callback?.invoke(listOf())
        }
        override fun onSuccess(tubeResult: KSTubeResult) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
            val tubeList = tubeResult.tubeList
            if (tubeList != null) {
                callback?.invoke(tubeList.mapNotNull { toDrama(it) })
            } else {
                callback?.invoke(listOf())
            }
        }
    }

    /**
     * Uses the cached tube page; if it cannot be loaded, no request is made and callBack is never
     * invoked.
     */
    fun requestDramasByIds(
        context: Context, posId: Long, ids: List<Long>, callBack: ((List<TubeInfo>) -> Unit)?
    ) {
        val tubePage = getOrLoadTubePage(context, posId)
        tubePage?.requestTube(ids, ChannelListSuccessListener(callBack))
    }
    companion object {
        /**
         * Copies the display fields and keeps the SDK object itself in kSTubeDetailParam so
         * content-page calls can pass it back to loadTubeContentPage.
         */
        fun toDrama(tubeChannelData: KSTubeChannelData?): TubeInfo? {
            if (tubeChannelData == null) {
                return null
            }
            val drama = TubeInfo()
            drama.authorId = tubeChannelData.authorId
            drama.authorName = tubeChannelData.authorName
            drama.tubeId = tubeChannelData.tubeId
            drama.tubeName = tubeChannelData.tubeName
            drama.totalEpisodeCount = tubeChannelData.totalEpisodeCount
            drama.playCount = tubeChannelData.playCount
            drama.coverUrl = tubeChannelData.coverUrl
            drama.finished = tubeChannelData.isFinished()
            drama.freeEpisodeCount = tubeChannelData.freeEpisodeCount
            drama.unlockEpisodeCount = tubeChannelData.unlockEpisodeCount
            drama.kSTubeDetailParam = tubeChannelData
            return drama
        }
        /**
         * Needs both the item and its tubeData; if either is null the result is null. Id, position
         * and duration come from the item, and the drama-wide fields come from tubeData.
         */
        fun toEpisode(contentItem: ContentItem?): DramaDetail? {
            val ksTubeData = contentItem?.tubeData ?: return null
            val episode = DramaDetail()
            episode.id = contentItem.id
            episode.position = contentItem.position
            episode.videoDuration = contentItem.videoDuration
            // The builder object itself is stored as episodeInfo; no build step is run.
            val builder = DramaDetail.DramaDetailBuilder()
            builder.authorId = ksTubeData.authorId
            builder.authorName = ksTubeData.authorName
            builder.tubeId = ksTubeData.tubeId
            builder.tubeName = ksTubeData.tubeName
            builder.episodeNumber = ksTubeData.episodeNumber
            builder.totalEpisodeCount = ksTubeData.totalEpisodeCount
            builder.playCount = ksTubeData.playCount
            builder.coverUrl = ksTubeData.coverUrl
            builder.isFinished = ksTubeData.isFinished
            builder.isLocked = ksTubeData.isLocked
            builder.freeEpisodeCount = ksTubeData.freeEpisodeCount
            builder.unlockEpisodeCount = ksTubeData.unlockEpisodeCount
            episode.episodeInfo = builder
            // Keeps the original SDK item so listeners can still reach the raw data.
            episode.contentItem = contentItem
            return episode
        }

    }

}

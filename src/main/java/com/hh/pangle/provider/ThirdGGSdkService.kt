/*
 * Adapts one component-provider interface and its news, draw, drama and KS-drama sub-interfaces
 * onto the shared PangleContentADHelper.instance. Most methods forward their arguments and
 * callback to it unchanged. Results come back through caller-supplied callbacks, except the page
 * builders, which return a content page directly. initContent must pass the feature gate and get a
 * non-null context before the helper and the SDK bootstrap are set up. The two fragment-opening
 * methods build a ContentConfig, report an event with it and then give it to the helper; the
 * personal-recommendation flag goes through DPUpdate directly.
 */
package com.hh.pangle.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.AppDialogUtils
import unnamed.ChannelRequest2
import unnamed.ConfigKeys2
import unnamed.DebugConfig
import unnamed.DramaDetailStyle
import unnamed.DramaItem2
import unnamed.DramaWidget
import unnamed.EventReporter3
import unnamed.FragmentAttachHelper
import unnamed.PageListener
import unnamed.SdkBootstrap
import unnamed.SdkConfig5
import unnamed.StringDecoder
import unnamed.TubeInfo
import unnamed.TwoArgCallback
import unnamed.UserSettings

/**
 * ARouter looks this provider up by this path, so the path must match the one callers request.
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService, IThirdGGSdkService.NewsService, IThirdGGSdkService.DrawService,
    IThirdGGSdkService.DramaKSService, IThirdGGSdkService.DramaService {

    /**
     * Registered with ComponentManager in registerComponent, under whichever key the manager
     * reports at that moment.
     */
    private val componentId = 1000006



    /**
     * Copies position id, name, channel ids and session id from the request and sets prdId from
     * ConfigKeys2. With a null request, every request-derived field is null but prdId is still
     * set. Callers must set channelIds on the request first, because the copy takes whatever list
     * the request holds at call time.
     */
    private fun buildContentConfig(channelRequest: ChannelRequest2?): ContentConfig {
        val contentConfig = ContentConfig()
        contentConfig.contentPosId = channelRequest?.contentPosId
        contentConfig.contentPosName = channelRequest?.contentPosName
        contentConfig.prdId = ConfigKeys2.PRD_ID
        contentConfig.channelIds = channelRequest?.channelIds
        contentConfig.setSessionId(channelRequest?.sessionId)
        return contentConfig
    }

    /**
     * The third argument is passed as true here and also in loadContentByTag, the other
     * searchDrama caller.
     */
    override fun loadContentByName(
        context: Context,
        name: String,
        callback: (List<DramaItem2>) -> Unit
    ) {
        PangleContentADHelper.instance.searchDrama(
            context,
            name,
            true,
            callback
        )
    }

    /**
     * The nullable callback is passed through as-is, so any null handling is left to the helper.
     */
    override fun loadContentRange(
        context: Context,
        startId: Long,
        endId: Long,
        callback: ((TubeInfo) -> Unit)?
    ) {
        PangleContentADHelper.instance.requestKsDramaList(
            context,
            startId,
            endId,
            callback
        )
    }

    override fun getSdkName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun loadContentById(context: Context, id: Long, callback: ((List<TubeInfo>) -> Unit)?) {
        PangleContentADHelper.instance.requestTubeById(
            context,
            id,
            callback
        )
    }

    override fun init(context: Context?) {
    }

    /**
     * Nothing is initialised when the user setting reports the feature as unavailable.
     */
    override fun initContent(activity: Context?) {
        if (UserSettings.getInstance()
                .canUseFeature() == false
        ) {
            return
        }
        
           
           // With a null context this does nothing. The bootstrap uses the application from
           // AppDialogUtils rather than the passed context, and the config is enabled only when
           // DebugConfig reports a debug build.
           if (activity != null){
               PangleContentADHelper.instance.initPangleContent(activity)

               val config: SdkConfig5 =
                   SdkConfig5.builder().setEnabled(DebugConfig.isDebug()).build()
               SdkBootstrap.init(AppDialogUtils.getApplication(), config)
           }

    }

    override fun loadPagedContent(
        context: Context,
        pageId: Long,
        page: Int,
        pageSize: Int,
        callback: (List<TubeInfo>) -> Unit
    ) {
        PangleContentADHelper.instance.requestKsItems(
            context,
            pageId,
            page,
            pageSize,
            callback
        )
    }

    /**
     * The helper builds the page and returns it synchronously; all three listeners may be null and
     * are passed through unchanged.
     */
    override fun createKsContentPage(
        ksItem: TubeInfo?,
        style: GZKsContentPage.VideoListener?,
        renderCallback: GZKsContentPage.PageListener?,
        interactionListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        return PangleContentADHelper.instance.createKsPage(
            ksItem,
            style,
            renderCallback,
            interactionListener
        )
    }

    /**
     * Reads the same DPUpdate flag that setPersonalRec writes; the helper is not involved.
     */
    override fun getPersonRec(): Boolean {
        return DPUpdate.getPersonRec()
    }

    override fun loadFeedList(
        context: Context,
        callback: (List<DramaItem2>) -> Unit
    ) {
        PangleContentADHelper.instance.requestAllDrama(
            context,
            callback
        )
    }

    override fun loadContentByIds(
        context: Context,
        ids: List<Long>,
        callback: (List<DramaItem2>) -> Unit
    ) {
        PangleContentADHelper.instance.requestDrama(
            context,
            ids,
            callback
        )
    }

    /**
     * The finished detail widget is delivered through the callback, not returned.
     */
    override fun loadContentDetail(
        context: Context,
        item: DramaItem2,
        style: DramaDetailStyle,
        callback: (DramaWidget) -> Unit
    ) {
        PangleContentADHelper.instance.createDramaDetail(
            context,
            item,
            style,
            callback
        )
    }

    /**
     * Only stops the KS loader; the drama loader is released in resumeContent.
     */
    override fun releaseContent() {
      PangleContentADHelper.instance.stopKsLoader()
           
    }

    /**
     * The key is read from the manager at call time, so the result depends on the manager's state
     * when this runs.
     */
    override fun registerComponent() {
        ComponentManager.getInstance().register(ComponentManager.getInstance().currentKey(), componentId)
    }

    override fun attachFragment(fragment: Fragment, visible: Boolean, position: Int) {
        FragmentAttachHelper.of(fragment, visible, position)
            .attach()
    }

    override fun resumeContent() {
        

        PangleContentADHelper.instance.releaseDramaLoader()
    }

    override fun createKsFeedPage(
        activity: Context?,
        feedId: Long,
        index: Int,
        pageSize: Int,
        style: GZKsContentPage.TubeListener
    ): GZKsContentPage.ContentPage {
        return PangleContentADHelper.instance.requestKsFeed(
            activity,
            feedId,
            index,
            pageSize,
            style
        )
    }

    /**
     * Does nothing when activity or callback is null. Otherwise the callback's two parameters are
     * a Fragment and a PageListener.PageCallback.
     */
    override fun openDramaPage(
        activity: Context?,
        isNewUser: Boolean,
        limit: Int,
        params: PageListener,
        callback: TwoArgCallback<in Fragment, in PageListener.PageCallback, Unit>?
    ) {
        if (activity != null && callback != null) {
            PangleContentADHelper.instance.buildDrawWidget(activity, isNewUser, limit, params, callback)
        }
    }

    override fun loadDramaList(
        context: Context,
        type: Int,
        pageSize: Int,
        callback: (List<DramaItem2>) -> Unit
    ) {
        PangleContentADHelper.instance.requestAllDramaByRecommend(context, type, pageSize,callback)
    }

    override fun openContentFragment(
        activity: Context?,
        channelRequest: ChannelRequest2?,
        callback: ((Fragment) -> Unit)?
    ) {
        if (activity != null && callback != null) {
            // Replaces any channel ids the caller set with an empty list, so the config's
            // channelIds is []. With a null request the assignment is skipped and channelIds stays
            // null.
            channelRequest?.channelIds = ArrayList()
            val contentConfig = buildContentConfig(channelRequest)

             // The event is sent before the widget is built, and it carries the same config object
             // that the widget receives.
             EventReporter3.newEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
                .setContentConfig(contentConfig)
                .send()

            PangleContentADHelper.instance.buildNewsTabsWidget(activity, contentConfig, callback)

        }
    }

    override fun getServiceKey(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * The second argument is a list of ids; it is forwarded together with startId to the batch
     * request.
     */
    override fun loadContentForIds(
        context: Context,
        startId: Long,
        endId: List<Long>,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        PangleContentADHelper.instance.requestKsDramaBatch(
            context,
            startId,
            endId,
            callback
        )
    }

    /**
     * Same helper method as loadDramaList, but the overload without a type and page size.
     */
    override fun loadTopContent(
        context: Context,
        callback: (List<DramaItem2>) -> Unit
    ) {
        PangleContentADHelper.instance.requestAllDramaByRecommend(
            context,
            callback
        )
    }

    /**
     * Unlike loadContentByName, this also forwards type and pageSize to the search.
     */
    override fun loadContentByTag(
        context: Context,
        tag: String,
        type: Int,
        pageSize: Int,
        callback: (List<DramaItem2>) -> Unit
    ) {
        PangleContentADHelper.instance.searchDrama(
            context,
            tag,
            true,
            type,
            pageSize,
            callback
        )
    }

    /**
     * Single-id overload of requestDrama; the callback receives one item rather than a list.
     */
    override fun loadContentItem(
        context: Context,
        id: Long,
        callback: (DramaItem2) -> Unit
    ) {
        PangleContentADHelper.instance.requestDrama(
            context,
            id,
            callback
        )
    }

    override fun openContentWithTag(
        context: Context?,
        tag: String?,
        channelRequest: ChannelRequest2?,
        callback: ((Fragment) -> Unit)?
    ) {
        if (context != null && tag != null && callback != null) {
            // The tag becomes the only channel id, so tag "a" gives ["a"]. With a null request
            // this is skipped and the config's channelIds is null, but the tag still reaches
            // buildNewsOneTabWidget directly.
            channelRequest?.channelIds = ArrayList<String>().apply {
                add(tag)
            }

            val contentConfig = buildContentConfig(channelRequest)

            EventReporter3.newEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
                .setContentConfig(contentConfig)
                .send()

            // The helper receives both the tag and the config, so the tag arrives even when the
            // config has no channel ids.
            PangleContentADHelper.instance.buildNewsOneTabWidget(context,tag, contentConfig, callback)

        }

    }

    /**
     * Clears the helper's KS cache; the loaders are handled by releaseContent and resumeContent.
     */
    override fun stopContent() {
      PangleContentADHelper.instance.clearKsCache()
    }

    /**
     * Arguments are forwarded in the order count, id, callback, matching this method's parameter
     * order.
     */
    override fun loadHotContent(context: Context, count: Int, id: Int, callback: (List<DramaItem2>) -> Unit) {
        PangleContentADHelper.instance.requestAllDrama(context, count, id,callback)
    }

    override fun setPersonalRec(isPersonal: Boolean) {
        DPUpdate.setPersonalRec(isPersonal)
    }

    /**
     * A fixed integer, not read from the SDK at runtime.
     */
    override fun getSdkVersion(): Int {
       return 3020142
    }

    override fun prefetchContent(context: Context?, id: Long) {

    }
}

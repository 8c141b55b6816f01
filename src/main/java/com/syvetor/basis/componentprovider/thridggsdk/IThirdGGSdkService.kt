/*
 * Declares the contract, found through ARouter as an IProvider, by which the app reaches
 * third-party content SDKs: drama items by name, id, tag, page or ranking, detail widgets, news
 * and immersive-video fragments, and tube pages. Loading and opening methods hand their results to
 * a callback instead of returning them. The create methods return a GZKsContentPage.ContentPage
 * directly. createContentPage is the only member with a body: it wraps a plain lambda in a
 * TubeListener and delegates to createKsFeedPage, so an implementer supplies only that method. The
 * four nested interfaces declare no members.
 */
package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.ChannelRequest2
import unnamed.DramaDetailStyle
import unnamed.DramaItem2
import unnamed.DramaWidget
import unnamed.PageListener
import unnamed.TubeInfo
import unnamed.TwoArgCallback

/**
 * 第三方内容 SDK 服务（穿山甲短剧/资讯/沉浸式视频、快手短剧），路由 /thridAd/provider/thridAdSdk
 */
interface IThirdGGSdkService : IProvider {

    fun getSdkName(): String

    fun getSdkVersion(): Int

    fun getServiceKey(): String

    fun initContent(activity: Context?)

    fun registerComponent()

    fun getPersonRec(): Boolean

    fun setPersonalRec(isPersonal: Boolean)

    fun attachFragment(fragment: Fragment, visible: Boolean, position: Int)

    fun resumeContent()

    fun releaseContent()

    fun stopContent()

    fun prefetchContent(context: Context?, id: Long)

    // 短剧数据
    fun loadContentByName(context: Context, name: String, callback: (List<DramaItem2>) -> Unit)

    fun loadFeedList(context: Context, callback: (List<DramaItem2>) -> Unit)

    fun loadContentByIds(context: Context, ids: List<Long>, callback: (List<DramaItem2>) -> Unit)

    /**
     * Unlike the list loaders, this delivers a single DramaWidget built from the given item and
     * style.
     */
    fun loadContentDetail(context: Context, item: DramaItem2, style: DramaDetailStyle, callback: (DramaWidget) -> Unit)

    fun loadDramaList(context: Context, type: Int, pageSize: Int, callback: (List<DramaItem2>) -> Unit)

    fun loadTopContent(context: Context, callback: (List<DramaItem2>) -> Unit)

    fun loadContentByTag(context: Context, tag: String, type: Int, pageSize: Int, callback: (List<DramaItem2>) -> Unit)

    fun loadContentItem(context: Context, id: Long, callback: (DramaItem2) -> Unit)

    fun loadHotContent(context: Context, count: Int, id: Int, callback: (List<DramaItem2>) -> Unit)

    // 资讯与沉浸式视频
    fun openContentFragment(activity: Context?, channelRequest: ChannelRequest2?, callback: ((Fragment) -> Unit)?)

    /**
     * Every parameter here is nullable, including the callback that would receive the Fragment.
     */
    fun openContentWithTag(context: Context?, tag: String?, channelRequest: ChannelRequest2?, callback: ((Fragment) -> Unit)?)

    /**
     * The callback takes two arguments, the Fragment and a PageListener.PageCallback. Its
     * in-projected parameters let a callback written for supertypes of either be passed.
     */
    fun openDramaPage(
        activity: Context?,
        isNewUser: Boolean,
        limit: Int,
        params: PageListener,
        callback: TwoArgCallback<in Fragment, in PageListener.PageCallback, Unit>?
    )

    // 快手短剧
    fun loadContentRange(context: Context, startId: Long, endId: Long, callback: ((TubeInfo) -> Unit)?)

    fun loadContentById(context: Context, id: Long, callback: ((List<TubeInfo>) -> Unit)?)

    fun loadPagedContent(context: Context, pageId: Long, page: Int, pageSize: Int, callback: (List<TubeInfo>) -> Unit)

    /**
     * Here endId is a List<Long>, while in loadContentRange it is a single Long.
     */
    fun loadContentForIds(context: Context, startId: Long, endId: List<Long>, callback: ((List<TubeInfo>) -> Unit)?)

    fun createKsContentPage(
        ksItem: TubeInfo?,
        style: GZKsContentPage.VideoListener?,
        renderCallback: GZKsContentPage.PageListener?,
        interactionListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage

    fun createKsFeedPage(
        activity: Context?,
        feedId: Long,
        index: Int,
        pageSize: Int,
        style: GZKsContentPage.TubeListener
    ): GZKsContentPage.ContentPage

    /** 快手短剧列表页，点击某部剧交给 [jumpToDetailListener] */
    fun createContentPage(
        activity: Context?,
        feedId: Long,
        index: Int,
        pageSize: Int,
        jumpToDetailListener: (TubeInfo?) -> Unit
    ): GZKsContentPage.ContentPage = createKsFeedPage(activity, feedId, index, pageSize, object : GZKsContentPage.TubeListener {
        // Forwards the clicked TubeInfo unchanged, null included, so the lambda must cope with a
        // null item.
        override fun onTubeChannelClick(tubeInfo: TubeInfo?) = jumpToDetailListener(tubeInfo)
    })

    /** 资讯服务（同一实现） */
    interface NewsService

    /** 沉浸式视频服务（同一实现） */
    interface DrawService

    /** 快手短剧服务（同一实现） */
    interface DramaKSService

    /** 穿山甲短剧服务（同一实现） */
    interface DramaService
}

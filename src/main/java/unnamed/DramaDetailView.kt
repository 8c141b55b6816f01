/*
 * Only requestDramaDetailResult must be implemented; the other three methods have empty or null
 * defaults, so ordinary play pages can ignore them.
 */
package unnamed

/** 播放 fragment：接收剧集详情（取不到时为 null）；穿山甲短剧页还接收创建好的详情组件。 */
interface DramaDetailView {
    fun requestDramaDetailResult(dramaItem: DramaItem?)

    /** 穿山甲短剧详情组件已创建（只有穿山甲播放页用到）。 */
    fun requestDramaDetailResultDpWidget(dpWidget: DramaWidget) {}

    /** 穿山甲短剧详情组件的播放监听（只有穿山甲播放页提供）。 */
    fun requestDramaDetailOnIGZDPDramaListener(dramaItem: DramaItem): DPDramaListener? = null

    /** 详情页的返回按钮。 */
    fun closeOnClick() {}
}

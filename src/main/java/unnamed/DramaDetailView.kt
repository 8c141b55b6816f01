package unnamed

/** 播放 fragment：接收剧集详情（取不到时为 null）。 */
interface DramaDetailView {
    fun requestDramaDetailResult(dramaItem: DramaItem?)
}

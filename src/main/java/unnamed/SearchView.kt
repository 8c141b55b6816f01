/*
 * The search page's view, which receives search history, recommended and popular dramas, input
 * suggestions and search results.
 */
package unnamed

/** 搜索页：接收搜索记录、推荐剧集、输入联想和搜索结果。 */
interface SearchView {
    fun searchRecordListCallback(list: List<String>)

    fun guestYouLikeDramaListCallback(list: List<DramaItem>)

    fun allSeeDramaListCallback(list: List<DramaItem>)

    fun searchDramaTipCallback(list: List<DramaItem>)

    fun searchDramaResultCallback(list: List<DramaItem>)
}

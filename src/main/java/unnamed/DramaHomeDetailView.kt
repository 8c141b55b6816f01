package unnamed

/** A category page of the home: the categories, and the recommended dramas page by page. */
interface DramaHomeDetailView {
    fun allDramaListByHeatTypeCallback(dramaList: List<DramaCategory>)

    fun fillDramaByRecommend(dramaItem: List<DramaItem>, currentPageAdd: Boolean)
}

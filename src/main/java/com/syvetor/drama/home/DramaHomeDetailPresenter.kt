/*
 * Loads drama lists for a home detail screen and passes them to an attached view, which destroy
 * clears so that later callbacks reach nothing. For page one it shows at most four dramas of the
 * first category at once and stores their titles. It then requests a recommended list with those
 * titles. Later pages reuse the stored titles for each recommendation request.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaHomeDetailView
import unnamed.MainThreadRunner

class DramaHomeDetailPresenter : BasePresenter {
    /**
     * Titles of page one's top dramas, sent with every recommendation request; stays empty until
     * page one gets a nonempty category list.
     */
    private val dramaTitles = ArrayList<String>()
    var view: DramaHomeDetailView? = null
    override fun destroy() {
        this.view = null
    }

    override fun pause() {
    }

    override fun resume() {
    }

    fun requestAllDramaByRecommend(currentPage: Int) {
        if (currentPage == 1) {
            // First page: show up to four dramas of the first category, then load the recommended list
            DataCenter.getInstance().getDramaCategories { list ->
                if (list.isNotEmpty()) {
                    val category = list[0]
                    // A category of 7 items gives items 0 to 3; a category of 3 items is used
                    // whole.
                    val topDramas = if (category.dramaItems.size > 4) category.dramaItems.subList(0, 4) else category.dramaItems
                    dramaTitles.clear()
                    topDramas.forEach { item ->
                        dramaTitles.add(item.gzDrama.title.toString())
                    }
                    MainThreadRunner.runOnMainThread {
                        this@DramaHomeDetailPresenter.view?.fillDramaByRecommend(topDramas, false)
                        // The recommended request starts only after the top dramas have been
                        // handed to the view, inside the main-thread block.
                        DataCenter.getInstance().getDramaListByRecommend(currentPage, dramaTitles) { recommendList ->
                            if (recommendList.isEmpty()) {
                                // An empty recommendation falls back to the whole first category,
                                // flagged false like the top dramas.
                                this@DramaHomeDetailPresenter.view?.fillDramaByRecommend(category.dramaItems, false)
                            } else {
                                this@DramaHomeDetailPresenter.view?.fillDramaByRecommend(recommendList, true)
                            }
                        }
                    }
                } else {
                    // With no categories the view gets an empty list and dramaTitles keeps its
                    // earlier contents.
                    this.view?.fillDramaByRecommend(ArrayList(), false)
                }
            }
        } else {
            DataCenter.getInstance().getDramaListByRecommend(currentPage, dramaTitles) { list ->
                view?.fillDramaByRecommend(list, true)
            }
        }
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().getDramaListByHeatType {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }
}

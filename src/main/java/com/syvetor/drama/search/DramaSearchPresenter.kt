/*
 * Connects a search screen to drama data: it loads, saves and clears the stored search history,
 * fetches two recommendation lists, and runs tip and full searches that are reported to analytics.
 * Every result goes back through the nullable view. destroy clears that view and disposes the two
 * stored subscriptions, so callbacks arriving later reach no view. Only tip searches cancel an
 * earlier request; full searches and recommendation requests run to completion.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AnalyticsTracker3
import unnamed.AppStatsStore
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.SearchView
import unnamed.StringDecoder

class DramaSearchPresenter constructor(view: SearchView? = null) : BasePresenter {

    /**
     * Set to null by destroy; every callback uses a safe call, so results that arrive afterwards
     * are dropped.
     */
    private var view: SearchView? = view
    private var recordDisposable: Disposable? = null
    /**
     * Kept so that each new tip query can cancel the previous one.
     */
    private var tipDisposable: Disposable? = null

    override fun pause() {
    }

    override fun resume(){
    }

    /**
     * The write is handed to MainThreadRunner rather than done on the caller's stack.
     */
    fun saveSearchRecordsInBackground(records: MutableList<String>) {
        MainThreadRunner.execute { AppStatsStore.setHistoryList(records) }
    }

    override fun destroy() {
        recordDisposable?.dispose()
        tipDisposable?.dispose()
        this.view = null
    }

    /**
     * Two id lists come from requestDramaHistoryList, and each is resolved to dramas. If fewer
     * dramas come back than ids were sent (for example 5 ids but 3 dramas),
     * DramaUtil.fetchUpDramaAtTheEnd supplies the list that is passed to the view. Otherwise the
     * fetched list is passed on as it is.
     */
    fun getRecommendDramaList() {

        DataCenter.instance.requestDramaHistoryList(
            dramaHistoryIdList = { allSeeIdList ->
                DataCenter.instance.requestDramaListByIds(allSeeIdList) { latestDramas ->
                    //判断是否需要补齐短剧
                    if (allSeeIdList.size > latestDramas.size) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaUtil.fetchUpDramaAtTheEnd(allSeeIdList, latestDramas, 1) { newLatestDrams ->
                            view?.allSeeDramaListCallback(newLatestDrams)
                        }
                    } else {
                        view?.allSeeDramaListCallback(latestDramas)
                    }
                }
            },
            guestLikeLIdList = { guessYouLikeIdList ->
                DataCenter.instance.requestDramaListByIds(guessYouLikeIdList) { latestDramas ->
                    //判断是否需要补齐短剧
                    if (guessYouLikeIdList.size > latestDramas.size) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaUtil.fetchUpDramaAtTheEnd(guessYouLikeIdList, latestDramas, 2) { newLatestDrams ->
                            view?.guestYouLikeDramaListCallback(newLatestDrams)
                        }
                    } else {
                        view?.guestYouLikeDramaListCallback(latestDramas)
                    }
                }
            }
        )
    }

    fun clearSearchRecordsInBackground() {
        MainThreadRunner.execute { AppStatsStore.setHistoryList(emptyList()) }
    }

    fun loadSearchRecords() {
        // The read runs on the io scheduler and the result is delivered on the Android main
        // thread. Assigning here replaces any earlier subscription.
        recordDisposable = Observable.create<List<String>> { emitter -> emitter.onNext(AppStatsStore.getHistoryList()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                view?.searchRecordListCallback(result)
            }
    }

    fun searchDramaTip(query: String) {
        // Disposing first means an earlier, slower query can no longer deliver stale tips.
        tipDisposable?.dispose()
        // A blank query clears the tips without tracking or searching.
        if (query.isBlank()) {
            view?.searchDramaTipCallback(emptyList())
            return
        }
        AnalyticsTracker3.trackSearchClick(query, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // With no scheduler set, the result is delivered on whichever thread DataCenter invokes
        // the searchDrama callback.
        tipDisposable = Observable.create<List<DramaItem>> { emitter ->
            DataCenter.instance.searchDrama(query) {
                emitter.onNext(it)
            }
        }
            .subscribe { result ->
                AnalyticsTracker3.trackSearchResult(query, StringDecoder.decode(byteArrayOf(), byteArrayOf()), result.size)
                view?.searchDramaTipCallback(result)
            }
    }

    /**
     * Unlike tips, this request keeps no disposable and is never cancelled; the caller supplies
     * the source that is recorded with both analytics events.
     */
    fun searchDramaResult(searchKey: String, searchSource: String) {
        if (searchKey.isBlank()) {
            view?.searchDramaResultCallback(emptyList())
            return
        }
        AnalyticsTracker3.trackSearchClick(searchKey, searchSource)
        DataCenter.instance.searchDrama(searchKey) {
            AnalyticsTracker3.trackSearchResult(searchKey, searchSource, it.size)
            view?.searchDramaResultCallback(it)
        }
    }
}

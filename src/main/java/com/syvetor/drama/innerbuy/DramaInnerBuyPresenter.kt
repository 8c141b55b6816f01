/*
 * Drives an in-app purchase screen: it loads configured carousel dramas, resolves their ids into
 * DramaItems, pads the list for wrap-around scrolling and picks a highlighted index. It also
 * starts a payment, then polls membership status every 500 ms until the user is a new member or
 * three checks have come back, and loads the goods list. Every result reaches the view through the
 * nullable callback, so clearing it in destroy makes later async results go nowhere.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.UserInfo3
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.DramaInnerBuyView
import unnamed.MainThreadRunner
import unnamed.ResultCallback
import unnamed.StringDecoder

class DramaInnerBuyPresenter(var callback: DramaInnerBuyView?) : BasePresenter {

    /**
     * Holds the membership poll so a new payment can cancel the previous poll and the poll can
     * stop itself.
     */
    private var timer: Disposable? = null
    val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Counts membership answers in the current poll and is reset to 0 each time a poll starts.
     */
    private var refreshCount = 0

    //最多失败多少次
    private val maxRefreshCount = 3

    override fun pause() {

    }

    override fun resume() {

    }

    fun requestCarouselDramas() {
        // The steps run in order: config list, ids, source type, lookup by ids, ordered merge,
        // padding, highlight index.
        DataCenter.instance.getCarouselDramas { result: List<UserInfo3.ConfigInfo.RecommendDrama>? ->
            if (result == null || result.isEmpty()) {
                // A null or empty config gives the view an empty list with index 0.
                callback?.carouselDramasCallback(emptyList(), 0)
                return@getCarouselDramas
            }

            // Blank ids are left out of the lookup because those entries are built locally from
            // their config in the merge below.
            var ids = arrayListOf<String>()
            result.forEach {
                if (!TextUtils.isEmpty(it.id)) {
                    ids.add(it.id)
                }
            }
            DataCenter.instance.getDramaSourceType { sourceType: Int ->
                DataCenter.instance.requestDramaListByIds(ids) { which: List<DramaItem> ->
                    val realItems = arrayListOf<DramaItem>()
                    // Walking the config list keeps the configured order, and any id the lookup
                    // did not return adds nothing here.
                    result.forEach {
                        if (TextUtils.isEmpty(it.id)) {
                            realItems.add(DramaUtil.createItem(sourceType, it))
                        } else if (!which.isNullOrEmpty()) {
                            // 只取第一个匹配的剧集
                            for (item in which) {
                                // Only the first lookup item whose dramaId equals the config id is
                                // used, so duplicates in the lookup are ignored.
                                if (item != null && it.id == item.dramaId) {
                                    realItems.add(item)
                                    break
                                }
                            }
                        }
                    }

                    // When fewer items were built than ids were requested, fetchUpDramaByIndex
                    // gets both lists, and its result is padded and highlighted the same way.
                    if (ids.size > realItems.size) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaUtil.fetchUpDramaByIndex(ids, realItems) {
                            val dateList = padCarouselList(it)
                            val index = indexOfHighlight(result, dateList)
                            callback?.carouselDramasCallback(dateList, index)
                        }
                    } else {
                        val dateList = padCarouselList(realItems)
                        val index = indexOfHighlight(result, dateList)
                        callback?.carouselDramasCallback(dateList, index)
                    }
                }
            }
        }
    }


    /**
     * 开始支付
     */
    fun startPayment(activity: Activity, goodNo: String, @ISyhInnerBuyService.PayMode payMode: Int) {
        InnerPay.getInstance().pay(activity, goodNo, payMode, object : ResultCallback<String> {
            override fun onResult(result: String?) {
                // Payment success does not notify the view directly, because membership polling
                // decides the final outcome and passes this result string through.
                startRefreshMemberUserTimber(result)
            }
        }, object : ResultCallback<String> {
            override fun onResult(result: String?) {
                // A payment failure is posted to the view on the main thread with false.
                MainThreadRunner.runOnMainThread {
                    callback?.orderWithCommodityCallback(false, result)
                }
            }
        })
    }

    /**
     * 每500毫秒刷新一次用户权益,
     * 如果用户成为新会员在结束轮询,回调支付成功
     * 如果轮询三次用户没有会员权益则走失败流程,并回调支付失败
     */
    fun startRefreshMemberUserTimber(value: String?) {

        // Disposing the old poll and resetting the count keeps two payments from sharing one
        // counter.
        timer?.dispose()
        refreshCount = 0
        // The first tick fires after 500 ms; with maxRefreshCount 3, a user who never becomes a
        // member ends the poll on the third answer with false.
        timer = Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe {
                    DataCenter.instance.isNewUserDelayed { isNewUser ->
                        refreshCount++
                        if (isNewUser || refreshCount >= maxRefreshCount) {
                            timer?.dispose()
                            MainThreadRunner.runOnMainThread {
                                callback?.orderWithCommodityCallback(isNewUser, value)
                            }
                        }
                    }
                }
    }


    /**
     * 加载商品列表
     */
    fun loadGoodsList() {
        InnerPay.getInstance().queryCommodityList(object : ResultCallback<List<UserInfo3.MemberInfo.MemberGoods>?> {
            override fun onResult(result: List<UserInfo3.MemberInfo.MemberGoods>?) {
                // Null becomes an empty list, so the view always receives a non-null list.
                if (result == null) {
                    callback?.goodsListCallback(emptyList())
                } else {
                    callback?.goodsListCallback(result)
                }
            }
        })
    }

    /**
     * 查找配置的高亮剧集的索引
     */
    private fun indexOfHighlight(list: List<UserInfo3.ConfigInfo.RecommendDrama>, middleList: List<DramaItem?>): Int {
        var dramaId = ""
        var dramaName = ""
        // The target is the first config entry whose center is 1.
        for (item in list) {
            if (item.center == 1) {
                dramaId = item.id ?: ""
                dramaName = item.dramaName ?: ""
                break
            }
        }

        val size = middleList.size

        var index = 0
        for (drama in middleList) {
            // A list of 6 or more is a padded one, so its first two and last two slots are copies
            // and are skipped; for example, 4 originals pad to 8 and only indices 2 to 5 are
            // searched.
            if (size >= 6) {
                if (index <= 1 || index >= size - 2) {
                    index++
                    continue
                }
                // A drama matches if either its id or its name equals the target, and is skipped
                // only when both differ.
                if (drama?.dramaId.toString() != dramaId && drama?.dramaName != dramaName) {
                    index++
                    continue
                }
                return index
            } else {
                if (drama?.dramaId.toString() != dramaId && drama?.dramaName != dramaName) {
                    index++
                    continue
                }
                return index
            }

        }
        // With no match the first slot is used.
        return 0
    }


    /**
     * 在首部补上末尾两项、尾部补上开头两项
     */
    private fun padCarouselList(list: List<DramaItem>): MutableList<DramaItem> {
        val middle = arrayListOf<DramaItem>()
        val size = list.size
        // Padding lets the carousel wrap: [A,B,C] becomes [B,C,A,B,C,A,B], and [A,B] becomes
        // [A,B,A,B,A,B].
        if (size >= 2) {
            //如果长度为2 1,2，0 1索引对应
            //长度不为2 长度总size - 2 和 size - 1对应
            middle.add(list[size - 2])
            middle.add(list[size - 1])
            middle.addAll(list)
            //0，1在尾部的index为 size + 2，size + 3 即会出现 index-size的情况
            middle.add(list[0])
            middle.add(list[1])
        } else {
            // Zero or one item is returned unpadded.
            middle.addAll(list)
        }

        return middle
    }

    override fun destroy() {
        callback = null
    }
}

/*
 * Holds a shared drama/string pair with callbacks that wait for it, styles tip labels and rank
 * badges on the main thread, builds DramaItem objects from recommendation config, and pads search
 * results with items fetched from DataCenter. Callbacks registered through whenPairReady before
 * setCachedPair are queued and run when the first non-null pair arrives; after that they run at
 * once. The two fetch methods compare how many ids were searched with how many dramas were found.
 * They request data only when results are short, then either fill gaps at the positions of missing
 * ids or append extras at the end.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppDialogUtils
import unnamed.KsDramaInfo
import unnamed.DramaItem
import unnamed.DramaItem2
import unnamed.MainThreadRunner
import unnamed.MathUtils2
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserInfo3

object DramaUtil {

    /**
     * A plain holder with no validation; it stays blank until setBaseUrl is called.
     */
    private var baseUrl = ""

    /**
     * Written by setCachedPair under lock, but read by getCachedPair without taking it.
     */
    private var cachedPair: Pair<DramaItem, String>? = null
    /**
     * Holds callbacks registered before a pair exists; they are added and drained under lock, and
     * the copy-on-write list lets flushPendingCallbacks iterate over a snapshot.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<TwoArgCallback<DramaItem, String, Unit>>()
    private val lock = Any()

    fun setCachedPair(pair: Pair<DramaItem, String>?) {
        // The null check runs before the lock is taken; a null pair, or any pair once one is
        // cached, leaves the state and the queue untouched.
        if (cachedPair == null && pair != null) {
            synchronized(lock) {
                cachedPair = pair
                // Flushing inside the lock means a concurrent whenPairReady either sees the new
                // pair or is queued before the flush, so no callback is skipped.
                flushPendingCallbacks()
            }
        }
    }

    fun getCachedPair(): Pair<DramaItem, String>? {
        return cachedPair
    }

    /**
     * If the pair is ready, the callback runs synchronously on the caller's thread while the lock
     * is held. Otherwise it runs later, on whichever thread calls setCachedPair.
     */
    fun whenPairReady(callback: TwoArgCallback<DramaItem, String, Unit>) {
        synchronized(lock) {
            if (cachedPair != null) {
                callback(cachedPair!!.first, cachedPair!!.second)
            } else {
                pendingCallbacks.add(callback)
            }
        }
    }

    /**
     * Called only from setCachedPair, with the lock held and cachedPair non-null, which the !!
     * relies on. Each queued callback runs once, in registration order, and then the queue is
     * emptied.
     */
    private fun flushPendingCallbacks() {
        if (pendingCallbacks.isNotEmpty()) {
            for (callback in pendingCallbacks) {
                callback(cachedPair!!.first, cachedPair!!.second)
            }
            pendingCallbacks.clear()
        }
    }

    fun setBaseUrl(base_url: String) {
        baseUrl = base_url
    }

    fun getBaseUrl(): String {
        return baseUrl
    }

    /**
     * Mode 0 sets the text directly on the calling thread, then posts a style chosen by comparing
     * the tip with four decoded labels. The first match wins, and any other text gets the default
     * style. Any other mode posts a hide instead.
     */
    fun applyTipStyle(contentTxt: TextView, drama_sort_mode: Int, drama_tips: String) {
        if (drama_sort_mode == 0) {
            contentTxt.text = drama_tips
            when (drama_tips) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadRunner.runOnMainThread { styleTip1(contentTxt) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadRunner.runOnMainThread { styleTip2(contentTxt) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadRunner.runOnMainThread { styleTip3(contentTxt) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadRunner.runOnMainThread { styleTip4(contentTxt) }
                else -> MainThreadRunner.runOnMainThread { styleDefaultTip(contentTxt) }
            }
        } else {
            MainThreadRunner.runOnMainThread { hideTextView(contentTxt) }
        }
    }

    /**
     * Ranks are zero-based: 0, 1 and 2 show the first three badges, and every other value,
     * negatives included, hides the view.
     */
    fun applyBadgeStyle(badge: View, rank_number: Int) {
        when (rank_number) {
            0 -> MainThreadRunner.runOnMainThread { showNo1Badge(badge) }
            1 -> MainThreadRunner.runOnMainThread { showNo2Badge(badge) }
            2 -> MainThreadRunner.runOnMainThread { showNo3Badge(badge) }
            else -> MainThreadRunner.runOnMainThread { hideView(badge) }
        }
    }

    /**
     * The tip styles differ only in their drawable and decoded colour; Color.parseColor throws
     * IllegalArgumentException if the decoded text is not a colour it recognises.
     */
    private fun styleTip1(contentTxt: TextView) {
        contentTxt.background = AppCompatResources.getDrawable(AppDialogUtils.getApplication(), R.drawable.drama_type_tip_bg_1)
        contentTxt.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        contentTxt.visibility = View.VISIBLE
    }

    private fun styleTip2(contentTxt: TextView) {
        contentTxt.background = AppCompatResources.getDrawable(AppDialogUtils.getApplication(), R.drawable.drama_type_tip_bg_2)
        contentTxt.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        contentTxt.visibility = View.VISIBLE
    }

    private fun styleTip3(contentTxt: TextView) {
        contentTxt.background = AppCompatResources.getDrawable(AppDialogUtils.getApplication(), R.drawable.drama_type_tip_bg_3)
        contentTxt.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        contentTxt.visibility = View.VISIBLE
    }

    private fun styleTip4(contentTxt: TextView) {
        contentTxt.background = AppCompatResources.getDrawable(AppDialogUtils.getApplication(), R.drawable.drama_type_tip_bg_4)
        contentTxt.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        contentTxt.visibility = View.VISIBLE
    }

    private fun styleDefaultTip(contentTxt: TextView) {
        contentTxt.background = AppCompatResources.getDrawable(AppDialogUtils.getApplication(), R.drawable.drama_type_tip_bg_default)
        contentTxt.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        contentTxt.visibility = View.VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so the hidden label takes no layout space.
     */
    private fun hideTextView(contentTxt: TextView) {
        contentTxt.visibility = View.GONE
    }

    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Visibility is set before the background, the reverse of the tip styles; applyBadgeStyle
     * always calls this on the main thread.
     */
    private fun showNo1Badge(badge: View) {
        badge.visibility = View.VISIBLE
        badge.background = AppCompatResources.getDrawable(AppDialogUtils.getApplication(), R.drawable.drama_no1_bg)
    }

    private fun showNo2Badge(badge: View) {
        badge.visibility = View.VISIBLE
        badge.background = AppCompatResources.getDrawable(AppDialogUtils.getApplication(), R.drawable.drama_no2_bg)
    }

    private fun showNo3Badge(badge: View) {
        badge.visibility = View.VISIBLE
        badge.background = AppCompatResources.getDrawable(AppDialogUtils.getApplication(), R.drawable.drama_no3_bg)
    }

    /**
     * Type 1 builds a DramaItem2 with source type 1, and type 3 returns an item carrying only its
     * defaults. Every other value builds a KsDramaInfo with source type 2. A heatNum of zero is
     * replaced by DramaItem.hashToId of the title's hash code, so the same title always yields the
     * same value.
     */
    fun createItem(drama_type: Int, recommendDrama: UserInfo3.ConfigInfo.RecommendDrama): DramaItem {
        val item = DramaItem()

        when (drama_type) {
            1 -> {
                val gzDrama = DramaItem2().apply {
                    // A missing id falls back to decoded text.
                    id = recommendDrama.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    coverImage = recommendDrama.coverUrl
                    title = recommendDrama.dramaName
                    description = recommendDrama.recommendation
                }
                item.dramaSourceType = 1
                item.gzDrama = gzDrama
                val heatNum = recommendDrama.heatNum
                item.heatNum = if (heatNum == 0L) {
                    DramaItem.hashToId(gzDrama.title.hashCode())
                } else {
                    heatNum
                }
            }

            // type 3 leaves the item without a drama
            3 -> {
            }

            else -> {
                val gzKsDrama = KsDramaInfo().apply {
                    info = KsDramaInfo.Info().apply {
                        try {
                            // A non-numeric id is swallowed, leaving dramaId at the value
                            // KsDramaInfo.Info starts with.
                            dramaId = (recommendDrama.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
                        } catch (_: NumberFormatException) {
                        }
                        cover = recommendDrama.coverUrl
                        title = recommendDrama.dramaName
                        description = recommendDrama.recommendation
                    }
                }
                item.dramaSourceType = 2
                item.gzKsDrama = gzKsDrama
                val heatNum = recommendDrama.heatNum
                val newHeatNum = if (heatNum == 0L) {
                    // A null title hashes as 0 here.
                    DramaItem.hashToId(gzKsDrama.info.title?.hashCode() ?: 0)
                } else {
                    heatNum
                }
                item.heatNum = newHeatNum
            }
        }

        return item
    }

    /**
     * Produces one item per recommendation, in the same order; an empty input gives an empty list.
     */
    fun createItems(drama_type: Int, recommendDramas: List<UserInfo3.ConfigInfo.RecommendDrama>): MutableList<DramaItem> {
        val outDramas = mutableListOf<DramaItem>()
        for (e in recommendDramas) {
            outDramas.add(createItem(drama_type, e))
        }
        return outDramas
    }

    /**
     * Fills gaps at the positions of searched ids that no original drama matches, using items from
     * the first batch DataCenter returns. Example: searchIds [a, b, c] with originals [b] give
     * insert points 0 and 2. Inserting x at 0 and then y at 2 yields [x, b, y]. This relies on the
     * originals following the order of searchIds, and the ascending insert points already account
     * for earlier inserts.
     */
    fun fetchUpDramaByIndex(searchIds: List<String>, originalDramas: List<DramaItem>, cb: ((List<DramaItem>) -> Unit)?) {
        // Nothing is fetched when there are at least as many originals as ids; the callback then
        // gets the original list unchanged and synchronously.
        val needFetch = MathUtils2.max(searchIds.size - originalDramas.size, 0)
        if (needFetch <= 0) {
            // decoded text, left unused
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            cb?.invoke(originalDramas)
            return
        }

        // Copied so the caller's list is never modified; the callback receives this new list.
        val outDramas = originalDramas.toMutableList()
        DataCenter.getInstance().requestData { upDramas ->
            // positions of the searched ids that have no drama yet
            val insertPoint = mutableListOf<Int>()
            searchIds.forEachIndexed { index, s ->
                val exists = outDramas.any { it?.dramaId == s }
                if (exists) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    insertPoint.add(index)
                }
            }

            val currentUpDramas: List<DramaItem> = if (upDramas.isNotEmpty()) {
                // Only the first returned group is used, and a null dramaItems list counts as
                // empty.
                upDramas[0].dramaItems ?: emptyList()
            } else {
                emptyList()
            }

            if (currentUpDramas.isNotEmpty() && insertPoint.size > 0) {
                var count = 0
                run loop@{
                    currentUpDramas.forEachIndexed { _, dramaItem ->
                        if (!searchIds.contains(dramaItem.dramaId)) {
                            // Items already among the searched ids are skipped so a result does
                            // not appear twice; count walks through the insert points in order.
                            outDramas.add(insertPoint[count], dramaItem)
                            count++
                        }

                        // Stops once every gap is filled; if the batch runs out first, the
                        // remaining gaps stay unfilled.
                        if (count >= insertPoint.size) {
                            return@loop
                        }
                    }
                }
            }

            cb?.invoke(outDramas)
        }
    }

    /**
     * Appends up to needFetch new items after the originals instead of filling positions.
     * upDramaType 1 takes only odd-indexed items, 2 only even-indexed ones and 3 all of them; any
     * other value appends nothing. Example: 5 ids and 3 originals give needFetch 2. With type 1,
     * the first two items at indices 1, 3, 5 and so on whose ids were not searched are appended.
     */
    fun fetchUpDramaAtTheEnd(searchIds: List<String>, originalDramas: List<DramaItem>, upDramaType: Int = 3, cb: ((List<DramaItem>) -> Unit)?) {
        val needFetch = MathUtils2.max(searchIds.size - originalDramas.size, 0)
        if (needFetch <= 0) {
            // decoded text, left unused
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            cb?.invoke(originalDramas)
            return
        }

        DataCenter.getInstance().requestData { upDramas ->
            val outDramas = originalDramas.toMutableList()
            val currentUpDramas: List<DramaItem> = if (upDramas.isNotEmpty()) {
                upDramas[0].dramaItems ?: emptyList()
            } else {
                emptyList()
            }

            if (currentUpDramas.isNotEmpty()) {
                if (upDramaType == 1) {
                    var count = 0
                    run loop@{
                        currentUpDramas.forEachIndexed { idx, dramaItem ->
                            if (idx % 2 == 0) {
                                return@forEachIndexed
                            }
                            // Skipping searched ids keeps dramas the caller already has from being
                            // added again.
                            if (!searchIds.contains(dramaItem.dramaId.toString())) {
                                outDramas.add(dramaItem)
                                count++
                            }
                            // The check runs after every considered item, so the loop ends once
                            // needFetch items are added or the batch runs out.
                            if (count >= needFetch) {
                                return@loop
                            }
                        }
                    }
                } else if (upDramaType == 2) {
                    var count = 0
                    run loop@{
                        currentUpDramas.forEachIndexed { idx, dramaItem ->
                            if (idx % 2 != 0) {
                                return@forEachIndexed
                            }
                            if (!searchIds.contains(dramaItem.dramaId.toString())) {
                                outDramas.add(dramaItem)
                                count++
                            }
                            if (count >= needFetch) {
                                return@loop
                            }
                        }
                    }
                } else if (upDramaType == 3) {
                    var count = 0
                    run loop@{
                        currentUpDramas.forEachIndexed { _, dramaItem ->
                            if (!searchIds.contains(dramaItem.dramaId.toString())) {
                                outDramas.add(dramaItem)
                                count++
                            }
                            if (count >= needFetch) {
                                return@loop
                            }
                        }
                    }
                }
            }

            cb?.invoke(outDramas)
        }
    }

    /**
     * Returns whether str begins with a decoded prefix.
     */
    fun startsWithPrefix(str: String): Boolean {
        return str.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}

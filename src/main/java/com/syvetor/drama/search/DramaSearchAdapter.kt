/*
 * Shows drama search results in a RecyclerView, one card per DramaItem with cover, title,
 * description, episode counts and a watch label. Data is replaced all at once through setNewData
 * or clearData. Each bind fills the card, records its module name and one-based order, and sets a
 * click that logs an event and then opens playback. The adapter keeps its own list of holders,
 * added on create and bind and dropped on recycle, so the host screen can forward onResume and
 * onScrollStop to each of them. recyclerView should be assigned before holders are created,
 * because each holder copies it only at creation.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.ImageLoadHelper
import unnamed.StringDecoder

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolderDrama>() {

    /**
     * The list is cleared and refilled in place rather than reassigned.
     */
    private var mList: MutableList<DramaItem> = ArrayList()
    /**
     * Search text used for title highlighting and passed on to the play screen.
     */
    var mSearchKey = ""
    var adapterModuleName = ""
    /**
     * When true, the first match of mSearchKey in each title is colored.
     */
    var needSpannableString = false
    var recyclerView: RecyclerView? = null
    /**
     * Holders in use, added in onCreateViewHolder and onBindViewHolder and removed in
     * onViewRecycled.
     */
    private val pageItemViewHolder = ArrayList<DramaBaseViewHolder>()
    var recyclerViewOnScrollStateChangedLastState: Int = -1

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        if (mList.isNotEmpty()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun onResume() {
        for (vh in pageItemViewHolder) {
            vh.onResume()
        }
    }

    fun onScrollStop() {
        for (vh in pageItemViewHolder) {
            vh.onScrollStop()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(newList: List<DramaItem>) {
        if (mList.isNotEmpty()) mList.clear()
        if (newList.isNotEmpty()) mList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchHolderDrama, position: Int) {
        val data = mList[position] ?: return
        holder.onBind(data, position)
        // Removing before adding keeps a single entry per holder, since a holder is already added
        // when created and can be bound many times.
        pageItemViewHolder.remove(holder)
        pageItemViewHolder.add(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolderDrama {
        val convertView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_search_holder, parent, false)
        val holderDrama = SearchHolderDrama(convertView)
        // Tracked from creation, so lifecycle calls reach it even before its first bind.
        this.pageItemViewHolder.add(holderDrama)
        // Copied once here, so assigning recyclerView later does not reach existing holders.
        holderDrama.recyclerView = recyclerView
        return holderDrama
    }

    override fun onViewRecycled(holder: SearchHolderDrama) {
        super.onViewRecycled(holder)
        this.pageItemViewHolder.remove(holder)
    }

    companion object {}

    /**
     * Card for one search result; it reads the adapter's search key, module name and highlight
     * flag at bind time, so changes to those show on the next bind.
     */
    inner class SearchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        //封面
        val coverRiv: RoundImageView by lazy {
            itemView.findViewById<RoundImageView>(R.id.cover_riv)
        }

        //标题
        val titleTv: TextView by lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }

        //描述
        val descTv: TextView by lazy {
            itemView.findViewById<TextView>(R.id.desc_tv)
        }

        //剧集总集数
        val totalNoTv: TextView by lazy {
            itemView.findViewById<TextView>(R.id.total_no_tv)
        }

        //去观看
        val goToWatchTv: TextView by lazy {
            itemView.findViewById<TextView>(R.id.go_to_watch_tv)
        }

        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            goToWatchTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
           moduleName = adapterModuleName
            // One-based: the item at position 0 gets order 1.
            moduleOrder = position + 1
            ImageLoadHelper.loadImageDefault(itemView.context, coverRiv, item.coverUrl)
            var tvTitle: String = item.dramaName
            if (needSpannableString) {
                // Only the first occurrence is found; for title "ab-ab" and key "ab", index is 0
                // and characters 0 up to 2 are colored.
                var index = tvTitle.indexOf(mSearchKey)
                if (index == -1) titleTv.text =
                    tvTitle else {
                    var spannableString = SpannableString(tvTitle)
                    // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the match would
                    // also take the color.
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                        index,
                        index + mSearchKey.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    titleTv.text = spannableString
                }
            } else {
                titleTv.text = tvTitle
            }
            // Falls back to the drama name when the title contains the decoded text.
            descTv.text = if (item.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) item.dramaName else item.title
            // The suffix depends on whether countFinishedEpisodes returns zero, and only the
            // nonzero branch appends totalNum.
            val finished: String =
                if (item.countFinishedEpisodes() == 0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.totalNum
                }
            // Total count first, then decoded text, then the finished suffix.
            totalNoTv.text = "" + item.totalNum + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finished
            itemView.setOnClickListener {
                // The event is logged before playback starts, with the same module name and
                // one-based order.
                DramaEventTracker2.trackActivity2(item, adapterModuleName, position + 1)
                // Playback starts only when the listener gets a non-null view, and uses that
                // view's context.
                it?.let { view ->
                    DramaPlayActivity.startDramaPlay(
                        item.dramaId, adapterModuleName, position + 1, mSearchKey, view.context
                    )
                }
            }
        }
    }
}

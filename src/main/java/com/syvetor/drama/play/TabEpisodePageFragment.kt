/*
 * Shows a page of episodes in a three-column grid and reports which episode was tapped through
 * onItemClickListener. All adapter and layout setup waits for DataCenter's refreshAllCache
 * callback. That callback builds the adapter with an unlock flag, which is taken from the new-user
 * red pocket type or from the refresh result, and fills it with episodes. currentIndex and
 * episodes are read only inside that callback, so they should be assigned before it runs. The
 * adapter marks the episode whose episodeIndex equals currentIndex with the selected background.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.StringDecoder

class TabEpisodePageFragment : LayoutBaseFragment() {
    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null
    var currentIndex: Int? = null
    var episodes: List<DramaItem.Episode>? = null
    var onItemClickListener: ((DramaItem.Episode?) -> Unit)? = null

    override fun layoutResID(): Int = R.layout.gz_fragment_tab_episode_page

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvContent: RecyclerView = view.findViewById(R.id.rv_content)

        // Until this callback runs, the RecyclerView has no adapter or layout manager, so the page
        // stays empty while the cache refreshes.
        DataCenter.getInstance().refreshAllCache { isSuccess ->
            val newUserRedPocketType = DataCenter.getInstance().getNewUserRedPocketType()
            // If the red pocket type passes any of the six code checks, the unlock flag is forced
            // to true. Otherwise the flag is whatever the cache refresh reported, so a failed
            // refresh gives false.
            tabEpisodePageAdapter = if (UserUtil.instance.isCode1102(newUserRedPocketType) ||
                UserUtil.instance.isCode1103(newUserRedPocketType) ||
                UserUtil.instance.isCode1107(newUserRedPocketType) ||
                UserUtil.instance.isCode1106(newUserRedPocketType) ||
                UserUtil.instance.isCode1108(newUserRedPocketType) ||
                UserUtil.instance.isCode1104(newUserRedPocketType)) {
                TabEpisodePageAdapter(currentIndex,true)
            } else {
                TabEpisodePageAdapter(currentIndex, isSuccess)
            }
            tabEpisodePageAdapter?.setNewData(episodes)
            // The first argument, 3, matches the GridLayoutManager span set below. The same
            // gz_dp_8 dimension is passed for each of the four spacing arguments.
            rvContent.addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    DimenResolver.resolve(R.dimen.gz_dp_8),
                    DimenResolver.resolve(R.dimen.gz_dp_8),
                    DimenResolver.resolve(R.dimen.gz_dp_8),
                    DimenResolver.resolve(R.dimen.gz_dp_8)
                )
            )
            // The adapter received this same episodes list through setNewData, so a clicked
            // position indexes it directly. For example, tapping the fourth cell forwards
            // episodes[3].
            tabEpisodePageAdapter?.setOnItemClickListener { adapter, view, position ->
                onItemClickListener?.invoke(episodes?.get(position))
            }
            rvContent.layoutManager = GridLayoutManager(context, 3)
            rvContent.adapter = tabEpisodePageAdapter
        }

    }

    /**
     * Binds one grid cell per episode. memberUserWhetherItWorks is the unlock flag chosen by the
     * fragment, and currentIndex marks the highlighted episode.
     */
    class TabEpisodePageAdapter(val currentIndex: Int?, val memberUserWhetherItWorks: Boolean) : BaseQuickAdapter<DramaItem.Episode, BaseViewHolder>(R.layout.gz_fragment_tab_episode_page_item) {
        override fun convert(helper: BaseViewHolder, item: DramaItem.Episode?) {
            item?.let {
                // A null episodeName leaves tv_title untouched rather than clearing it.
                it.episodeName?.let { title ->
                    helper.setText(R.id.tv_title, title)
                }
                // The selection check comes first, so the current episode gets the selected
                // background whatever the unlock flag or its locked state.
                if (item.episodeIndex == currentIndex) {
                    helper.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_select_item)
                    helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } else {
                    // When the flag is true, every other episode gets the unlock background and
                    // the locked field is not consulted.
                    if (memberUserWhetherItWorks) {
                        helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        helper.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
                    } else {
                        if (item.locked) {
                            helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            helper.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
                        } else {
                            helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            helper.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
                        }
                    }
                }
            }
        }
    }
}

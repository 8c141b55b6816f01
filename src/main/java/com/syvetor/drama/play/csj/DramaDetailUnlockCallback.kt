/*
 * Opens the item's gzDrama through the third-party SDK service's content detail once the unlock
 * result arrives; the episode number itself is not read.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.view.View
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.DramaDetailStyle
import unnamed.DramaItem

/**
 * 解锁集数查询完成后，用穿山甲短剧详情组件打开剧集：播放监听和返回按钮由当前 view 提供，底部留出 [paddingBottom]。
 */
class DramaDetailUnlockCallback(
    private val context: Context,
    private val dramaItem: DramaItem,
    private val presenter: CSJDramaPlayPresenter,
    private val paddingBottom: Int
) : (Int) -> Unit {
    override fun invoke(unlockEpisode: Int) {
        // Returns without loading when the presenter has no view or the item has no gzDrama.
        val view = presenter.view ?: return
        val gzDrama = dramaItem.gzDrama ?: return
        val style = DramaDetailStyle().apply {
            tracker = view.requestDramaDetailOnIGZDPDramaListener(dramaItem)
            backListener = View.OnClickListener { view.closeOnClick() }
            bottomOffset = paddingBottom
        }
        // The load result goes to a DramaDetailDpWidgetCallback built on the presenter.
        ComponentManager.getInstance().getThirdGGSdkService()
            .loadContentDetail(context, gzDrama, style, DramaDetailDpWidgetCallback(presenter))
    }
}

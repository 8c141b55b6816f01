/*
 * Loads drama detail data through DataCenter and hands results to a view that may be detached, and
 * starts building the detail screen after two DataCenter checks. requestDramaDetail writes two log
 * lines, then forwards the result only if view is still set. createDramaDetail picks a bottom
 * padding from the activity and level check, then runs the unlock check with a
 * DramaDetailUnlockCallback that gets the context, the item, this presenter and that padding. The
 * lifecycle overrides do nothing.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DimenResolver
import unnamed.DownloadLogWriter
import unnamed.DramaItem
import unnamed.DramaDetailView
import unnamed.StringDecoder

class CSJDramaPlayPresenter(var view: DramaDetailView?) : BasePresenter {
    /**
     * These hold dp values, not pixels: each dimension resource is read in pixels and then
     * converted with px2dp.
     */
    private val dp10Px = SizeUtils.px2dp(DimenResolver.getPx(R.dimen.gz_dp_10).toFloat())
    private val dp20Px = SizeUtils.px2dp(DimenResolver.getPx(R.dimen.gz_dp_20).toFloat())
    private val dp62Px = SizeUtils.px2dp(DimenResolver.getPx(R.dimen.gz_dp_62).toFloat())


    fun requestDramaDetail(id: String) {
        DataCenter.getInstance().requestDramaDetail(id) {
            DownloadLogWriter.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DownloadLogWriter.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (view == null)
            )
            // If view was cleared before the callback fired, the result is dropped.
            view?.requestDramaDetailResult(it)
        }
    }

    fun createDramaDetail(context: Context, dramaItem: DramaItem) {
        DataCenter.getInstance().checkLotteryAndLevelWithdraw { hasActivity, level ->
            // 默认使用dp20Px，有活动且等级为2时使用dp62Px
            var paddingBottomPx = dp20Px
            // Example: activity present with level 2 gives dp62Px; activity present with level 1,
            // or no activity, keeps dp20Px.
            if (hasActivity && (level == 2)) {
                paddingBottomPx = dp62Px
            }

            // The unlock check starts only inside the first check's callback, so the padding is
            // settled before it is passed on.
            DataCenter.getInstance().checkUnlockEpisode(
                DramaDetailUnlockCallback(
                    context,
                    dramaItem,
                    this,
                    paddingBottomPx
                )
            )
        }
    }

    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {

    }

}

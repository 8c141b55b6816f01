/*
 * Acts as the preparation step before the success dialog is shown. When it is invoked with that
 * dialog, it asks DataCenter for the user's statistics. It passes its constructor values and the
 * dialog to a MovieTicketUserStatsCallback, which carries the flow on once the data arrives.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BaseAnimationDialog
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.TwoArgCallback

/**
 * 展示前的准备：请求用户统计数据
 */
internal class MovieTicketDialogShowCallback(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val versionKey: String,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>
) : Function1<BaseAnimationDialog, Unit> {

    override fun invoke(successDialog: BaseAnimationDialog) {
        // No work is done on the dialog here, because everything waits on the asynchronous
        // statistics result.
        DataCenter.getInstance().requestUserStatisticalData(
            MovieTicketUserStatsCallback(
                movieTicketBalanceBean ,
                versionKey ,
                successDialog ,
                activity ,
                episode ,
                successRunnable
              )
        )
    }
}

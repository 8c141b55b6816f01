/*
 * Handles the callbacks of a rewarded ad shown to unlock an episode and passes each outcome on to
 * the presenter. Load and failure report true or false through the callback, and a failure also
 * sends an error to the view with the position and episode. When the ad is shown, the presenter
 * preloads the next ad from cache and OperateModeUtil is queried for the mode. Closing the ad adds
 * a movie ticket.
 */
package com.syvetor.drama.play

import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AdController2
import unnamed.AdListener3
import unnamed.DramaItem
import unnamed.StringDecoder

class MovieSkitUnlockAdListener(
    private val callback: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val position: Int,
    private val episode: DramaItem.Episode,
    private val adController: AdController2,
    private val sourceTag: String,
    private val skit: DramaItem
) : AdListener3() {
    override fun onAdShowed() {
        super.onAdShowed()
        presenter.preloadAdFromCache()
        OperateModeUtil.getInstance().getOperateMode(OnAdShowedCallback(presenter))
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        callback(true)
        OperateModeUtil.getInstance().getOperateMode(WatchUnlockMovieSkitAdCallback(adController, presenter))
    }

    override fun onAdFailed(reason: String?) {
        super.onAdFailed(reason)
        callback(false)
        // The view may be null, in which case no error is shown.
        presenter.getView()?.addMovieTicketError(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position, episode)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // TextUtils.isEmpty treats null and zero length alike. A non-empty tag selects the 1102
        // call, which also sends the ad id, the reward-video source type and OnAdClosedCallback.
        if (TextUtils.isEmpty(sourceTag)) {
            presenter.addMovieTicket(skit, position, episode.episodeIndex)
        } else {
            presenter.addMovieTicket1102(
                skit, position, episode.episodeIndex, sourceTag, adController.adInfo.adId.toString(),
                AInfoAdSourceType.REWARD_VIDEO.type, OnAdClosedCallback
            )
        }
    }
}

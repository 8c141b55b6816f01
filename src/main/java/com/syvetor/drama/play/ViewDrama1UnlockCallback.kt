/*
 * Handles the result of DataCenter's lottery-and-withdraw check for a finished episode and decides
 * which award call the presenter gets. A failed check does nothing. Code 1106 can lead only to
 * receiveAwardNewUser. Otherwise, when AdPriceLoader allows an ad for the code, the award waits
 * for an ad price, and code 15 also checks view statistics first; when no ad is allowed, the award
 * is granted without a price.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdPriceLoader
import unnamed.TwoArgCallback
import unnamed.StringDecoder

internal class ViewDrama1UnlockCallback(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : TwoArgCallback<Boolean, Int, Unit> {

    override fun invoke(success: Boolean, errorCode: Int) {
        if (!success) return

        if (UserUtil.isCode1106(errorCode)) {
            DataCenter.getInstance().requestUserStatisticalData { userData ->
                if (episodeIndex > 1) {
                    val dramaIndex = DataCenter.getInstance().getCachedDramaIndex()
                    if (dramaIndex != null) {
                        // Both statistics branches require episodeIndex above 1 and a cached
                        // index; e.g. with firstUnlockAwardEpisodeNo 3, a user whose
                        // totalViewEpisode is 2 gets nothing and one at 3 is awarded. Null
                        // userData counts as 0.
                        if ((userData?.totalViewEpisode ?: 0) < dramaIndex.firstUnlockAwardEpisodeNo) return@requestUserStatisticalData
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        activity.presenter.receiveAwardNewUser()
                    }
                }
            }
            return
        }

        // A null drama item stops here, which only the non-1106 paths reach.
        val currentDrama = activity.dramaItem ?: return
        val index = episodeIndex

        if (AdPriceLoader.sharedInstance.canShowAd(errorCode)) {
            if (UserUtil.isCode15(errorCode)) {
                DataCenter.getInstance().requestUserStatisticalData { userData ->
                    if (index > 1) {
                        val dramaIndex = DataCenter.getInstance().getCachedDramaIndex()
                        if (dramaIndex != null) {
                            if ((userData?.totalViewEpisode ?: 0) < dramaIndex.firstUnlockAwardEpisodeNo) return@requestUserStatisticalData
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            AdPriceLoader.sharedInstance.onPriceReady(
                                { price -> activity.presenter.receiveAward(currentDrama, index, price) }
                            )
                        }
                    }
                }
            } else {
                AdPriceLoader.sharedInstance.onPriceReady(
                    { price -> activity.presenter.receiveAward(currentDrama, index, price) }
                )
            }
        } else {
            // With no ad allowed, the red pocket flag is cleared and the receiveAward overload
            // without a price is used.
            UserUtil.setRedPocketShown(false)
            activity.presenter.receiveAward(currentDrama, index)
        }
    }
}

/*
 * Passes each channel list it is invoked with straight to the fragment's onChannelsLoaded.
 */
package unnamed

import com.syvetor.drama.review.TabBaiduNewsFragment

/** 资讯频道列表到达：交给资讯页建标签。 */
class NewsChannelCallback(private val fragment: TabBaiduNewsFragment) : (List<String>) -> Unit {
    override fun invoke(channels: List<String>) {
        fragment.onChannelsLoaded(channels)
    }
}

/*
 * Passes each channel list it is invoked with, unchanged, to TabBaiduNewsFragment4's
 * onChannelsLoaded.
 */
package unnamed

import com.syvetor.drama.review.TabBaiduNewsFragment4

/** 资讯频道列表到达：交给资讯页建标签。 */
class NewsChannelCallback4(private val fragment: TabBaiduNewsFragment4) : (List<String>) -> Unit {
    override fun invoke(channels: List<String>) {
        fragment.onChannelsLoaded(channels)
    }
}

/*
 * Mutable holder for one episode's data; its nested State has a skipPreload flag that starts out
 * false.
 */
package unnamed

/** 内置播放器的一集：封面、播放地址、集号及对应的剧集解锁信息。 */
class EpisodeItem {
    @JvmField var cover: String? = null
    @JvmField var playUrl: String? = null
    @JvmField var episodeNo: Int = 0
    @JvmField var episode: DramaItem.Episode? = null
    @JvmField var state: State = State()

    /** 预加载控制。 */
    class State {
        @JvmField var skipPreload: Boolean = false
    }
}

/*
 * Presenter whose lifecycle hooks do nothing; the play page drives itself.
 */
package unnamed

/** 快手短剧播放页的 presenter：播放页由快手短剧页自己驱动，这里没有要请求的数据。 */
class KSDramaPlayPresenter : BasePresenter {
    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {

    }
}

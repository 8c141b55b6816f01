/*
 * Base class with empty defaults for every playback and request event, so a subclass overrides
 * only the events it needs. Map arguments carry the event data as key/value pairs.
 */
package unnamed

/**
 * 穿山甲短剧详情页的播放事件：准备播放、开始、暂停、进度、拖动、播完、展示，以及是否允许播放某集。
 * 准备播放时附带 AdCallback：解锁后 showAd 继续，放弃时 skipAd。
 */
open class DPDramaListener {

    /** 一集准备播放时的放行回调。 */
    interface AdCallback {
        fun showAd()

        fun skipAd()
    }

    open fun onDPVideoPlayPrepare(dramaItem2: DramaItem2?, index: Int, adCallback: AdCallback?) {
    }

    /**
     * Returning false blocks the episode at this index. The default lets every episode play, so a
     * subclass that gates episodes must override this.
     */
    open fun canPlay(dramaItem2: DramaItem2?, index: Int): Boolean {
        return true
    }

    open fun onDPVideoPlay(map: Map<String, Any>?) {
    }

    open fun onDPVideoPause(map: Map<String, Any>?) {
    }

    open fun onDPVideoProgress(progress: Long) {
    }

    open fun onDPVideoSeek(i: Int, l: Long) {
    }

    open fun onDPVideoPlayEnd(map: Map<String, Any>?) {
    }

    open fun onDPVideoComplete(index: Int, map: Map<String, Any>?) {
    }

    open fun onDPVideoShow(map: Map<String, Any>?) {
    }

    open fun onDPVideoContinue(map: Map<String, Any>?) {
    }

    open fun onDPRequestStart(map: Map<String, Any>?) {
    }

    open fun onDPRequestSuccess(list: List<Map<String, Any>>?) {
    }

    open fun onDPRequestFail(code: Int, msg: String?, map: Map<String, Any>?) {
    }

    open fun onDPClose() {
    }
}

/*
 * A mutable report holder: its numeric fields start at 0 and its text fields at null.
 */
package unnamed

/** 一次解锁的上报信息：剧 id、集号、总集数、来源、附加值、解锁方式。 */
class UnlockEventInfo {
    var dramaId: String? = null
    var partId: Int = 0
    var episodeCount: Int = 0
    var source: String? = null
    var extra: String? = null
    var type: Int = 0
}

package unnamed

/** 播放状态事件：state 为 0 暂停播放，其它值恢复播放。 */
class PlayStateEvent(val state: Int)

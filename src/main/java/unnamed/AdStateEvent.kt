package unnamed

/** 广告展示状态事件：0 广告开始展示，1 广告结束。 */
class AdStateEvent(val state: Int)

package unnamed

/** 提现引导事件：播放页收到后在合适时机处理提现引导。 */
class DramaCategoryEvent

package unnamed

/** 会员购买页关闭事件。 */
class InnerBuyDestroyEvent

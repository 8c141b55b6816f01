package unnamed

/** 余额变化事件：收到后重新查询观影券与余额。 */
class BalanceUpdateEvent

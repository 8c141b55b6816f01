package unnamed

/** 在主线程处理的提示事件：type 为 -1 时显示自动消失的加载提示 hint。 */
class MainThreadEventHandler {
    var type: Int = 0
    var hint: String? = null
}

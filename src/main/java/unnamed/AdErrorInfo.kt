package unnamed

/** 广告加载或展示失败的信息。 */
class AdErrorInfo(val code: Int, val message: String?)

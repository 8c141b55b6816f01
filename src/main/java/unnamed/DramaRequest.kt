package unnamed

/** A drama record the app reports: the drama, its episode and state, and an optional extra with its count. */
class DramaRequest {
    var id: String? = null
    var title: String? = null
    var type: Int = 0
    var state: Int = 0
    var extra: String? = null
    var extraCount: Int? = null
    var remark: String? = null
}

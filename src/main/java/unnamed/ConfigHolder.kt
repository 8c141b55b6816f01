package unnamed

class ConfigHolder {
    // 开关
    var enabled: Boolean = true

    // 等级
    var level: Int = 1
    var name: String = ""
    var title: String? = ""
    var subtitle: String? = ""
    var iconUrl: String? = ""
    var actionUrl: String? = ""
}

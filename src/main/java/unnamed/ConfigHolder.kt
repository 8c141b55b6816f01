/*
 * Process-wide mutable settings reached through getConfig, which returns the single instance the
 * companion creates. wxAppId is read from ConfigManager on each access rather than stored.
 */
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

    // 微信开放平台的 appId（构建设置 wxAppId）
    val wxAppId: String
        get() = ConfigManager.getInstance().config.getString("wxAppId")

    companion object {
        private val config = ConfigHolder()

        @JvmStatic
        fun getConfig(): ConfigHolder = config
    }
}

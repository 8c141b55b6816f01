package unnamed

/** Where the main screen should go: a route path or a web/deep-link url. */
class RouteInfo {
    @JvmField
    var path: String? = null

    @JvmField
    var url: String? = null
}

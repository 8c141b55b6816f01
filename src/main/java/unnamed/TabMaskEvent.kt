package unnamed

/** Asks the main screen to show or hide the mask over its tab bar, for a page ([needShowType]) and a time. */
class TabMaskEvent(
    @JvmField var show: Boolean,
    @JvmField var needShowType: String?,
    @JvmField var duration: Long,
    @JvmField var target: String?
) {
    @JvmField
    var hexColor: String? = null
}

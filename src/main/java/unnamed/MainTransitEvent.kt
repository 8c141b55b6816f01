package unnamed

/** Asks the main screen to switch to the tab its [target] names. */
class MainTransitEvent(@JvmField val target: String)

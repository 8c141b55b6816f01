package unnamed

/** Sticky event for the main screen: the route the app was opened with. */
class MainEventHandler(@JvmField val route: String?)

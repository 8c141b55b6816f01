package unnamed

/** Extra information the main business service may give its host; this app gives none. */
class MainExtraInfo

package unnamed

/** Posted when the user's balance changed by an award: balance views fetch it again. */
class AwardEvent

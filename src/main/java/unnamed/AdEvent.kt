package unnamed

/** A named event an ad reports while it is on screen. */
class AdEvent(@JvmField val name: String)

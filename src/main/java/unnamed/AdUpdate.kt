package unnamed

/** New data about a loaded ad. */
class AdUpdate(@JvmField val data: Any?)

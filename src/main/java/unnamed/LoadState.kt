package unnamed

/** A load's state; level orders progress states. */
abstract class LoadState(@JvmField val level: Int)

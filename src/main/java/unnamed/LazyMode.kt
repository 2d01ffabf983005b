package unnamed

/** How a lazy value guards its first computation; NONE needs no lock. */
enum class LazyMode { NONE }

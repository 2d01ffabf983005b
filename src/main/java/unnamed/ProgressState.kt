package unnamed

/** Loading, at level (higher is further). */
class ProgressState(level: Int) : LoadState(level)

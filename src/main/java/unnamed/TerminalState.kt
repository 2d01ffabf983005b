package unnamed

/** The load ended (error null on success); no later state replaces it. */
class TerminalState(@JvmField val error: Throwable?) : LoadState(Int.MAX_VALUE)

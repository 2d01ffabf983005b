package unnamed

/** The load ended; no later state replaces it. */
class TerminalState : LoadState(Int.MAX_VALUE)

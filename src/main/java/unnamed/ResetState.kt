package unnamed

/** The load was reset; any state may follow. */
class ResetState : LoadState(0)

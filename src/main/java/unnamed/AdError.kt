package unnamed

/** MultiAdapter.kt's name for what TaskRunner kind 24 reads as the AdResponse of a load event. */
typealias AdError = AdResponse

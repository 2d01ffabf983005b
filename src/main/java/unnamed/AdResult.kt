package unnamed

/** MultiAdapter.kt's name for what TaskRunner kind 24 reads as the AdLoadRequest of a load event. */
typealias AdResult = AdLoadRequest

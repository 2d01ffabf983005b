package unnamed

/** One stream of an HLS period; prepared once its track groups are known. */
class HlsStreamWrapper : LoadableSource {
    lateinit var trackGroups: TrackGroupList

    fun assertIsPrepared() {
        check(::trackGroups.isInitialized) { "Stream wrapper is not prepared" }
    }
}

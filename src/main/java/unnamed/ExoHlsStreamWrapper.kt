package unnamed

/** One stream of an HLS period; prepared once its track groups are known (second media types). */
class ExoHlsStreamWrapper : ExoLoadableSource {
    lateinit var trackGroups: ExoTrackGroupList

    fun assertIsPrepared() {
        check(::trackGroups.isInitialized) { "Stream wrapper is not prepared" }
    }
}

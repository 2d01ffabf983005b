package unnamed

/**
 * A media period over several stream wrappers: one prepare is pending per wrapper, and the
 * period's track groups are all the wrappers' groups once every one has prepared (second media types).
 */
class ExoHlsPeriod(@JvmField val callback: ExoHlsPeriodCallback, vararg wrappers: ExoHlsStreamWrapper) {
    @JvmField
    val wrappers: Array<out ExoHlsStreamWrapper> = wrappers

    @JvmField
    var pendingPrepareCount: Int = wrappers.size

    lateinit var trackGroups: ExoTrackGroupList
}

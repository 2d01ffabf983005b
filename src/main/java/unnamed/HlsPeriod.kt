package unnamed

/**
 * A media period over several stream wrappers: one prepare is pending per wrapper, and the
 * period's track groups are all the wrappers' groups once every one has prepared.
 */
class HlsPeriod(@JvmField val callback: HlsPeriodCallback, vararg wrappers: HlsStreamWrapper) {
    @JvmField
    val wrappers: Array<out HlsStreamWrapper> = wrappers

    @JvmField
    var pendingPrepareCount: Int = wrappers.size

    lateinit var trackGroups: TrackGroupList
}

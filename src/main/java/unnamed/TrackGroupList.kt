package unnamed

/** An immutable array of track groups. */
class TrackGroupList(vararg groups: TrackGroupInfo?) {
    private val groups = groups.copyOf()

    @JvmField
    val length: Int = groups.size

    fun get(index: Int): TrackGroupInfo? = groups[index]
}

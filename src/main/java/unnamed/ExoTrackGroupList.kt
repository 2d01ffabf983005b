package unnamed

/** An immutable array of track groups (second media types). */
class ExoTrackGroupList(vararg groups: ExoTrackGroupInfo?) {
    private val groups = groups.copyOf()

    @JvmField
    val length: Int = groups.size

    fun get(index: Int): ExoTrackGroupInfo? = groups[index]
}

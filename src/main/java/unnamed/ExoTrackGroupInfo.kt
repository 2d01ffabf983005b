package unnamed

/** One group of tracks that carry the same content, by id (second media types). */
class ExoTrackGroupInfo(@JvmField val id: String) {
    override fun toString(): String = id
}

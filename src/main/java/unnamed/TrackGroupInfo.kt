package unnamed

/** One group of tracks that carry the same content, by id. */
class TrackGroupInfo(@JvmField val id: String) {
    override fun toString(): String = id
}

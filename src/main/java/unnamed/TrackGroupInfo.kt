package unnamed

/** One group of tracks that carry the same content (type only). */
class TrackGroupInfo

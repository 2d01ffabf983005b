package unnamed

/** One group of tracks that carry the same content (second media types; type only). */
class ExoTrackGroupInfo

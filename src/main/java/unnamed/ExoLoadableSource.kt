package unnamed

/** Something that loads media data and can ask for more (second media types). */
interface ExoLoadableSource

package unnamed

/** Something that loads media data and can ask for more. */
interface LoadableSource

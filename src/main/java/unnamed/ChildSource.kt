package unnamed

/** A source of complete children that a view does not hold itself. */
interface ChildSource

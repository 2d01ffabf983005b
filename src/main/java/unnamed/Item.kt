package unnamed

import java.util.concurrent.Callable

/** A unit of work by name. */
class Item(@JvmField val name: String, @JvmField val work: Callable<*>)

package unnamed

import java.util.concurrent.Callable

/** A unit of work. */
class Item(@JvmField val work: Callable<*>)

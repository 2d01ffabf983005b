/*
 * A key that is being tracked.
 */
package unnamed

class TrackedKey(@JvmField val key: String)

/*
 * Log output per level ordinal: 1 Log.d, 2 Log.e, 3 Log.w, 0 nothing.
 */
package unnamed

object LevelMappings {
    /** debug, info, warn, error, none. */
    @JvmField
    val table = intArrayOf(1, 1, 3, 2, 0)
}

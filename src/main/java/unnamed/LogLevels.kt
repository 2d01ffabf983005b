/*
 * Log levels by code: 1 debug, 2 info, 3 warn, 4 error, 5 none.
 */
package unnamed

object LogLevels {
    /** Severity rank of a level code; a higher code ranks higher, unknown codes rank as none. */
    @JvmStatic
    fun rank(level: Int): Int = when (level) {
        1 -> 0
        2 -> 1
        3 -> 2
        4 -> 3
        else -> 4
    }
}

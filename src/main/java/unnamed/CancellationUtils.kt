/*
 * Finds what a cancellation stands for.
 */
package unnamed

import java.util.concurrent.CancellationException

object CancellationUtils {
    /** The first cause under e's chain of cancellations that is not a cancellation, or the last one. */
    @JvmStatic
    fun unwrap(e: CancellationException): Throwable {
        var current: Throwable = e
        while (current is CancellationException) {
            current = current.cause ?: break
        }
        return current
    }
}

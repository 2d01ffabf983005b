/*
 * Logs unexpected errors.
 */
package unnamed

import android.util.Log

object LogUtil {
    @JvmStatic
    fun report(message: String, error: Throwable) {
        // Logs at error level under the tag LogUtil, with the throwable's stack trace.
        Log.e("LogUtil", message, error)
    }
}

/*
 * Writes debug text and errors, with their stack traces, to the Android log under one tag.
 */
package unnamed

import android.util.Log

object SdkLogger {
    const val TAG = "SdkLogger"

    /** Logs the text message makes. */
    @JvmStatic
    fun log(message: () -> String) {
        Log.d(TAG, message())
    }

    @JvmStatic
    fun logError(error: Throwable) {
        Log.e(TAG, error.toString(), error)
    }
}

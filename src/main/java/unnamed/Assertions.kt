/*
 * Reports a failed assertion and returns; the caller decides how to go on.
 */
package unnamed

import android.util.Log

object Assertions {
    @JvmStatic
    fun fail(message: String) {
        Log.e("Assertions", message)
    }
}

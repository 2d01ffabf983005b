/*
 * Posts tasks to a Handler's looper.
 */
package unnamed

import android.os.Handler

class HandlerWrapper(@JvmField val handler: Handler) {
    fun post(task: Runnable): Boolean = handler.post(task)
}

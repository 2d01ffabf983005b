package unnamed

import android.os.Handler
import android.os.Looper

object MainThread {
    /** Runs task on the main looper. */
    @JvmStatic
    fun post(task: Runnable) {
        Handler(Looper.getMainLooper()).post(task)
    }
}

/*
 * Delivers a load event to the listener of owner's EventDispatcher: kind 0 completed, 1 canceled,
 * 2 retry.
 */
package unnamed

import android.util.Pair

class LoadEventTask(
    @JvmField val owner: MultiRoleWrapper,
    @JvmField val ids: Pair<Int, MediaPeriodId?>,
    @JvmField val loadEventInfo: LoadEventInfo,
    @JvmField val mediaLoadData: MediaLoadData,
    @JvmField val kind: Int
) : Runnable {
    /**
     * The listener is read only when the task runs, through owner.secondary; that role must be an
     * EventDispatcher, or the cast throws ClassCastException.
     */
    override fun run() {
        val listener = (owner.secondary as EventDispatcher).listener
        // A kind other than 0, 1 or 2 matches no branch and delivers nothing; ids.first is passed
        // as the window index and ids.second as the possibly null period id.
        when (kind) {
            0 -> listener.onLoadCompleted(ids.first, ids.second, loadEventInfo, mediaLoadData)
            1 -> listener.onLoadCanceled(ids.first, ids.second, loadEventInfo, mediaLoadData)
            2 -> listener.onLoadRetry(ids.first, ids.second, loadEventInfo, mediaLoadData)
        }
    }
}

/*
 * Delivers a media-data event to the listener of owner's EventDispatcher: kind 0 load started,
 * 1 downstream format changed.
 */
package unnamed

import android.util.Pair

class MediaDataTask(
    @JvmField val owner: MultiRoleWrapper,
    @JvmField val ids: Pair<Int, MediaPeriodId?>,
    @JvmField val mediaLoadData: MediaLoadData,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val listener = (owner.secondary as EventDispatcher).listener
        when (kind) {
            0 -> listener.onLoadStarted(ids.first, ids.second, mediaLoadData)
            1 -> listener.onDownstreamFormatChanged(ids.first, ids.second, mediaLoadData)
        }
    }
}

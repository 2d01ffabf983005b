/*
 * Delivers a load error to the listener of owner's EventDispatcher (kind is always 4).
 */
package unnamed

import android.util.Pair
import java.io.IOException

class LoadErrorTask(
    @JvmField val owner: MultiRoleWrapper,
    @JvmField val ids: Pair<Int, MediaPeriodId?>,
    @JvmField val loadEventInfo: LoadEventInfo,
    @JvmField val mediaLoadData: MediaLoadData,
    @JvmField val error: IOException,
    @JvmField val wasCanceled: Boolean,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        (owner.secondary as EventDispatcher).listener
            .onLoadError(ids.first, ids.second, loadEventInfo, mediaLoadData, error, wasCanceled)
    }
}

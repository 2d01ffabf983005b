/*
 * Media-source load events for a window and, where known, a period.
 */
package unnamed

import java.io.IOException

/**
 * Each callback receives the window index first and then the period id, which may be null.
 * LoadEventTask, MediaDataTask and LoadErrorTask fill these from the two parts of their ids pair.
 */
interface MediaEventListener {
    /**
     * The two media-data callbacks receive only MediaLoadData, with no LoadEventInfo.
     */
    fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData)

    fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData)

    fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData)

    fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData)

    fun onLoadRetry(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData)

    /**
     * Only this callback also receives the IOException and wasCanceled; LoadErrorTask passes both
     * through unchanged.
     */
    fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    )
}

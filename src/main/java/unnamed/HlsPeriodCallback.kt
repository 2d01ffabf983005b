package unnamed

/** Hears an HLS period prepare and ask to load more. */
interface HlsPeriodCallback {
    fun onPrepared(period: HlsPeriod)
    fun onContinueLoadingRequested(period: HlsPeriod)
}

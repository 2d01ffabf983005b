package unnamed

/** Hears an HLS period prepare and ask to load more (second media types). */
interface ExoHlsPeriodCallback {
    fun onPrepared(period: ExoHlsPeriod)
    fun onContinueLoadingRequested(period: ExoHlsPeriod)
}

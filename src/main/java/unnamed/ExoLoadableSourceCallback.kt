package unnamed

/** Asked by a source that wants to load more (second media types). */
interface ExoLoadableSourceCallback {
    fun onContinueLoadingRequested(source: ExoLoadableSource)
}

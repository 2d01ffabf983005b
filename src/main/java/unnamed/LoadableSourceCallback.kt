package unnamed

/** Asked by a source that wants to load more. */
interface LoadableSourceCallback {
    fun onContinueLoadingRequested(source: LoadableSource)
}

/*
 * A loader that streams input and reports status to a listener. Factory makes loaders for
 * requests.
 */
package unnamed

interface Loader {
    fun setListener(listener: Listener?)

    fun setLoader(input: LoaderInput?)

    fun stopStreaming()

    fun updateStatus(status: Status, progress: Progress?, listener: Listener?)

    interface Factory {
        fun createLoader(request: LoadRequest): Loader
    }
}

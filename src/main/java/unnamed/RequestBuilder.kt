/*
 * A mutable HTTP request: its url, and the job the request runs under.
 */
package unnamed

import kotlinx.coroutines.Job

class RequestBuilder {
    @JvmField
    var url: String = ""

    @JvmField
    var executionContext: Job? = null

    /** Copies the contents of other into this builder. */
    fun takeFrom(other: RequestBuilder): RequestBuilder {
        url = other.url
        return this
    }
}

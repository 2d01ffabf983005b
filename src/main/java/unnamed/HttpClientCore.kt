/*
 * Runs requests: opens the url on the IO dispatcher and streams the body (the error body for an
 * error status). The response's job is a child of the request's execution context.
 */
package unnamed

import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.channels.Channels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class HttpClientCore {
    suspend fun execute(request: RequestBuilder): ClientCall = withContext(Dispatchers.IO) {
        val connection = URL(request.url).openConnection()
        val http = connection as? HttpURLConnection
        val status = http?.responseCode ?: HttpURLConnection.HTTP_OK
        // A status of 400 or more has its body in the error stream, or none at all.
        val stream = if (status >= HttpURLConnection.HTTP_BAD_REQUEST) http!!.errorStream ?: ByteArrayInputStream(ByteArray(0)) else connection.getInputStream()
        val body = Channels.newChannel(stream)
        ClientCall(ClientResponse(status, body, Job(request.executionContext)))
    }
}

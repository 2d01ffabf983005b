/*
 * Runs requests: opens the url on the IO dispatcher and streams the body. The response's job is a
 * child of the request's execution context.
 */
package unnamed

import java.net.HttpURLConnection
import java.net.URL
import java.nio.channels.Channels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class HttpClientCore {
    suspend fun execute(request: RequestBuilder): ClientCall = withContext(Dispatchers.IO) {
        val connection = URL(request.url).openConnection()
        val status = (connection as? HttpURLConnection)?.responseCode ?: 200
        val body = Channels.newChannel(connection.getInputStream())
        ClientCall(ClientResponse(status, body, Job(request.executionContext)))
    }
}

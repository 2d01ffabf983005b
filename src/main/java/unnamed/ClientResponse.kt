/*
 * An HTTP response: status, body channel, and the context (with the job) it is read under.
 */
package unnamed

import java.nio.channels.ReadableByteChannel
import kotlin.coroutines.CoroutineContext

class ClientResponse(@JvmField val status: Int, private val body: ReadableByteChannel, val coroutineContext: CoroutineContext) {
    fun content(): ReadableByteChannel = body
}

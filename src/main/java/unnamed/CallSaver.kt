/*
 * Reads a call's whole body into memory, so the copy can be read after the original is closed.
 */
package unnamed

import java.io.ByteArrayInputStream
import java.nio.channels.Channels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CallSaver {
    @JvmStatic
    suspend fun save(call: ClientCall): ClientCall = withContext(Dispatchers.IO) {
        val original = call.response()
        val bytes = Channels.newInputStream(original.content()).readBytes()
        ClientCall(ClientResponse(original.status, Channels.newChannel(ByteArrayInputStream(bytes)), original.coroutineContext))
    }
}

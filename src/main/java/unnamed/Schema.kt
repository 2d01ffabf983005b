package unnamed

import java.io.IOException

/** Writes one message type's fields through a writer. */
interface Schema {
    @Throws(IOException::class)
    fun writeTo(message: ProtoMessage, writer: MultiAdapter?)
}

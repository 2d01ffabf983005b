package unnamed

import java.io.IOException
import java.io.OutputStream

/** A protobuf output stream; wrapper is the writer that writes messages into it. */
class CodedOutput(private val out: OutputStream) {
    @JvmField
    var wrapper: MultiAdapter? = null

    /** The tag (field number << 3 | wire type) as a varint. */
    @Throws(IOException::class)
    fun writeTag(fieldNumber: Int, wireType: Int) {
        var v = (fieldNumber shl 3) or wireType
        while (v and 0x7F.inv() != 0) {
            out.write((v and 0x7F) or 0x80)
            v = v ushr 7
        }
        out.write(v)
    }
}

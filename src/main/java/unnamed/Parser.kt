/*
 * Parses a manifest from an input stream.
 */
package unnamed

import android.net.Uri
import java.io.IOException

interface Parser {
    @Throws(IOException::class)
    fun parse(uri: Uri, input: SourceInputStream): Any
}

/*
 * Parses a playlist from an input stream.
 */
package unnamed

import android.net.Uri
import java.io.IOException

interface PlaylistParser {
    @Throws(IOException::class)
    fun parsePlaylist(uri: Uri, input: SourceInputStream): FilterablePlaylist
}

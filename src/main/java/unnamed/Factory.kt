/*
 * Makes playlist parsers.
 */
package unnamed

interface Factory {
    fun create(): PlaylistParser

    fun withRequest(request: PlaylistRequest, options: PlaylistOptions?): PlaylistParser
}

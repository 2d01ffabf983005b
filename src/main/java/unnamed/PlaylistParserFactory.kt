/*
 * Makes playlist parsers.
 */
package unnamed

interface PlaylistParserFactory {
    fun create(): PlaylistParser

    /**
     * Unlike create, this takes the request and options, and options may be null.
     */
    fun withRequest(request: PlaylistRequest, options: PlaylistOptions?): PlaylistParser
}

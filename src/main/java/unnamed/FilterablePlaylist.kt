/*
 * A playlist that can be narrowed to some of its streams.
 */
package unnamed

interface FilterablePlaylist {
    /** A copy that keeps only the streams named by streamKeys. */
    fun copyFiltered(streamKeys: List<*>): Any
}

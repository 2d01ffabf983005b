/*
 * A manifest that can be narrowed to some of its streams.
 */
package unnamed

interface FilterableManifest {
    /** A copy that keeps only the streams named by streamKeys. */
    fun copy(streamKeys: List<*>): Any
}

/*
 * A query's ordering of children: by the child's value, then by key (a child without a value sorts
 * first). A kind of IndexKey, so IndexedNode's index compares with it.
 */
package unnamed

open class SortIndex : IndexKey() {
    override fun compare(a: KeyedNode, b: KeyedNode): Int {
        @Suppress("UNCHECKED_CAST")
        val byValue = compareValues(a.node.value as Comparable<Any>?, b.node.value as Comparable<Any>?)
        return if (byValue != 0) byValue else a.key.compareTo(b.key)
    }
}

/*
 * Orders view changes for event generation. Kind 1: by the owner's SortIndex (a kind-6
 * MultiRoleWrapper's secondary), applied to each change's child key and node.
 */
package unnamed

class IndexedComparator(@JvmField val owner: Any, @JvmField val kind: Int) : Comparator<ViewChange> {
    override fun compare(a: ViewChange, b: ViewChange): Int {
        when (kind) {
            1 -> {
                val index = (owner as MultiRoleWrapper).secondary as SortIndex
                return index.compare(KeyedNode(a.childKey, a.indexedNode.a), KeyedNode(b.childKey, b.indexedNode.a))
            }
            else -> throw IllegalStateException("Unknown comparator kind $kind")
        }
    }
}

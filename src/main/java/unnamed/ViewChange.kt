package unnamed

import com.google.firebase.database.snapshot.IndexedNode

/**
 * One change to a child of a query view. Event types:
 * 1 removed, 2 added, 4 changed (with the old node), 3 moved, 5 value.
 */
class ViewChange(
    @JvmField val eventType: Int,
    @JvmField val indexedNode: IndexedNode,
    @JvmField val childKey: NodeKey,
    @JvmField val prevName: NodeKey?,
    @JvmField val oldIndexedNode: IndexedNode?
) {
    override fun equals(other: Any?): Boolean = other is ViewChange && other.eventType == eventType &&
        other.indexedNode.node == indexedNode.node && other.childKey == childKey && other.prevName == prevName &&
        other.oldIndexedNode?.node == oldIndexedNode?.node

    override fun hashCode(): Int = eventType * 31 + childKey.hashCode()

    override fun toString(): String = "ViewChange($eventType, $childKey, ${indexedNode.node})"
}

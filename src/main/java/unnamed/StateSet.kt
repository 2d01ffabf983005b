/*
 * A level of the pointer hit tree: its child StateNodes.
 */
package unnamed

open class StateSet(capacity: Int) {
    @JvmField
    val children = Children(capacity)

    /** Caches each child's part of the event; true when a changed pointer hits any of them. */
    open fun buildCache(changes: LinkedHashMap<*, *>, coordinates: Coordinates, event: InputEvent, isInBounds: Boolean): Boolean {
        var hit = false
        for (i in 0 until children.size) {
            hit = (children.items[i] as StateNode).buildCache(changes, coordinates, event, isInBounds) || hit
        }
        return hit
    }

    /** Drops released pointers from the children, and the children no pointer hits any more. */
    open fun cleanUpHits(event: InputEvent) {
        var kept = 0
        for (i in 0 until children.size) {
            val child = children.items[i] as StateNode
            child.cleanUpHits(event)
            if (child.pointerIds.isNotEmpty()) {
                children.items[kept++] = child
            }
        }
        for (i in kept until children.size) {
            children.items[i] = null
        }
        children.size = kept
    }

    /** A growable array of nodes. */
    class Children(capacity: Int) {
        @JvmField
        var size: Int = 0

        @JvmField
        var items: Array<Any?> = arrayOfNulls(maxOf(capacity, 4))

        fun add(node: StateNode) {
            if (size == items.size) {
                items = items.copyOf(size * 2)
            }
            items[size++] = node
        }
    }
}

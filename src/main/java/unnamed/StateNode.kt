/*
 * A node of the pointer hit tree: its target key and the pointers that hit it.
 */
package unnamed

class StateNode(@JvmField val key: Key) : StateSet(0) {
    @JvmField
    val pointerIds: MutableList<PointerId> = ArrayList()

    @JvmField
    var touched: Boolean = false

    // This node's part of the event being dispatched.
    private val cache = LinkedHashMap<PointerId, Boolean>()

    override fun buildCache(changes: LinkedHashMap<*, *>, coordinates: Coordinates, event: InputEvent, isInBounds: Boolean): Boolean {
        cache.clear()
        for ((pointer, down) in changes) {
            if (pointer is PointerId && pointerIds.contains(pointer)) {
                cache[pointer] = down == true
            }
        }
        val childHit = super.buildCache(changes, coordinates, event, isInBounds)
        return cache.isNotEmpty() || childHit
    }

    /** Delivers this node's part to its key, then to its children; false when it has none. */
    fun dispatchMainEventPass(changes: LinkedHashMap<*, *>, coordinates: Coordinates, event: InputEvent, isInBounds: Boolean): Boolean {
        if (cache.isEmpty()) {
            return false
        }
        key.onPointerEvent(cache, 0)
        for (i in 0 until children.size) {
            (children.items[i] as StateNode).dispatchMainEventPass(changes, coordinates, event, isInBounds)
        }
        return true
    }

    /** Delivers to the children first, then this node's part to its key; false when it has none. */
    fun dispatchFinalEventPass(event: InputEvent): Boolean {
        if (cache.isEmpty()) {
            return false
        }
        for (i in 0 until children.size) {
            (children.items[i] as StateNode).dispatchFinalEventPass(event)
        }
        key.onPointerEvent(cache, 1)
        return true
    }

    override fun cleanUpHits(event: InputEvent) {
        for ((pointer, down) in event.changes) {
            if (!down) {
                pointerIds.remove(pointer)
            }
        }
        cache.clear()
        super.cleanUpHits(event)
    }
}

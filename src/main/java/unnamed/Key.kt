/*
 * A pointer-input target in the hit tree. pass 0 is the main pass (parents first), 1 the final
 * pass (children first).
 */
package unnamed

interface Key {
    fun onPointerEvent(changes: Map<PointerId, Boolean>, pass: Int)
}

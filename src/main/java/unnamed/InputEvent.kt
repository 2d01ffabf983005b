/*
 * A pointer event: for each pointer id, whether the pointer is still down (false: released).
 */
package unnamed

class InputEvent(@JvmField val changes: LinkedHashMap<PointerId, Boolean>)

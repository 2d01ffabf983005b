/*
 * A pointer id, compared by value.
 */
package unnamed

data class PointerId(val id: Long)

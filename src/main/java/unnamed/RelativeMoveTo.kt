/*
 * Holds a relative path move by dx and dy, tagged as command 3.
 */
package unnamed

data class RelativeMoveTo(val dx: Float, val dy: Float) : PathCommand(3) {
}

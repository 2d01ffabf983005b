/*
 * A path drawing command, tagged by its command type.
 */
package unnamed

abstract class PathCommand(@JvmField val commandType: Int)

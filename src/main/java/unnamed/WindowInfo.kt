/*
 * One child source inside an outer timeline: its uid, the index of its first window in the outer
 * timeline and the ids of the periods it has created.
 */
package unnamed

class WindowInfo(@JvmField val uid: Any, @JvmField val firstWindowIndex: Int, @JvmField val mediaPeriodIds: List<*>)

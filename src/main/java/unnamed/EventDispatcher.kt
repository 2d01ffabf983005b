/*
 * Delivers media events to listener on handler's thread.
 */
package unnamed

class EventDispatcher(@JvmField val handler: HandlerWrapper, @JvmField val listener: MediaEventListener)

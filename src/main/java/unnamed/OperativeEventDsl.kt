/*
 * Wraps an OperativeEvent.Builder so extension functions can write several fields through it.
 */
package unnamed

class OperativeEventDsl(val builder: OperativeEvent.Builder)
